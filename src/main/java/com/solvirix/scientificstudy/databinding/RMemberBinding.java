/*
 * Exposes the row views of r_member as typed fields and binds no data to them. Every inflate
 * overload ends in the constructor: the four-argument one through DataBindingUtil, the parentless
 * ones through bind, which first checks the root's layout tag. The constructor maps the views by
 * slot, tags the root with this binding and calls invalidateAll. That sets the dirty flag that
 * executeBindings later clears and hasPendingBindings reads.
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
 * Binding for r_member: one student or teacher row (picture or initial, name, admission number, menu).
 */
public class RMemberBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // main gets its own slot 1, separate from the root in slot 0, so it is a second
        // LinearLayout inside the root. The remaining ids follow in order up to imgMoreOption at
        // 6.
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.teacherImg, 2);
        sViewsWithIds.put(R.id.firstLetter, 3);
        sViewsWithIds.put(R.id.txtName, 4);
        sViewsWithIds.put(R.id.txtAdmission, 5);
        sViewsWithIds.put(R.id.imgMoreOption, 6);
    }

    // views
    @NonNull
    public final android.widget.TextView firstLetter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgMoreOption;
    @NonNull
    public final android.widget.LinearLayout main;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView teacherImg;
    @NonNull
    public final android.widget.TextView txtAdmission;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots are the root plus the six ids registered above. The 0 passed to super means no
        // observable fields are tracked.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.main = (android.widget.LinearLayout) bindings[1];
        this.teacherImg = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.firstLetter = (android.widget.TextView) bindings[3];
        this.txtName = (android.widget.TextView) bindings[4];
        this.txtAdmission = (android.widget.TextView) bindings[5];
        this.imgMoreOption = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping. Calling bind(view) again on this
        // view would find null and throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks all bindings dirty before requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards only the read. Any set bit, including the initial -1, counts as
            // pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument lets DataBindingUtil's generic result be returned without a
        // cast.
        return DataBindingUtil.<RMemberBinding>inflate(inflater, R.layout.r_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root's XML layout params are not
        // applied. The view is then validated by bind.
        return bind(inflater.inflate(R.layout.r_member, null, false), bindingComponent);
    }

    @NonNull
    public static RMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast before any construction: a missing or foreign tag raises a RuntimeException
        // that includes the tag found.
        if (!"layout/r_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RMemberBinding(bindingComponent, view);
    }
}
