/*
 * Holds the text field and icon of the r_class_section layout, found under their ids when the
 * constructor maps the view tree into a three-slot array. Instances come from the public
 * constructor or the static inflate and bind overloads. Inflation goes either through
 * DataBindingUtil or through a plain inflate followed by bind, which rejects a root without this
 * layout's tag. With no variables, the only state after that is the dirty flag, set by
 * invalidateAll and cleared by executeBindings.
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
 * Binding for r_class_section: one section-name field, with a remove icon for new sections.
 */
public class RClassSectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two ids take slots 1 and 2 and the root takes slot 0, hence the size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtDetail, 1);
        sViewsWithIds.put(R.id.imgOption, 2);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgOption;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Nonzero at the start, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public RClassSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: edtDetail was put at 1, so bindings[1] is cast to AppCompatEditText. A
        // different view type there would fail the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.edtDetail = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.imgOption = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then links this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested with every field in place.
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
            // Pending while any bit is set.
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
        // Always false, because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the field's text and the icon are not touched.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RClassSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults to the shared component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RClassSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, its layout parameters apply, and attachToRoot adds the tree to it.
        return DataBindingUtil.<RClassSectionBinding>inflate(inflater, R.layout.r_class_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RClassSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RClassSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.r_class_section, null, false), bindingComponent);
    }

    @NonNull
    public static RClassSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RClassSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/r_class_section_0".equals(view.getTag())) {
            // A view of another layout, or one with no tag, throws with the tag it had.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RClassSectionBinding(bindingComponent, view);
    }
}
