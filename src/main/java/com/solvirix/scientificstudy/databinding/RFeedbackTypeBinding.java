/*
 * Wraps an inflated r_feedback_type view tree whose ConstraintLayout root is exposed as main, next
 * to an image view, a text view and a radio button. Inflate goes through DataBindingUtil with the
 * default component. bind checks the root tag and then calls the constructor, which maps the views
 * once, clears the root tag and marks the binding dirty. mDirtyFlags is the only mutable state and
 * is read and written under the instance lock.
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
 * Binding for the r_feedback_type layout. It holds no variables, so it only gives typed access to the
 * views that carry ids.
 */
public class RFeedbackTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Children take slots 1 to 3, with rbTrue last; the root, main, is not listed because it
        // sits in slot 0.
        sViewsWithIds.put(R.id.imgFeedbackType, 1);
        sViewsWithIds.put(R.id.txtFeedbackType, 2);
        sViewsWithIds.put(R.id.rbTrue, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgFeedbackType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtFeedbackType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbTrue;
    private long mDirtyFlags = -1L;

    public RFeedbackTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root and three children; the array is read once and not kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.main = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // main is the root, so this clears the layout tag that bind checks; binding the same view
        // again throws.
        this.main.setTag(null);
        this.imgFeedbackType = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.txtFeedbackType = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.rbTrue = (androidx.appcompat.widget.AppCompatRadioButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit; a rebind clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the starting -1 and the 1 from invalidateAll are nonzero and count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; neither inflate overload here accepts one.
        return DataBindingUtil.<RFeedbackTypeBinding>inflate(inflater, R.layout.r_feedback_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<RFeedbackTypeBinding>inflate(inflater, R.layout.r_feedback_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RFeedbackTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RFeedbackTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Also fails on a null tag, since equals on the literal returns false for null.
        if (!"layout/r_feedback_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RFeedbackTypeBinding(bindingComponent, view);
    }
}
