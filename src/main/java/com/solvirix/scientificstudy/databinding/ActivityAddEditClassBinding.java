/*
 * Holds typed references to the views of activity_add_edit_class, so the activity wires them
 * without lookups. The constructor has mapBindings fill an eight-slot array, with slot 0 the root
 * LinearLayout and slots 1 to 7 the ids listed in sViewsWithIds, then casts each slot into its
 * field. The layout binds no variables, so the dirty-flag cycle only marks and clears a flag:
 * invalidateAll schedules a rebind, and executeBindings resets the flag with nothing to bind.
 * Every static inflate and bind path ends in the constructor, after bind has checked the layout
 * tag.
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
 * Binding for activity_add_edit_class: a class name and its section names.
 */
public class ActivityAddEditClassBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvClassName, 2);
        sViewsWithIds.put(R.id.edtClassName, 3);
        sViewsWithIds.put(R.id.rvSection, 4);
        sViewsWithIds.put(R.id.btnAddSection, 5);
        sViewsWithIds.put(R.id.saveBtn, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddSection;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtClassName;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSection;
    @NonNull
    public final com.google.android.material.button.MaterialButton saveBtn;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvClassName;
    /**
     * Root view in slot 0, which sViewsWithIds does not list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddEditClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven mapped ids at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.tvClassName = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.edtClassName = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.rvSection = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.btnAddSection = (com.google.android.material.button.MaterialButton) bindings[5];
        this.saveBtn = (com.google.android.material.button.MaterialButton) bindings[6];
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it and mapBindings has run.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the only work to request is the whole-layout rebind.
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
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is set on the views; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddEditClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEditClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddEditClassBinding>inflate(inflater, R.layout.activity_add_edit_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddEditClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEditClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_add_edit_class, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddEditClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddEditClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, such as another layout's root,
        // fails here with a RuntimeException.
        if (!"layout/activity_add_edit_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddEditClassBinding(bindingComponent, view);
    }
}
