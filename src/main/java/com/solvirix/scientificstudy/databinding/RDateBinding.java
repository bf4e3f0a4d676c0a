/*
 * Wraps an inflated r_date view tree: a FrameLayout root holding a linear layout and two text
 * views, exposed as typed fields. The static inflate and bind methods lead to the constructor. The
 * constructor fills a four-slot array through mapBindings, casts each slot to its field and
 * schedules a first, empty rebind. mDirtyFlags tracks whether that rebind is still pending and is
 * only touched under the instance lock.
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
 * Binding for r_date. It declares no variables; it only maps the views by id.
 */
public class RDateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.txtDis, 2);
        sViewsWithIds.put(R.id.txtLink, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtDis;
    @NonNull
    public final android.widget.TextView txtLink;

    private long mDirtyFlags = -1L;

    public RDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three ids put into sViewsWithIds; slot numbers follow
        // that map, so txtLink comes from slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After lookup, the root's plain tag is set to null; bind checks that tag, so the same
        // view cannot be bound twice.
        this.mboundView0.setTag(null);
        this.txtDis = (android.widget.TextView) bindings[2];
        this.txtLink = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and schedules executeBindings through the library.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success; there is no variable field to store a value
        // in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Dropping the flag to 0 is the whole rebind, since no view property is derived from
            // data.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RDateBinding>inflate(inflater, R.layout.r_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the new root gets no layout params
        // from a container; it then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.r_date, null, false), bindingComponent);
    }

    @NonNull
    public static RDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/r_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RDateBinding(bindingComponent, view);
    }
}
