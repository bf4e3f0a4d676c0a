/*
 * Gives typed access to the views of the r_plan_group layout, built in one pass over the inflated
 * tree. A static table assigns each view id an index, mapBindings fills an array of that size
 * starting from the root, and the constructor casts each slot into a field while keeping the root
 * private. The layout binds no variables, so the dirty flag only tracks whether a rebind is
 * pending and executeBindings just resets it. The static inflate and bind methods are the entry
 * points, and each reaches the constructor only after the root view's layout tag matches.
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

public class RPlanGroupBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 13 because slot 0 is the root. Each index here must equal the one
        // the constructor reads: txtTitle is at 3 and is read from bindings[3].
        sViewsWithIds.put(R.id.txtCount, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtMaterialCount, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtCourseComplation, 6);
        sViewsWithIds.put(R.id.txtStatusName, 7);
        sViewsWithIds.put(R.id.txtLblReview, 8);
        sViewsWithIds.put(R.id.extRelative, 9);
        sViewsWithIds.put(R.id.txtTeacherReviewNote, 10);
        sViewsWithIds.put(R.id.txtReviewNote, 11);
        sViewsWithIds.put(R.id.dividerTop, 12);
        sViewsWithIds.put(R.id.imgMoreOption, 13);
    }
    // views
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final com.github.aakira.expandablelayout.ExpandableRelativeLayout extRelative;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMoreOption;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    /**
     * The root is not exposed as a field, but the base class's getRoot still returns it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCourseComplation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblReview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtMaterialCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtReviewNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtStatusName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTeacherReviewNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * Every bit is set at the start, so the binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RPlanGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0 plus thirteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.dividerTop = (android.view.View) bindings[12];
        // Cast to the expandable layout type from the external library, so the XML must declare a
        // view of that class or this cast throws ClassCastException.
        this.extRelative = (com.github.aakira.expandablelayout.ExpandableRelativeLayout) bindings[9];
        this.imgMoreOption = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag that bind matched, after mapping has used it.
        this.mboundView0.setTag(null);
        this.txtCount = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtCourseComplation = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.txtDate = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.txtLblReview = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.txtMaterialCount = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.txtReviewNote = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.txtStatusName = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.txtTeacherReviewNote = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        // Attaches this binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 bit is used, since the layout has no expressions that need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field ids are registered, so nothing is
        // reported as changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, although nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so an invalidateAll on another thread is not
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
@NonNull
public static RPlanGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPlanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root's layout attributes are not resolved against any container. The
    // result then goes through bind for the tag check.
    return bind(inflater.inflate(R.layout.r_plan_group, null, false), bindingComponent);
}
@NonNull
public static RPlanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPlanGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Uses the library's own inflate path, which applies root and attachToRoot.
    return (RPlanGroupBinding)DataBindingUtil.<RPlanGroupBinding>inflate(inflater, R.layout.r_plan_group, root, attachToRoot, bindingComponent);
}
@NonNull
public static RPlanGroupBinding bind(@NonNull View view) {
    // Falls back to the default component set on DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPlanGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from another layout carries a different tag, so binding it fails here rather
    // than at a later cast.
    if (!"layout/r_plan_group_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RPlanGroupBinding(bindingComponent, view);
}

}
