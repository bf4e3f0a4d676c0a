/*
 * Gives typed access to the nine views of the r_course_child layout, with the root itself exposed
 * as the public field linLine. A view becomes a binding through inflate or bind, and bind checks
 * the layout tag before the constructor runs. The constructor maps the tree into a nine-slot
 * array, casting slot 0 to linLine and the rest to their fields. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only move a dirty flag between set and
 * clear, always under the lock on this.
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
 * Binding for the r_course_child layout. It holds no variables, so it only gives typed access to the
 * views that carry ids.
 */
public class RCourseChildBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so this is null and passed that way to mapBindings.
        sIncludes = null;
        // Eight ids take slots 1 to 8; for example, txtStatusName is 7 and deviderLine is 8. The
        // root needs no entry because it always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRound, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.lin, 3);
        sViewsWithIds.put(R.id.txtCommentCount, 4);
        sViewsWithIds.put(R.id.linStatus, 5);
        sViewsWithIds.put(R.id.cbStatus, 6);
        sViewsWithIds.put(R.id.txtStatusName, 7);
        sViewsWithIds.put(R.id.deviderLine, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cbStatus;
    @NonNull
    public final android.view.View deviderLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgRound;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat lin;
    /**
     * Unlike the other views, this field holds the root, read from slot 0, and callers can reach
     * it directly.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linLine;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView txtCommentCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtStatusName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * Set to -1 so that all bits mark a pending pass before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RCourseChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover the root and the eight ids above, and every index cast below lies
        // between 0 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cbStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.deviderLine = (android.view.View) bindings[8];
        this.imgRound = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.lin = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.linLine = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag from the root after mapping, since it was only needed for the check
        // in bind.
        this.linLine.setTag(null);
        this.linStatus = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.txtCommentCount = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.txtStatusName = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first pass runs even though there is
        // nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the starting -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId reaches the false result below.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so true is returned for any id and any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and reset in one locked step so that an invalidateAll from another
        // thread is not lost between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
@NonNull
public static RCourseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RCourseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root is inflated without parent layout params.
    return bind(inflater.inflate(R.layout.r_course_child, null, false), bindingComponent);
}
@NonNull
public static RCourseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RCourseChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflation and binding both happen inside DataBindingUtil, with the parent's layout params
    // applied to the root.
    return (RCourseChildBinding)DataBindingUtil.<RCourseChildBinding>inflate(inflater, R.layout.r_course_child, root, attachToRoot, bindingComponent);
}
@NonNull
public static RCourseChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RCourseChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from r_course_child still carries this tag. Any other view is rejected
    // here, before the casts in the constructor could fail.
    if (!"layout/r_course_child_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RCourseChildBinding(bindingComponent, view);
}

}
