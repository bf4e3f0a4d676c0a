/*
 * Wraps the repeat-day row layout, whose root view is a single AppCompatCheckBox exposed as chDay.
 * Callers get an instance by inflating the layout through one of the inflate overloads, or by
 * binding a view that is already inflated. Every path ends in the constructor, which maps the
 * view, tags the root and queues a rebind. No variables are held, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RRepeatDayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatCheckBox chDay;
    /**
     * Any nonzero value means a rebind is pending. invalidateAll, hasPendingBindings and
     * executeBindings read and write it inside synchronized(this).
     */
    private long mDirtyFlags;

    @NonNull
    public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so no parent layout params are applied, then routes through
        // bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.r_repeat_day, null, false), component);
    }

    @NonNull
    public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RRepeatDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil resolves the binding from the layout id; if it returns another binding
        // type, this cast throws ClassCastException.
        return (RRepeatDayBinding) DataBindingUtil.inflate(inflater, R.layout.r_repeat_day, root, attachToRoot, component);
    }

    @NonNull
    public static RRepeatDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RRepeatDayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry the tag layout/r_repeat_day_0. A view from another layout, or one
        // with no tag, falls through to the exception.
        if ("layout/r_repeat_day_0".equals(view.getTag())) {
            return new RRepeatDayBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RRepeatDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll narrows the value to 1 at the end of construction.
        this.mDirtyFlags = -1;
        // One slot holds only the root: with sViewsWithIds null there is no lookup by id, so
        // bindings[0] is the checkbox.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.chDay = (AppCompatCheckBox) bindings[0];
        // Clears the layout tag that bind checked, now that mapping is done; setRootTag then
        // records this binding on the root view.
        this.chDay.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        // The pending flag is set before requestRebind so that the scheduled pass sees it.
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
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No variable field exists here, so every id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
