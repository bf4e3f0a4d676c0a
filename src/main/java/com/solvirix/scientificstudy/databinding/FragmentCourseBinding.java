/*
 * Maps fragment_course into typed fields: a RelativeLayout root holding a count text, a
 * RecyclerView and a nested ActivityNoRecordBinding for the included empty-state layout. The
 * static include table and id table fix the slots that the constructor's casts read back.
 * Field-change callbacks go from onFieldChange to onChangeIncludeBinding, which sets bit 0x1,
 * while invalidateAll sets 0x2. Invalidation, pending checks, the lifecycle owner and binding
 * execution are all forwarded to the nested binding, so one pass updates both.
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
import androidx.lifecycle.LifecycleOwner;

import com.solvirix.scientificstudy.R;

/**
 * Binding for fragment_course (course.fragment.CourseFragment and PlanFragment): the folder count,
 * the folder list and, in slot 1, the included activity_no_record.
 */
public class FragmentCourseBinding extends ViewDataBinding {

    /**
     * Four slots, matching mapBindings: the include at 1 under root 0, then txtCount at 2 and
     * rvCourse at 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
                , new String[] {"activity_no_record"}
                , new int[] {1}
                , new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCount, 2);
        sViewsWithIds.put(R.id.rvCourse, 3);
    }

    // views
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCourse;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCount;

    /**
     * 0x1 marks a change reported for the include's field 0 and 0x2 a full invalidation.
     * executeBindings resets both to 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // One observable local field: the index that onFieldChange switches on.
        super(bindingComponent, root, 1);
        // One walk of the tree fills the 4-slot array. Each cast below must match the view's type
        // in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker from the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.rvCourse = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.txtCount = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // This registers the include as field 0, so its changes reach onFieldChange and its
        setContainedBinding(this.includeBinding);

        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and invalidates the include before scheduling, so the next
     * pass covers both.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's flags or the include report work. The include is checked after the
     * lock is released.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts every id without storing anything.
        return true;
    }

    /**
     * Hands the owner to the include so its observations share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: only field 0, the include, is handled, and every other index
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1 and returns true, which asks for a rebind. For example, flags of 0x2
     * become 0x3. Other field ids return false.
     */
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding IncludeBinding, int fieldId) {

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

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, then runs the include's pending bindings
        // in the same pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBinding);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // Via DataBindingUtil, a given parent supplies the root's layout params and attachToRoot
        // decides whether the root is added to it.
        return (FragmentCourseBinding) DataBindingUtil.<FragmentCourseBinding>inflate(inflater, R.layout.fragment_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent and unattached, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_course, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws before any slot is
        // mapped.
        if (!"layout/fragment_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseBinding(bindingComponent, view);
    }

}
