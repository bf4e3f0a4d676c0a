/*
 * Binds the row_grid layout to Java fields. Construction maps the root ConstraintLayout, the label
 * and the icon into a three-slot array by index and exposes them as final fields. The layout has
 * no variables or bound expressions, so a rebind pass only clears the dirty flags. The static
 * inflate overloads either go through DataBindingUtil or inflate the layout detached and pass it
 * to bind, which rejects any view whose tag is not this layout's marker.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RowGridBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view without a binding expression to its slot in the array that
     * mapBindings fills. Slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridLbl, 1);
        sViewsWithIds.put(R.id.gridIc, 2);
    }
    // views
    @NonNull
    public final AppCompatImageView gridIc;
    @NonNull
    public final TextView gridLbl;
    @NonNull
    public final ConstraintLayout row;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;
    public RowGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root row, 1 is gridLbl and 2 is gridIc, matching the indices in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridIc = (AppCompatImageView) bindings[2];
        this.gridLbl = (TextView) bindings[1];
        this.row = (ConstraintLayout) bindings[0];
        this.row.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the view's binding returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; nothing is written to the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Swaps the flags out under the lock and does nothing more, since no bound values exist to
        // write.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, yet every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static RowGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Deprecated boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Deprecated boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowGridBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.row_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the row comes back detached for the
        // caller to add.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.row_grid, null, false), bindingComponent);
    }
    @NonNull
    public static RowGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries another tag, so binding it fails with a
        // RuntimeException that names the tag found.
        if (!"layout/row_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowGridBinding(bindingComponent, view);
    }
}
