/*
 * Binds the student report row: a private RelativeLayout root with the student's name, a rank text
 * view and a status image. A view is accepted only when its root tag names r_student_report. The
 * constructor then maps three children by id into four slots and asks for a rebind. No variables
 * are held, so a rebind only resets the dirty flag.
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

public class RStudentReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView imgQueStatus;
    /**
     * The root from slot 0 is kept private; outside code uses getRoot() or the three public
     * children.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * It is -1 while the views are being mapped, and 1 once invalidateAll runs; 0 means no rebind
     * is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final AppCompatTextView txtRank;
    @NonNull
    public final AppCompatTextView txtStudentName;

    @NonNull
    public static RStudentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates a detached copy of the row, then hands it to bind for the tag check.
        return bind(inflater.inflate(R.layout.r_student_report, null, false), component);
    }

    @NonNull
    public static RStudentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root, and the root view of the binding is
        // still this row.
        return (RStudentReportBinding) DataBindingUtil.inflate(inflater, R.layout.r_student_report, root, attachToRoot, component);
    }

    @NonNull
    public static RStudentReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged layout/r_student_report_0 passes; a missing or different tag throws.
        if ("layout/r_student_report_0".equals(view.getTag())) {
            return new RStudentReportBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Slots: txtStudentName to 1, txtRank to 2, imgQueStatus to 3, with 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtStudentName, 1);
        sViewsWithIds.put(R.id.txtRank, 2);
        sViewsWithIds.put(R.id.imgQueStatus, 3);
    }

    public RStudentReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 4 = 3 mapped ids + 1 root. Adding an id means raising this count and mapping the new id
        // to slot 4.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgQueStatus = (AppCompatImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root tag is cleared, so that setRootTag can put this binding there.
        this.mboundView0.setTag((Object) null);
        this.txtRank = (AppCompatTextView) bindings[2];
        this.txtStudentName = (AppCompatTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks everything dirty; there is no finer-grained bit because nothing is
            // bound.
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
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since no observable is registered.
        return false;
    }
}
