/*
 * Binds the r_assigned_group layout. Its ConstraintLayout root is exposed as the public noRecord
 * field, next to one title text. Both inflate paths and bind require the root tag before
 * constructing the binding. The constructor then fills the fields from a two-slot array and
 * schedules a single rebind. The rebind clears the dirty flag and writes nothing to the views.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RAssignedGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final ConstraintLayout noRecord;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * Zero when no rebind is pending; locked on this instance whenever touched.
     */
    private long dirtyFlags;

    @NonNull
    public static RAssignedGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RAssignedGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast depends on R.layout.r_assigned_group resolving to this binding class.
        return (RAssignedGroupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.r_assigned_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RAssignedGroupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RAssignedGroupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and checked by bind before use.
        return bind(inflater.inflate(R.layout.r_assigned_group, null, false), bindingComponent);
    }

    @NonNull
    public static RAssignedGroupBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RAssignedGroupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Views whose tag is not "layout/r_assigned_group_0", or is null, make bind throw instead
        // of returning.
        if ("layout/r_assigned_group_0".equals(view.getTag())) {
            return new RAssignedGroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the single dirty state before requestRebind is called.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs after construction or after invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    static {
        INCLUDES = null;
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.txtTitle, 1);
    }

    public RAssignedGroupBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits start set, so the binding is pending until the first rebind.
        this.dirtyFlags = -1L;
        // Size 2 is the root at index 0 plus txtTitle at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, RAssignedGroupBinding.INCLUDES, RAssignedGroupBinding.VIEWS_WITH_IDS);
        (this.noRecord = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.txtTitle = (AppCompatTextView)bindings[1];
        // Records this binding on the root so a later DataBindingUtil.getBinding call returns it.
        this.setRootTag(root);
        // Asks for the first rebind, which only resets the flag.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resetting under the lock ends the pending state; no bound expressions exist to
            // apply.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, so field changes never schedule a rebind.
        return false;
    }
}
