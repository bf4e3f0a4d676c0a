/*
 * Holds typed references to the fragment_subject layout: a LinearLayout root, an included
 * activity_no_record binding, a close image, a title and a clear text view, a RecyclerView and a
 * ProgressBar. The constructor gets seven slots from mapBindings, with the include's binding in
 * slot 1 and the id-mapped views in slots 2 to 6, and makes this binding the include's container.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act here first and
 * then on the include. No values are bound into the views; a rebind clears the dirty flag and runs
 * the include's pending bindings.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

/**
 * Binding for fragment_subject: the subject pickers (a list with clear and close).
 */
public class FragmentSubjectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include is a child of the root (slot 0) and its binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"activity_no_record"}, new int[] {1}, new int[] {R.layout.activity_no_record});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 6, after the root at 0 and the include at 1; the count of 7 given
        // to IncludedLayouts and mapBindings is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtClear, 4);
        sViewsWithIds.put(R.id.rvFilterTab, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilterTab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtClear;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * All bits set at first, so the binding reads as pending from the start; invalidateAll in the
     * constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 comes back as the root, slot 1 as the ActivityNoRecordBinding and slots 2 to 6 as
        // the views listed above; each cast below relies on that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.includeBinding = (ActivityNoRecordBinding) bindings[1];
        // Registers this binding as the include's container, so the include is rebound together
        // with this binding rather than separately.
        setContainedBinding(this.includeBinding);
        this.imgClose = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtClear = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.rvFilterTab = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value means a rebind is due; the code only ever checks the flag against
            // zero.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind covers both layouts.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's flag is 0 but the include still has work waiting, the result is still
        // true.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset under the lock shared with invalidateAll and hasPendingBindings,
            // so a reader never sees a half-written value.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own flag has been cleared.
        executeBindingsOn(includeBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSubjectBinding>inflate(inflater, R.layout.fragment_subject, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_subject, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout throws a RuntimeException before
        // any cast is attempted.
        if (!"layout/fragment_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSubjectBinding(bindingComponent, view);
    }
}
