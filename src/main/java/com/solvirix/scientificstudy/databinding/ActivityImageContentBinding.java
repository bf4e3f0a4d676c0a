/*
 * Binds the activity_image_content layout, whose CoordinatorLayout root holds an app bar and
 * toolbar, a scroll view with three spinners, a RecyclerView, a save button and a progress bar. An
 * instance comes from inflating the layout or from binding a view that carries this layout's tag.
 * The constructor then maps every id to its slot and flags the binding dirty. mDirtyFlags is
 * shared only by the lock-guarded invalidate, pending and execute methods, and executing a rebind
 * alters no view.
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

public class ActivityImageContentBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 hold the views with ids, and slot 0 is the root. R.id.progressBar is put at 10
     * and read back as bindings[10].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.linear_layout, 4);
        sViewsWithIds.put(R.id.spGrade, 5);
        sViewsWithIds.put(R.id.spSubject, 6);
        sViewsWithIds.put(R.id.spTopic, 7);
        sViewsWithIds.put(R.id.rvImageContent, 8);
        sViewsWithIds.put(R.id.saveBtn, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    /**
     * The private CoordinatorLayout root, exposed to callers only through getRoot().
     */
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImageContent;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton saveBtn;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scroll;
    @androidx.annotation.NonNull
    public final android.widget.Spinner spGrade;
    @androidx.annotation.NonNull
    public final android.widget.Spinner spSubject;
    @androidx.annotation.NonNull
    public final android.widget.Spinner spTopic;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Passes 0 observable fields to super. A root from another layout would break the casts below.
     */
    public ActivityImageContentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is ten mapped ids plus the root slot. An id the layout lacks leaves its slot null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag that bind tested, so the same root cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.rvImageContent = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.saveBtn = (com.google.android.material.button.MaterialButton) bindings[9];
        this.scroll = (androidx.core.widget.NestedScrollView) bindings[3];
        this.spGrade = (android.widget.Spinner) bindings[5];
        this.spSubject = (android.widget.Spinner) bindings[6];
        this.spTopic = (android.widget.Spinner) bindings[7];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        // Registers this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Lowers the all-ones initial flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 covers the whole dirty state. The lock keeps this write apart from
                // the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // 0x1 after construction or invalidateAll reads as pending; only executeBindings
            // returns the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every variable id is reported as set, and the value is dropped because there are no
        // variables to store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags under the lock. No spinner, list or button is updated during the
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImageContentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then sends the new view through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_image_content, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImageContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException showing the tag when the view comes from another layout or
        // is a root already bound, whose tag is null.
        if (!"layout/activity_image_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageContentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
