/*
 * Gives typed access to the root LinearLayoutCompat and the rbTabName radio button of the
 * custom_tab_for_question layout. The inflate overloads go through DataBindingUtil, and the bind
 * overloads check the root's layout tag. Both paths reach the constructor, which maps the two
 * views and schedules a rebind. The layout has no variables, so the dirty flag only records
 * whether that scheduled pass has run.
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
 * Binding for the custom_tab_for_question layout. It holds no variables, so it only gives typed access to the
 * views that carry ids.
 */
public class CustomTabForQuestionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbTabName, 1);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbTabName;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public CustomTabForQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 holds the root, found by its layout tag, and index 1 holds the view with id
        // rbTabName, as mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removing the layout tag means a later direct bind on this view throws, because the tag
        // check no longer matches.
        this.mboundView0.setTag(null);
        this.rbTabName = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and true is returned for every id; no field of this class stores
        // it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomTabForQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<CustomTabForQuestionBinding>inflate(inflater, R.layout.custom_tab_for_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTabForQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and its layout_
        // attributes are not resolved against any parent.
        return DataBindingUtil.<CustomTabForQuestionBinding>inflate(inflater, R.layout.custom_tab_for_question, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTabForQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomTabForQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/custom_tab_for_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomTabForQuestionBinding(bindingComponent, view);
    }
}
