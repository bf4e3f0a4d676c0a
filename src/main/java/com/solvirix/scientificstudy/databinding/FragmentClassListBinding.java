/*
 * Maps fragment_class_list into typed fields: a FrameLayout root holding a RecyclerView, a
 * ProgressBar and a nested ActivityNoRecordBinding for the included empty-state layout. Static
 * tables give the include slot 1 and the id-only views slots 2 and 3. The constructor casts those
 * slots and links the nested binding so its rebind requests go through this one. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all passed on to the nested
 * binding. A bit field under the instance lock records this binding's own pending work.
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
import androidx.lifecycle.LifecycleOwner;

import com.solvirix.scientificstudy.R;

/**
 * Binding for fragment_class_list: the admin's classes, with the activity_no_record include for an empty list.
 */
public class FragmentClassListBinding extends ViewDataBinding {

    /**
     * Four slots, the same count given to mapBindings: root, include, rvClass and progressBar.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include under the root (slot 0): activity_no_record, bound into slot 1.
        sIncludes.setIncludes(0
                , new String[] {"activity_no_record"}
                , new int[] {1}
                , new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvClass, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    // views
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvClass;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * onFieldChange sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears both, and the
     * starting -1 is overwritten in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentClassListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: the id 0 that onFieldChange checks for.
        super(bindingComponent, root, 1);
        // Fills the 4-slot array from the tags and the id table. Each cast below must match the
        // view's type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rvClass = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker tag from the root now that mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Routes the include's requestRebind calls to this binding, so both rebind in one pass.
        setContainedBinding(this.includeBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them. executeBindings does not read the bits, so
     * any nonzero value leads to the same work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own expressions are marked for the next pass.
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the include has work. The include is asked after the lock
     * is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its LiveData observation shares this binding's
        // lifecycle.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, onFieldChange(0, obj, 0) ORs in 0x1 and returns true. Any other local or
        // field id returns false and leaves the flags unchanged.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags before the include runs, so changes raised during its pass set new bits
        // and schedule another rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBinding);
    }

    @NonNull
    public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Through DataBindingUtil, a given parent supplies the root's layout params and
        // attachToRoot decides whether the root is added to it.
        return DataBindingUtil.<FragmentClassListBinding>inflate(inflater, R.layout.fragment_class_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_class_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws before any slot is
        // mapped.
        if (!"layout/fragment_class_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassListBinding(bindingComponent, view);
    }
}
