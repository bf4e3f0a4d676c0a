/*
 * Exposes the single edit field of the r_que_ans_fill_in_the_blank layout through a typed field.
 * The static table maps edtDetail to slot 1, mapBindings fills a two-slot array whose slot 0 is
 * the root, and the constructor casts both slots. The layout has no variables, so the binding
 * lifecycle only sets and clears a pending flag and never writes to the views. Instances come from
 * inflate or bind, which check the root tag first.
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

public class RQueAnsFillInTheBlankBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Uses index 1 because slot 0 is kept for the root, and the constructor reads bindings[1]
        // for the same view.
        sViewsWithIds.put(R.id.edtDetail, 1);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDetail;
    /**
     * The root is kept private, and callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set, so the binding counts as pending until it first runs.
     */
    private long mDirtyFlags = -1L;

    public RQueAnsFillInTheBlankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and edtDetail.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.edtDetail = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value means pending, including the initial -1L.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no change to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags together under the lock, and nothing else uses the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
@NonNull
public static RQueAnsFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RQueAnsFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, and bind still checks the tag.
    return bind(inflater.inflate(R.layout.r_que_ans_fill_in_the_blank, null, false), bindingComponent);
}
@NonNull
public static RQueAnsFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RQueAnsFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil so the root and attachToRoot arguments apply.
    return (RQueAnsFillInTheBlankBinding)DataBindingUtil.<RQueAnsFillInTheBlankBinding>inflate(inflater, R.layout.r_que_ans_fill_in_the_blank, root, attachToRoot, bindingComponent);
}
@NonNull
public static RQueAnsFillInTheBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static RQueAnsFillInTheBlankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, or no tag at all, raises a RuntimeException that names the tag found.
    if (!"layout/r_que_ans_fill_in_the_blank_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RQueAnsFillInTheBlankBinding(bindingComponent, view);
}

}
