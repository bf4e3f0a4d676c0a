/*
 * Holds typed references to the views of the fragment_course_detail layout: three text views, an
 * Editor, a RelativeLayout, a RecyclerView and a ProgressBar, all under an outer NestedScrollView.
 * The static id table gives each view a slot, mapBindings fills an array from the root, and the
 * constructor casts each slot into its field once. No expressions are bound, so the dirty flags
 * only record that a rebind is pending; invalidateAll sets them and executeBindings clears them.
 * Instances come from the inflate and bind factories, and the inflater-only inflate overloads and
 * both bind overloads pass through the layout tag check in bind.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentCourseDetailBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the outer view; for example R.id.progressBar maps to 7 and the constructor reads
        // bindings[7] into progressBar, so a changed slot here needs the matching cast changed
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.relDis, 2);
        sViewsWithIds.put(R.id.txtDes, 3);
        sViewsWithIds.put(R.id.txtDescripton, 4);
        sViewsWithIds.put(R.id.txtTopic, 5);
        sViewsWithIds.put(R.id.rvCourseAttachment, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x1; any nonzero value
     * means a rebind is pending, and after construction it is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout relDis;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourseAttachment;
    @NonNull
    public final com.github.irshulx.Editor txtDes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDescripton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTopic;

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCourseDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-element array: index 0 with the outer NestedScrollView and 1 to 7 from
        // sViewsWithIds, so the count 8 is one past the highest slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag once the view is captured; bind() compares that tag with the layout
        // name, so a view cleared here fails the check if bound again.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.relDis = (android.widget.RelativeLayout) bindings[2];
        this.rvCourseAttachment = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.txtDes = (com.github.irshulx.Editor) bindings[3];
        this.txtDescripton = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtTopic = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        // Records this binding on the root view; invalidateAll then sets flag 0x1 and requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the single flag the class has and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True after invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base was given 0 local fields, so no id reaches a case and every change returns false
     * without marking anything dirty.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Takes and zeroes the flags under the lock; no view values are set, so a run only ends the
     * pending state that hasPendingBindings reports.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentCourseDetailBinding>inflate(inflater, R.layout.fragment_course_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_course_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseDetailBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null tag or one naming another layout throws, and the message carries the tag that was
        // found.
        if (!"layout/fragment_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
