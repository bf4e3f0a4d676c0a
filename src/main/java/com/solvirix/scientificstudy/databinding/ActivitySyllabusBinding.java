/*
 * Holds typed references to the views of activity_syllabus and to an included activity_no_record
 * binding, using 10 slots. The include lives directly in the root ConstraintLayout (slot 0), and
 * its binding fills slot 1. Views found by ID fill slots 2 through 9. A change in the included
 * binding sets dirty bit 0 via onFieldChange, invalidateAll sets bit 1, and executeBindings clears
 * both and runs the included binding's pending work.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySyllabusBinding extends  androidx.databinding.ViewDataBinding  {

    /**
     * The include is declared on slot 0, the root itself, so no extra container slot is used. Its
     * binding is stored at slot 1, and named views therefore start at 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"activity_no_record"},
            new int[] {1},
            new int[] { com.solvirix.scientificstudy.R.layout.activity_no_record});
        // Maps view IDs to slots. For example, R.id.spClass maps to 7, so the constructor casts
        // bindings[7] to the Spinner in spClass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.appBar, 2);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.toolbar, 3);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.syllabusLbl, 4);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.academic, 5);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.syllabusImg, 6);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.spClass, 7);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.syllabusRV, 8);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.progressBar, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView academic;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included activity_no_record binding from slot 1. It is observed as local field 0 and
     * receives every invalidate, pending check, lifecycle owner and binding pass that this binding
     * gets.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding noRecordLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final android.widget.Spinner spClass;
    @NonNull
    public final android.widget.ImageView syllabusImg;
    @NonNull
    public final android.widget.TextView syllabusLbl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView syllabusRV;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Builds a 10-slot array matching the IncludedLayouts size. The 1 given to super reserves the
     * single observed field that noRecordLayout uses.
     */
    public ActivitySyllabusBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.academic = (android.widget.TextView) bindings[5];
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noRecordLayout = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[1];
        // Makes this binding the container of the include, so the include's property changes
        // arrive at onFieldChange.
        setContainedBinding(this.noRecordLayout);
        this.progressBar = (ProgressBar) bindings[9];
        this.spClass = (android.widget.Spinner) bindings[7];
        this.syllabusImg = (android.widget.ImageView) bindings[6];
        this.syllabusLbl = (android.widget.TextView) bindings[4];
        this.syllabusRV = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 1 alone, then invalidates the include and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        noRecordLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or if the include reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noRecordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noRecordLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is noRecordLayout, and no other field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoRecordLayout((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 raises dirty bit 0 and returns true so a rebind follows. Any other id returns
     * false.
     */
    private boolean onChangeNoRecordLayout(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding NoRecordLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are read and cleared under one lock. The only binding work is the include's.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noRecordLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noRecordLayout
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivitySyllabusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySyllabusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySyllabusBinding)androidx.databinding.DataBindingUtil.<ActivitySyllabusBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.activity_syllabus, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySyllabusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySyllabusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.activity_syllabus, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySyllabusBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySyllabusBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag. For example, a view with no
        // tag gives null, fails the equals check and throws.
        if (!"layout/activity_syllabus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySyllabusBinding(bindingComponent, view);
    }
}
