/*
 * Holds typed references to the views of activity_template: an app bar with a toolbar, a cancel
 * icon and three text views, plus a TabLayout and a CustomViewPager, all under a root
 * LinearLayout. The layout has no includes and no observed fields. The binding therefore only
 * collects views into nine slots and tracks a single invalidate-all bit, which executeBindings
 * clears without touching any view.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTemplateBinding extends  androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes, null is what mapBindings receives for this table.
        sIncludes = null;
        // Slot 0 is the root, and IDs fill slots 1 to 8. For example, R.id.viewPager maps to 8,
        // which the constructor casts to the CustomViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.appBar, 1);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.toolbar, 2);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgCancel, 3);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtQuestionsType, 4);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtDis, 5);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtSave, 6);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.tabs, 7);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.viewPager, 8);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCancel;
    /**
     * Root LinearLayout from slot 0. It is exposed as a public field rather than a private
     * mboundView0.
     */
    @NonNull
    public final android.widget.LinearLayout linearFolder;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDis;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSave;
    @NonNull
    public final com.solvirix.scientificstudy.widget.CustomViewPager viewPager;

    /**
     * The 0 passed to super means no fields are observed, which is why onFieldChange has no cases.
     * Nine slots cover the root plus eight IDs.
     */
    public ActivityTemplateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.linearFolder = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the root is stored.
        this.linearFolder.setTag(null);
        this.tabs = (com.google.android.material.tabs.TabLayout) bindings[7];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.txtDis = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.txtSave = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.viewPager = (com.solvirix.scientificstudy.widget.CustomViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag, and invalidation consists of setting it and requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, since nothing is included.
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
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every id, since no field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Only resets the flags, because there are no expressions to apply to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTemplateBinding)androidx.databinding.DataBindingUtil.<ActivityTemplateBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.activity_template, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.activity_template, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTemplateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTemplateBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries the activity_template root tag.
        if (!"layout/activity_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTemplateBinding(bindingComponent, view);
    }
}
