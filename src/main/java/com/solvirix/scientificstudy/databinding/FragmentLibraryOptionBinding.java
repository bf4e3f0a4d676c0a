/*
 * Connects the fragment_library_option layout to three typed fields: a LinearLayoutCompat root, an
 * image view and a RecyclerView. The constructor maps the tree into a 3-slot array, casts each
 * slot and marks the binding dirty. Because the binding has no variables, no observed fields and
 * no includes, rebinding only clears mDirtyFlags under this object's lock. Callers create it
 * through the inflate overloads or attach it to an existing view with bind, which checks the root
 * tag first.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class FragmentLibraryOptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat fragmentTodayTab;
    @NonNull
    public final AppCompatImageView imgHelp;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags;

    static {
        // No included layouts. The root sits in slot 0, imgHelp in slot 1 and recyclerView in slot
        // 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHelp, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentLibraryOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Fills three slots from the tree. Each cast below must match the view type found in its
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        fragmentTodayTab = (LinearLayoutCompat) bindings[0];
        // Clears the root's mapping tag before setRootTag records this binding on the root view.
        fragmentTodayTab.setTag(null);
        imgHelp = (AppCompatImageView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single bit, value 1, stands for a full refresh. requestRebind then arranges for
     * executeBindings to run.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True exactly while the flag set by invalidateAll has not yet been cleared by
     * executeBindings.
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
     * Zeroes the flags under the lock. Nothing is written to views, so this only ends the pending
     * state that hasPendingBindings reports.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_library_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLibraryOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout parameters apply, then validates the root
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_library_option, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLibraryOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/fragment_library_option_0. Any other tag, including
        // null, throws a RuntimeException that quotes the tag it found.
        if ("layout/fragment_library_option_0".equals(view.getTag())) {
            return new FragmentLibraryOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Accepts any variable id and returns true without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
