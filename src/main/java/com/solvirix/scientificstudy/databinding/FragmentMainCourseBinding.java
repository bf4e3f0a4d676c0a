/*
 * Connects the fragment_main_course layout to a LinearLayoutCompat root, a text view, a
 * RecyclerView and a FrameLayout. The constructor maps the inflated tree into four slots, casts
 * each slot into its field and marks the binding dirty. mDirtyFlags, guarded by this object's
 * lock, is the only state: invalidateAll sets it and executeBindings clears it. With no variables,
 * no observed fields and no includes, a rebind never changes any view. Instances come from the
 * inflate overloads or from bind on a view that carries the expected layout tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class FragmentMainCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout courseContainer;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    public final RecyclerView rvCourseMenu;
    @NonNull
    public final AppCompatTextView txtCourseName;
    private long mDirtyFlags;

    static {
        // No includes. The slots are the root in 0, txtCourseName in 1, rvCourseMenu in 2 and
        // courseContainer in 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCourseName, 1);
        sViewsWithIds.put(R.id.rvCourseMenu, 2);
        sViewsWithIds.put(R.id.courseContainer, 3);
    }

    public FragmentMainCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so there is no field change to track.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Fills four slots from the tree. For example, R.id.courseContainer resolves to slot 3,
        // which is cast to FrameLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        courseContainer = (FrameLayout) bindings[3];
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root is kept in a private field only to clear its mapping tag; setRootTag then
        // stores this binding on the root.
        mboundView0.setTag(null);
        rvCourseMenu = (RecyclerView) bindings[2];
        txtCourseName = (AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 means a full refresh is due. requestRebind then arranges for executeBindings to run.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings zeroes the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Takes and zeroes the flags in one locked step. There are no bound expressions, so no view is
     * touched.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which attaches the result to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_main_course, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag layout/fragment_main_course_0 is accepted. Any other tag, or none, throws a
        // RuntimeException that includes the tag found.
        if ("layout/fragment_main_course_0".equals(view.getTag())) {
            return new FragmentMainCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables are declared, so every id is reported as handled and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
