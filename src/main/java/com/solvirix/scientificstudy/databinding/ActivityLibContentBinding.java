/*
 * Holds ready references to the views of the activity_lib_content layout: a toolbar in an app bar,
 * a scroll area with four text inputs, an add button and a progress bar. The constructor maps the
 * inflated view tree once into a slot array, using the static id-to-slot table, and casts each
 * slot into its field, so callers reach the views without repeated lookups. All static inflate and
 * bind methods end in that constructor. The class holds no variables, so its dirty flag only
 * records whether a bind pass is still pending.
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

public class ActivityLibContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.constraint_layout, 4);
        sViewsWithIds.put(R.id.edtTitle, 5);
        sViewsWithIds.put(R.id.edtDescription, 6);
        sViewsWithIds.put(R.id.edtCategory, 7);
        sViewsWithIds.put(R.id.edtSubCategory, 8);
        sViewsWithIds.put(R.id.btnAddCollection, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddCollection;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat constraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtCategory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtSubCategory;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scroll;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Starts with every bit set, so the binding reads as pending from the moment it exists.
     * invalidateAll then narrows it to bit 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityLibContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Walks the tree under root and fills one array of 11 slots by the table above. Each cast
        // below must match the view type at that slot, or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.btnAddCollection = (com.google.android.material.button.MaterialButton) bindings[9];
        this.constraintLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.edtCategory = (androidx.appcompat.widget.AppCompatEditText) bindings[7];
        this.edtDescription = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.edtSubCategory = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.edtTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout-name tag on the root once mapping is done. After that, bind() rejects
        // this same view because its tag no longer matches.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[10];
        this.scroll = (androidx.core.widget.NestedScrollView) bindings[3];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];

        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once. Until that pass runs, the flag
        // set above makes hasPendingBindings report true.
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

        // Reports any variable id as handled without storing anything, since the class keeps no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The base constructor was given 0 observed fields, so no field change is ever reported
        // here and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the same lock that invalidateAll uses. A flag set
            // while this pass runs therefore stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLibContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLibContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout and builds this class for it. With attachToRoot
        // false, root only supplies layout parameters.
        return (ActivityLibContentBinding) DataBindingUtil.<ActivityLibContentBinding>inflate(inflater, R.layout.activity_lib_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLibContentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLibContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates without a parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_lib_content, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLibContentBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLibContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Only the root of this layout carries the tag checked here. Any other view fails. A view
        // that was already bound once also fails, because the constructor cleared its tag, so a
        // second bind(view) on it throws.
        if (!"layout/activity_lib_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLibContentBinding(bindingComponent, view);
    }

}
