/*
 * Wraps the r_practice_status layout and exposes its two text views as fields after one scan of
 * the inflated tree. mapBindings fills a three-slot array from the id table, and the constructor
 * casts each slot. The data binding lifecycle methods only manage a pending flag, because the
 * layout declares no variables. Creation goes through inflate or bind, which check the root tag
 * before constructing.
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

public class RPracticeStatusBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, so these views use 1 and 2, the same numbers the constructor reads
        // back.
        sViewsWithIds.put(R.id.txtRightAns, 1);
        sViewsWithIds.put(R.id.txtLblRightAns, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblRightAns;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRightAns;

    /**
     * -1L sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public RPracticeStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, txtRightAns and txtLblRightAns.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked.
        this.mboundView0.setTag(null);
        this.txtLblRightAns = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.txtRightAns = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves the rebinding to the library, which later calls executeBindings.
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
        // With no observed fields, every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock clears the pending state that
            // hasPendingBindings reads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
@NonNull
public static RPracticeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPracticeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, and bind then checks the tag before the binding is built.
    return bind(inflater.inflate(R.layout.r_practice_status, null, false), bindingComponent);
}
@NonNull
public static RPracticeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPracticeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (RPracticeStatusBinding)DataBindingUtil.<RPracticeStatusBinding>inflate(inflater, R.layout.r_practice_status, root, attachToRoot, bindingComponent);
}
@NonNull
public static RPracticeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RPracticeStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null or foreign tag throws, and the message includes the tag that was found.
    if (!"layout/r_practice_status_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RPracticeStatusBinding(bindingComponent, view);
}

}
