/*
 * Binds a small summary row made of a root row, a progress bar and two text views, with no
 * variables, no includes and nothing to observe. mapBindings fills 4 slots: slot 0 is the root
 * row, and ids map the other three views to slots 1 to 3. The constructor fills the fields and
 * invalidates once, and executeBindings then only clears the flag. The static inflate and bind
 * methods funnel into the constructor after checking the root's layout tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RQueSummaryBinding extends ViewDataBinding {
    /**
     * Set to null in the static block because this layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mainRow;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final AppCompatTextView txtPrFirst;
    @NonNull
    public final AppCompatTextView txtQueIndex;
    /**
     * 1L is the full-invalidation bit and 0 means clean, guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public RQueSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local slots, since nothing is observed.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 4 slots: the root at 0 plus three id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mainRow = (RelativeLayout) bindings[0];
        // Clears the mapping marker on the root row before setRootTag attaches this binding.
        this.mainRow.setTag((Object) null);
        this.progressDownload = (ProgressBar) bindings[1];
        this.txtPrFirst = (AppCompatTextView) bindings[2];
        this.txtQueIndex = (AppCompatTextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no child binding, a zero flag means nothing is pending.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock; no view values are set.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static RQueSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return RQueSummaryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (RQueSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.r_que_summary, root, attachToRoot, component);
    }

    @NonNull
    public static RQueSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return RQueSummaryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent and then passed through bind, so the tag check runs.
        return RQueSummaryBinding.bind(inflater.inflate(R.layout.r_que_summary, (ViewGroup) null, false), component);
    }

    @NonNull
    public static RQueSummaryBinding bind(@NonNull View view) {
        return RQueSummaryBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws unless the root carries layout/r_que_summary_0, for instance when a question card
        // view is passed in.
        if (!"layout/r_que_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RQueSummaryBinding(component, view);
    }

    static {
        // A null sIncludes tells mapBindings there are no includes to expand.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        RQueSummaryBinding.sViewsWithIds.put(R.id.progressDownload, 1);
        RQueSummaryBinding.sViewsWithIds.put(R.id.txtPrFirst, 2);
        RQueSummaryBinding.sViewsWithIds.put(R.id.txtQueIndex, 3);
    }
}
