/*
 * Holds typed references to the views of the r_course_group layout: a relative layout root, three
 * text views, a divider view, an inner linear layout and a more-options image. Callers get a
 * binding from inflate or from bind. Either way, the tag check and the constructor run, and the
 * constructor maps the view tree into a seven-slot array before casting each slot. Without
 * declared variables, the flag logic only records that a binding pass is due and clears it when
 * the pass runs.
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
 * Binding for the r_course_group layout. It holds no variables, so it only gives typed access to the
 * views that carry ids.
 */
public class RCourseGroupBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Assigns the six id'd views slots 1 to 6 in layout order, from txtCount at 1 to
        // imgMoreOption at 6. Slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCount, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtMaterialCount, 4);
        sViewsWithIds.put(R.id.dividerTop, 5);
        sViewsWithIds.put(R.id.imgMoreOption, 6);
    }
    // views
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMoreOption;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtMaterialCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits set at start, so a pending pass is reported until executeBindings resets it.
     */
    private long mDirtyFlags = -1L;

    public RCourseGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root plus six ids, and the casts below read indices 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is removed after mapping; bind has already used it to confirm the layout.
        this.mboundView0.setTag(null);
        this.txtCount = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtMaterialCount = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.dividerTop = (android.view.View) bindings[5];
        this.imgMoreOption = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        setRootTag(root);
        // Requests the first binding pass by setting the flag to 1.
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
            // True for any nonzero flag, which includes the starting -1 and the value 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases in the switch, no field change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and the caller is told true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so the pass sees one consistent
        // flag value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
@NonNull
public static RCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RCourseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then checks the root's tag through bind.
    return bind(inflater.inflate(R.layout.r_course_group, null, false), bindingComponent);
}
@NonNull
public static RCourseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RCourseGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The parent shapes the root's layout params in this path, while attachToRoot decides only
    // whether the root is added to it.
    return (RCourseGroupBinding)DataBindingUtil.<RCourseGroupBinding>inflate(inflater, R.layout.r_course_group, root, attachToRoot, bindingComponent);
}
@NonNull
public static RCourseGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RCourseGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view inflated from r_course_group still carries this tag. Any other view is rejected
    // here, before the casts in the constructor could fail.
    if (!"layout/r_course_group_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RCourseGroupBinding(bindingComponent, view);
}

}
