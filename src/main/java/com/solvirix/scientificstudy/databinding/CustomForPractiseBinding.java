/*
 * Wraps the custom_for_practise layout: a RelativeLayout root holding an image view and a checked
 * text view. The constructor pulls those three views out of the slot array from mapBindings.
 * Unlike the roots in the other bindings, this root is exposed as the public field main. No data
 * is bound, so invalidateAll and executeBindings only set and clear a pending flag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class CustomForPractiseBinding extends ViewDataBinding {

    /**
     * Null because there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two child views are listed, at slots 1 and 2; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRevise, 1);
        sViewsWithIds.put(R.id.txtRevise, 2);
    }

    @NonNull
    public final AppCompatImageView imgRevise;
    @NonNull
    public final RelativeLayout main;
    /**
     * Starts at -1 (pending); the constructor's invalidateAll sets it to 1, and executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final AppCompatCheckedTextView txtRevise;

    public CustomForPractiseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at 0, imgRevise at 1, txtRevise at 2, matching the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgRevise = (AppCompatImageView) bindings[1];
        this.main = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so this view can no longer pass the check in bind().
        this.main.setTag(null);
        this.txtRevise = (AppCompatCheckedTextView) bindings[2];
        // Lets DataBindingUtil.getBinding(main) return this binding.
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is not stored, and true comes back for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset of the flags under the lock; there are no bound expressions to apply
        // afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomForPractiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomForPractiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding.
        return (CustomForPractiseBinding) DataBindingUtil.<CustomForPractiseBinding>inflate(inflater, R.layout.custom_for_practise, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomForPractiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomForPractiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are ignored until the caller
        // adds the view somewhere.
        return bind(inflater.inflate(R.layout.custom_for_practise, null, false), bindingComponent);
    }

    @NonNull
    public static CustomForPractiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomForPractiseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view with this layout's exact tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/custom_for_practise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomForPractiseBinding(bindingComponent, view);
    }
}
