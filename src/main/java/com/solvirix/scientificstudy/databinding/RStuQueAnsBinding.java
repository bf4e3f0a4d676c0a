/*
 * Binds the answer row layout: a RelativeLayout root, public as mainRow, with an answer text view
 * and a status image. inflate and bind both end in the constructor, after bind has checked the
 * root tag. The constructor fills the fields from slots found by id and then requests a first
 * rebind. No variables are held, so rebinding has nothing to write and only resets the dirty flag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RStuQueAnsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView imgAnsStatus;
    /**
     * The root view from slot 0. Unlike the root in some other rows, it is public here.
     */
    @NonNull
    public final RelativeLayout mainRow;
    /**
     * A pending-rebind marker: 0 means none. It is guarded by synchronized(this) everywhere except
     * in the constructor.
     */
    private long mDirtyFlags;
    @NonNull
    public final AppCompatTextView txtAnswer;

    @NonNull
    public static RStuQueAnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStuQueAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns a detached view, which bind then checks
        // and wraps.
        return bind(inflater.inflate(R.layout.r_stu_que_ans, null, false), component);
    }

    @NonNull
    public static RStuQueAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStuQueAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // This overload lets the parent supply layout params and, when attachToRoot is true, adds
        // the view to it.
        return (RStuQueAnsBinding) DataBindingUtil.inflate(inflater, R.layout.r_stu_que_ans, root, attachToRoot, component);
    }

    @NonNull
    public static RStuQueAnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStuQueAnsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any root whose tag is not layout/r_stu_que_ans_0 by throwing RuntimeException
        // with the tag that was found.
        if ("layout/r_stu_que_ans_0".equals(view.getTag())) {
            return new RStuQueAnsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // The id-to-slot table: txtAnswer goes to 1 and imgAnsStatus to 2. Slot 0 is always the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAnswer, 1);
        sViewsWithIds.put(R.id.imgAnsStatus, 2);
    }

    public RStuQueAnsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Asks mapBindings for three slots, one more than the highest slot number in the table,
        // which is 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgAnsStatus = (AppCompatImageView) bindings[2];
        this.mainRow = (RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mainRow.setTag((Object) null);
        this.txtAnswer = (AppCompatTextView) bindings[1];
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after construction until executeBindings resets the flag to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
