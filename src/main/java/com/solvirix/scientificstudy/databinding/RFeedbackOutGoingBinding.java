/*
 * Wraps an inflated r_feedback_out_going view tree: a LinearLayout root, three text views and two
 * image views, exposed as typed fields. The inflate overloads go through DataBindingUtil with the
 * default component, while bind checks the root tag first. The constructor maps the five child
 * views in one pass, clears the root tag and calls invalidateAll. mDirtyFlags, guarded by the
 * instance lock, is the one piece of state the other methods share.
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
 * Binding for the r_feedback_out_going layout. It holds no variables, so it only gives typed access to the
 * views that carry ids.
 */
public class RFeedbackOutGoingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The same three text ids as r_feedback_in_comming, plus imgEdit and imgDelete in slots 4
        // and 5.
        sViewsWithIds.put(R.id.txtFeedbackType, 1);
        sViewsWithIds.put(R.id.txtFeedbackNotes, 2);
        sViewsWithIds.put(R.id.txtOther, 3);
        sViewsWithIds.put(R.id.imgEdit, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtFeedbackType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtFeedbackNotes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtOther;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDelete;
    private long mDirtyFlags = -1L;

    public RFeedbackOutGoingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 for the root and 1 to 5 matching the ids above; the casts below read them
        // by those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the lookup the layout tag is cleared, so bind rejects this view from now on.
        this.mboundView0.setTag(null);
        this.txtFeedbackType = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtFeedbackNotes = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.txtOther = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.imgEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imgDelete = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later; the lock is already released here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Holds true from construction until executeBindings runs, since both -1 and 1 are
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call declared no observed fields, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no view updates, only this reset.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RFeedbackOutGoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<RFeedbackOutGoingBinding>inflate(inflater, R.layout.r_feedback_out_going, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RFeedbackOutGoingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a view not attached to any parent; with a null parent the inflater has no layout
        // params to apply.
        return DataBindingUtil.<RFeedbackOutGoingBinding>inflate(inflater, R.layout.r_feedback_out_going, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RFeedbackOutGoingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RFeedbackOutGoingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/r_feedback_out_going_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RFeedbackOutGoingBinding(bindingComponent, view);
    }
}
