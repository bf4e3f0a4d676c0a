/*
 * Binds the views of the custom_edit_topic layout to final fields: a title, a divider, two text
 * inputs, a share-mode spinner, and a negative and positive button pair under a LinearLayoutCompat
 * root. Each inflate path either inflates the layout and passes it to bind, or goes through
 * DataBindingUtil.inflate. The constructor takes every view from the slot array built by
 * mapBindings. Nothing is data-bound, so the dirty flag only records whether the rebind queued at
 * construction or by invalidateAll has run.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class CustomEditTopicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; zero means no rebind is pending.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 7 index the array that mapBindings fills; slot 0 always holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.inputEdt, 3);
        sViewsWithIds.put(R.id.edtDescription, 4);
        sViewsWithIds.put(R.id.spShareMode, 5);
        sViewsWithIds.put(R.id.negativeBtn, 6);
        sViewsWithIds.put(R.id.positiveBtn, 7);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatEditText edtDescription;
    @NonNull
    public final AppCompatEditText inputEdt;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatButton negativeBtn;
    @NonNull
    public final AppCompatButton positiveBtn;
    @NonNull
    public final AppCompatSpinner spShareMode;
    @NonNull
    public final TextView title;

    public CustomEditTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus seven ids. For example, R.id.spShareMode is at 5, so bindings[5]
        // becomes spShareMode.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[2];
        this.edtDescription = (AppCompatEditText) bindings[4];
        this.inputEdt = (AppCompatEditText) bindings[3];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the layout tag on the root, so calling bind() again on this view throws because
        // the tag no longer matches.
        this.rootLayout.setTag(null);
        this.negativeBtn = (AppCompatButton) bindings[6];
        this.positiveBtn = (AppCompatButton) bindings[7];
        this.spShareMode = (AppCompatSpinner) bindings[5];
        this.title = (TextView) bindings[1];
        // Attaches this binding to the root so that DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after each
        // invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and drops the value; true is returned whatever is passed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one step under the lock; no view is updated because
        // nothing is bound.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomEditTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomEditTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CustomEditTopicBinding) DataBindingUtil.<CustomEditTopicBinding>inflate(inflater, R.layout.custom_edit_topic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomEditTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomEditTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached and ignores its root
        // layout_ attributes.
        return bind(inflater.inflate(R.layout.custom_edit_topic, null, false), bindingComponent);
    }

    @NonNull
    public static CustomEditTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomEditTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, fails here with a
        // RuntimeException showing the tag it had.
        if (!"layout/custom_edit_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomEditTopicBinding(bindingComponent, view);
    }
}
