/*
 * Binds the r_price layout, holding its root row, a price text and an image view as fields. The id
 * table places txtPrice at 1 and rbTrue at 2, mapBindings fills a three-slot array, and the
 * constructor casts each slot. The root is a public field, main, so callers can reach it directly.
 * No variables exist, so executeBindings only clears the pending flag that invalidateAll sets.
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

public class RPriceBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, which is why numbering starts at 1.
        sViewsWithIds.put(R.id.txtPrice, 1);
        sViewsWithIds.put(R.id.rbTrue, 2);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat main;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rbTrue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPrice;

    /**
     * The initial -1L makes hasPendingBindings true until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public RPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 3 covers the root and the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.main = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Drops the layout marker tag that bind checked.
        this.main.setTag(null);
        this.rbTrue = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.txtPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work, so executeBindings runs when the library schedules it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The reset happens under the lock, so a rebind requested during it sets the flag
            // again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
@NonNull
public static RPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then validates the result through bind.
    return bind(inflater.inflate(R.layout.r_price, null, false), bindingComponent);
}
@NonNull
public static RPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RPriceBinding)DataBindingUtil.<RPriceBinding>inflate(inflater, R.layout.r_price, root, attachToRoot, bindingComponent);
}
@NonNull
public static RPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag does not match this layout, including one with a null tag.
    if (!"layout/r_price_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RPriceBinding(bindingComponent, view);
}

}
