/*
 * Holds the views of the collection row: a ConstraintLayout root, a checked text view for the name
 * and a divider view. bind accepts a view only when its root tag names r_simple_collection. The
 * constructor then collects the two children by id, keeps the root privately and schedules a
 * rebind. No variables are bound, so a rebind only clears the pending flag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RSimpleCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. It starts at -1 and becomes 1 through invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags;
    @NonNull
    public final AppCompatCheckedTextView txtCollectionName;

    @NonNull
    public static RSimpleCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSimpleCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is inflated without a parent, so it is detached and carries no parent layout
        // params before bind checks its tag.
        return bind(inflater.inflate(R.layout.r_simple_collection, null, false), component);
    }

    @NonNull
    public static RSimpleCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSimpleCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout id tells DataBindingUtil which binding to build. The cast throws if that
        // binding is not this class.
        return (RSimpleCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.r_simple_collection, root, attachToRoot, component);
    }

    @NonNull
    public static RSimpleCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSimpleCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged layout/r_simple_collection_0 is accepted; anything else, including a
        // null tag, throws.
        if ("layout/r_simple_collection_0".equals(view.getTag())) {
            return new RSimpleCollectionBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array: txtCollectionName goes to 1 and line
        // to 2, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCollectionName, 1);
        sViewsWithIds.put(R.id.line, 2);
    }

    public RSimpleCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: the root plus the two ids mapped in the static block. Each cast below must
        // use the slot number given in that block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line = (View) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here; the children found by id are left with their tags
        // untouched.
        this.mboundView0.setTag((Object) null);
        this.txtCollectionName = (AppCompatCheckedTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is read and reset under the lock, but nothing is pushed into the views
            // because no variables exist.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Every variable id is reported as handled, even though none is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
