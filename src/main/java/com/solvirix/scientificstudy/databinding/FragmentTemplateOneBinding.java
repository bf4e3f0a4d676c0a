/*
 * Binds the inflated fragment_template_one layout, giving typed access to a template image, a
 * topic text view and three linear containers. A static id table tells mapBindings which array
 * slot each of those views fills. The constructor casts each slot into its field, clears the root
 * tag, stores the binding on the root and schedules a pass. There are no variables or observed
 * fields, so the pass only clears the dirty flags.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentTemplateOneBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps five view ids to slots 1 to 5; slot 0 is the root, which is not found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTemplate, 1);
        sViewsWithIds.put(R.id.txtTopic, 2);
        sViewsWithIds.put(R.id.linTextOne, 3);
        sViewsWithIds.put(R.id.linTextTwo, 4);
        sViewsWithIds.put(R.id.linTextThree, 5);
    }

    private long mDirtyFlags;
    @NonNull
    public final AppCompatImageView imgTemplate;
    @NonNull
    public final LinearLayoutCompat linTextOne;
    @NonNull
    public final LinearLayoutCompat linTextThree;
    @NonNull
    public final LinearLayoutCompat linTextTwo;
    /**
     * Kept private; only its tag is cleared.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView txtTopic;

    public FragmentTemplateOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: 0 for the root and 1 to 5 from the table above, e.g. R.id.linTextTwo goes to
        // slot 4 and is cast into linTextTwo.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgTemplate = (AppCompatImageView) bindings[1];
        this.linTextOne = (LinearLayoutCompat) bindings[3];
        this.linTextThree = (LinearLayoutCompat) bindings[5];
        this.linTextTwo = (LinearLayoutCompat) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.txtTopic = (AppCompatTextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone records that a full pass is pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own flag, as there is no child binding.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    /**
     * Returns true for any variable id and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    /**
     * No local fields are observed, so every id yields false and no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Takes and zeroes the flags under the lock; no view is updated.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from its root.
        return (FragmentTemplateOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_template_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then checks and binds the root.
        return bind(inflater.inflate(R.layout.fragment_template_one, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTemplateOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view with this layout's exact root tag is bound; anything else, including a null
        // tag, throws a RuntimeException.
        if ("layout/fragment_template_one_0".equals(view.getTag())) {
            return new FragmentTemplateOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
