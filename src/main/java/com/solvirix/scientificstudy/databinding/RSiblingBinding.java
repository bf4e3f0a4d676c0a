/*
 * Exposes r_sibling's root row and its two text views as fields, and binds no data. Unlike the
 * other row bindings, the root itself is a public field, mainRow, rather than a private one.
 * Inflate and bind lead to the constructor, which reads slots, tags the root with this binding and
 * calls invalidateAll. That starts the dirty-flag cycle that executeBindings and
 * hasPendingBindings share under this object's lock.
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
 * Binding for r_sibling: one child (name and class).
 */
public class RSiblingBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are used.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // txtClassName is slot 1 and txtTeacherName slot 2. The root needs no entry because it is
        // always slot 0.
        sViewsWithIds.put(R.id.txtClassName, 1);
        sViewsWithIds.put(R.id.txtTeacherName, 2);
    }

    @NonNull
    public final android.widget.LinearLayout mainRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtClassName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTeacherName;

    private long mDirtyFlags = -1L;

    public RSiblingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 covers the root and the two text views. The 0 passed to super registers no observable
        // fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainRow = (android.widget.LinearLayout) bindings[0];
        // The marker tag that bind matched is cleared on the public root. Callers that later read
        // mainRow's plain tag get null unless they set their own.
        this.mainRow.setTag(null);
        this.txtClassName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtTeacherName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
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
            // Any nonzero value counts as pending, including the initial -1 before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and reports it as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RSiblingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSiblingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit generic argument gives DataBindingUtil's result this class's type without a
        // cast.
        return DataBindingUtil.<RSiblingBinding>inflate(inflater, R.layout.r_sibling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RSiblingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSiblingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root's XML layout params are not applied because there is no parent. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.r_sibling, null, false), bindingComponent);
    }

    @NonNull
    public static RSiblingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSiblingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check runs before construction, so a foreign or cleared tag throws a
        // RuntimeException that includes the tag found.
        if (!"layout/r_sibling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RSiblingBinding(bindingComponent, view);
    }
}
