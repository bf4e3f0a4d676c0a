/*
 * Wraps an inflated r_exam view tree, a CardView root holding nine text views, a plain View and
 * two Material buttons, each exposed as a typed field. Every inflate or bind overload leads to the
 * constructor. The constructor looks up all twelve child views in one mapBindings pass, clears the
 * root's tag and marks the binding dirty. The binding has no expressions, so nothing here writes
 * to the views. mDirtyFlags, set by invalidateAll and cleared by executeBindings under the
 * instance lock, is its only state.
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
 * Binding for r_exam: one exam or declared result row with its two buttons.
 */
public class RExamBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids take slots 1 to 12; btnJoin, put last, is read from slot 12, and slot 0 stays
        // for the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.txtSubject, 2);
        sViewsWithIds.put(R.id.txtClass, 3);
        sViewsWithIds.put(R.id.txtExamCode, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtTime, 6);
        sViewsWithIds.put(R.id.txtTotalTime, 7);
        sViewsWithIds.put(R.id.txtExamString, 8);
        sViewsWithIds.put(R.id.txtMarks, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.btnViewReport, 11);
        sViewsWithIds.put(R.id.btnJoin, 12);
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnJoin;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnViewReport;
    @NonNull
    public final android.widget.TextView txtClass;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtExamCode;
    @NonNull
    public final android.widget.TextView txtExamString;
    @NonNull
    public final android.widget.TextView txtMarks;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final android.widget.TextView txtSubject;
    @NonNull
    public final android.widget.TextView txtTime;
    @NonNull
    public final android.widget.TextView txtTotalTime;
    @NonNull
    public final android.view.View view2;
    /**
     * The root card is kept private and is used only in the constructor to clear its tag.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public RExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root in slot 0 plus the twelve ids above. Each cast below must match the
        // view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.txtName = (android.widget.TextView) bindings[1];
        this.txtSubject = (android.widget.TextView) bindings[2];
        this.txtClass = (android.widget.TextView) bindings[3];
        this.txtExamCode = (android.widget.TextView) bindings[4];
        this.txtDate = (android.widget.TextView) bindings[5];
        this.txtTime = (android.widget.TextView) bindings[6];
        this.txtTotalTime = (android.widget.TextView) bindings[7];
        this.txtExamString = (android.widget.TextView) bindings[8];
        this.txtMarks = (android.widget.TextView) bindings[9];
        this.view2 = (android.view.View) bindings[10];
        this.btnViewReport = (com.google.android.material.button.MaterialButton) bindings[11];
        this.btnJoin = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // With its layout tag cleared, this root can no longer be handed to bind, which would now
        // throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed, so this stays true from construction until
            // executeBindings has run once.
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
        // The super call registered zero observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does; none of the twelve views gets a value from
            // this class.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RExamBinding>inflate(inflater, R.layout.r_exam, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.r_exam, null, false), bindingComponent);
    }

    @NonNull
    public static RExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RExamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, or for one already bound and stripped of its tag.
        if (!"layout/r_exam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RExamBinding(bindingComponent, view);
    }
}
