/*
 * Binds the bs_fr_report_to_admin layout to typed fields: a header row, a label, a spinner, a
 * description input, a submit button and a progress bar. Callers enter through inflate or bind,
 * and both end in the constructor after the root's layout tag is checked. mapBindings fills an
 * eight-slot array in one tree walk, and each public field is cast from its slot. The dirty flag,
 * read and written only while holding the instance lock, tracks a pending pass that writes nothing
 * to the views.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class BsFrReportToAdminBinding extends ViewDataBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view ID its array slot, from 1 up to 7, and leaves slot 0 for the FrameLayout
     * root.
     */
    @Nullable
    private final static SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor casts by these same numbers; changing one without the other mixes up
        // fields or throws ClassCastException.
        sViewsWithIds.put(R.id.broadcastMsgRow, 1);
        sViewsWithIds.put(R.id.txtHeader, 2);
        sViewsWithIds.put(R.id.txtLbl, 3);
        sViewsWithIds.put(R.id.spFlag, 4);
        sViewsWithIds.put(R.id.edtDescription, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.pb, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LinearLayoutCompat broadcastMsgRow;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final AppCompatEditText edtDescription;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final Spinner spFlag;
    @NonNull
    public final AppCompatTextView txtHeader;
    @NonNull
    public final AppCompatTextView txtLbl;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    public BsFrReportToAdminBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 covers slot 0 for the root and slots 1 to 7 for the IDs above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.broadcastMsgRow = (LinearLayoutCompat) bindings[1];
        this.btnSubmit = (AppCompatButton) bindings[6];
        this.edtDescription = (AppCompatEditText) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.pb = (ProgressBar) bindings[7];
        this.spFlag = (Spinner) bindings[4];
        this.txtHeader = (AppCompatTextView) bindings[2];
        this.txtLbl = (AppCompatTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone marks a pending pass; requestRebind then schedules executeBindings to
            // clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id by returning true and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them to zero inside the lock; there are no expressions to
        // apply afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BsFrReportToAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFrReportToAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BsFrReportToAdminBinding>inflate(inflater, R.layout.bs_fr_report_to_admin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BsFrReportToAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFrReportToAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.bs_fr_report_to_admin, null, false), bindingComponent);
    }

    @NonNull
    public static BsFrReportToAdminBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsFrReportToAdminBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag, including a null tag, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/bs_fr_report_to_admin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsFrReportToAdminBinding(bindingComponent, view);
    }
}
