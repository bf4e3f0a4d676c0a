/*
 * Exposes the three text views and the root linear layout of r_activity_data, found once in the
 * constructor by their ids. Every inflate and bind route passes through the tag-checked bind, or
 * through DataBindingUtil.inflate, before the constructor maps the views into a four-slot array
 * and stores them. With no variables to bind, the dirty flag is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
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
 * Binding for r_activity_data. It declares no variables; it only maps the views by id.
 */
public class RActivityDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the three ids take slots 1 to 3, which gives the array size of 4
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSubheader, 1);
        sViewsWithIds.put(R.id.txtDis, 2);
        sViewsWithIds.put(R.id.txtLink, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtDis;
    @NonNull
    public final android.widget.TextView txtLink;
    @NonNull
    public final android.widget.TextView txtSubheader;

    /**
     * All bits are set at the start, and both writers hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    public RActivityDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: txtSubheader was put at 1, so its view arrives in bindings[1]. The slot order
        // differs from the field order below, but each cast uses the slot from the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept only in a private field. Its layout tag is cleared once mapping has
        // used it.
        this.mboundView0.setTag(null);
        this.txtDis = (android.widget.TextView) bindings[2];
        this.txtLink = (android.widget.TextView) bindings[3];
        this.txtSubheader = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Leaves a rebind pending from the moment the binding is constructed.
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
        // Accepts every id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no text view is written here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent, if given, supplies layout parameters, and attachToRoot decides whether the
        // tree is added to it.
        return DataBindingUtil.<RActivityDataBinding>inflate(inflater, R.layout.r_activity_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RActivityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.r_activity_data, null, false), bindingComponent);
    }

    @NonNull
    public static RActivityDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RActivityDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/r_activity_data_0".equals(view.getTag())) {
            // The exception text includes the tag actually found, or null if the view had none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RActivityDataBinding(bindingComponent, view);
    }
}
