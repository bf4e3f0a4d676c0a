/*
 * Wraps the r_birthday layout: a linear layout root and a single RecyclerView, both found by
 * mapBindings when the constructor runs. Every static inflate or bind overload defaults the
 * component when none is given. It then either lets DataBindingUtil inflate or checks the root tag
 * itself. Rebinding only moves a dirty flag between set and cleared, since the layout has no bound
 * values.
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
 * Binding for r_birthday: a horizontal strip of birthday cards.
 */
public class RBirthdayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One id in slot 1, with the root in slot 0, gives the size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvBirthDayCard, 1);
    }

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBirthDayCard;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Nonzero from the start, so a new binding counts as pending.
     */
    private long mDirtyFlags = -1L;

    public RBirthdayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The RecyclerView found under rvBirthDayCard lands in bindings[1] and the root lands in
        // bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvBirthDayCard = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag after mapping; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Rebinding writes nothing to the views; it only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null parent supplies layout parameters for the root.
        return DataBindingUtil.<RBirthdayBinding>inflate(inflater, R.layout.r_birthday, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.r_birthday, null, false), bindingComponent);
    }

    @NonNull
    public static RBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RBirthdayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without a tag, throws with the tag it had.
        if (!"layout/r_birthday_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RBirthdayBinding(bindingComponent, view);
    }
}
