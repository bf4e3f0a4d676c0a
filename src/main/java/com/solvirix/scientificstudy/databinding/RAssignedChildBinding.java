/*
 * Wraps the r_assigned_child layout, a LinearLayoutCompat root holding a title text and a clear
 * icon, in a binding with typed fields. The inflate variants and bind all check the root tag and
 * then construct the binding. The constructor looks up both child views through the static ID
 * table, registers itself on the root and asks for one rebind. That rebind only clears the pending
 * flag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RAssignedChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final AppCompatImageView imgClear;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * Pending-rebind marker, read and written only inside synchronized blocks.
     */
    private long dirtyFlags;
    /**
     * The root is kept privately; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;

    @NonNull
    public static RAssignedChildBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RAssignedChildBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The returned binding comes from the layout's registered type, which is why the cast is
        // valid.
        return (RAssignedChildBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.r_assigned_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RAssignedChildBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RAssignedChildBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the root to the tag-checked bind.
        return bind(inflater.inflate(R.layout.r_assigned_child, null, false), bindingComponent);
    }

    @NonNull
    public static RAssignedChildBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RAssignedChildBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/r_assigned_child_0" is accepted; any other tag, null
        // included, throws.
        if ("layout/r_assigned_child_0".equals(view.getTag())) {
            return new RAssignedChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty before the rebind is requested.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        INCLUDES = null;
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.txtTitle, 1);
        RAssignedChildBinding.VIEWS_WITH_IDS.put(R.id.imgClear, 2);
    }

    public RAssignedChildBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set so the binding reads as pending from the start.
        this.dirtyFlags = -1L;
        // Size 3 covers the root at index 0 and the two mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, RAssignedChildBinding.INCLUDES, RAssignedChildBinding.VIEWS_WITH_IDS);
        this.imgClear = (AppCompatImageView)bindings[2];
        (this.rootLayout = (LinearLayoutCompat)bindings[0]).setTag((Object)null);
        this.txtTitle = (AppCompatTextView)bindings[1];
        // Stores the binding on the root view for later lookup through DataBindingUtil.
        this.setRootTag(root);
        // Schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resets the flag so hasPendingBindings turns false; no view is changed.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every call returns true, and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }
}
