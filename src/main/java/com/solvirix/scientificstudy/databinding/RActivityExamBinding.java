/*
 * Holds references to the card root of r_activity_exam, its type label and its nested
 * RecyclerView, looked up once by id when the binding is built. The static inflate and bind
 * methods reach the constructor only after the view's layout tag is confirmed, either here or
 * inside DataBindingUtil. The binding carries no variables, so its rebind cycle just sets and
 * clears one dirty flag.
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
 * Binding for r_activity_exam. It declares no variables; it only maps the views by id.
 */
public class RActivityExamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two ids fill slots 1 and 2, and slot 0 is the card root, so there are three slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCardType, 1);
        sViewsWithIds.put(R.id.rvActivityData, 2);
    }

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardRow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActivityData;
    @NonNull
    public final android.widget.TextView txtCardType;

    /**
     * Begins nonzero, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public RActivityExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: rvActivityData is at 2 in the map, so bindings[2] is cast to RecyclerView. A
        // different view type under that id would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardRow = (androidx.cardview.widget.CardView) bindings[0];
        // The root is exposed as cardRow. Its layout tag is cleared once mapping has read it.
        this.cardRow.setTag(null);
        this.rvActivityData = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.txtCardType = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Requests the first rebind after every field is assigned.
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a rebind never starts from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RActivityExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RActivityExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the parent's layout parameters when a parent is given.
        return DataBindingUtil.<RActivityExamBinding>inflate(inflater, R.layout.r_activity_exam, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RActivityExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent means no parent layout parameters; bind then checks the tag.
        return bind(inflater.inflate(R.layout.r_activity_exam, null, false), bindingComponent);
    }

    @NonNull
    public static RActivityExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RActivityExamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/r_activity_exam_0".equals(view.getTag())) {
            // Any view whose tag is not this layout's lands here, with its own tag shown in the
            // message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RActivityExamBinding(bindingComponent, view);
    }
}
