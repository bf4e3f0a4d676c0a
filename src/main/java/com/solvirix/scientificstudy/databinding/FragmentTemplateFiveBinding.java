/*
 * Wraps the inflated fragment_template_five layout in a binding that exposes no views, observes
 * nothing and sets no values. The constructor maps only the root ConstraintLayout, tags the root
 * with the binding and schedules one pass. That pass just clears the dirty flags.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentTemplateFiveBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null: there are no includes and no views looked up by id, only the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentTemplateFiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange is never given a valid id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A single slot: index 0 is the root ConstraintLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used; it marks that a full pass is due.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between invalidateAll and the next executeBindings.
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
     * Always returns true without storing the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    /**
     * Every id returns false, so no change ever requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Clears the flags under the lock; no view values are set here.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTemplateFiveBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_template_five, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so parent layout params are not applied.
        return bind(inflater.inflate(R.layout.fragment_template_five, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTemplateFiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateFiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries exactly this layout's root tag.
        if ("layout/fragment_template_five_0".equals(view.getTag())) {
            return new FragmentTemplateFiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
