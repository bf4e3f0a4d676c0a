/*
 * Gives typed access to the views of the r_student_summary layout: a row holding three text views
 * and an image, followed by an ExpandableRecyclerView. A caller gets an instance from one of the
 * static inflate methods or from bind on a view that is already inflated. The constructor looks up
 * each view by id once and keeps it in a final field. The layout declares no variables, so the
 * dirty-flag cycle only sets and clears one bit: invalidateAll sets it and executeBindings clears
 * it, and no view is ever written.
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
 * Binding for the r_student_summary layout. It holds no variables, so it only gives typed access to the
 * views that carry ids.
 */
public class RStudentSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so numbering starts at 1, and the size passed to mapBindings (7) must be one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRow, 1);
        sViewsWithIds.put(R.id.txtStudentName, 2);
        sViewsWithIds.put(R.id.txtDate, 3);
        sViewsWithIds.put(R.id.txtRank, 4);
        sViewsWithIds.put(R.id.imgQueStatus, 5);
        sViewsWithIds.put(R.id.exRvAnswer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mainRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtStudentName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRank;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgQueStatus;
    @NonNull
    public final pokercc.android.expandablerecyclerview.ExpandableRecyclerView exRvAnswer;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public RStudentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills the 7-slot array. For example, the view
        // with id txtRank is found through sViewsWithIds and stored at bindings[4], which is why
        // its cast below reads index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later static bind call on this same view fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.mainRow = (android.widget.RelativeLayout) bindings[1];
        this.txtStudentName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.txtDate = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtRank = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.imgQueStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.exRvAnswer = (pokercc.android.expandablerecyclerview.ExpandableRecyclerView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings instead of running it here; until it runs,
        // hasPendingBindings returns true.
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
        // Returns true for any id although nothing is stored, because the layout has no variables
        // to receive a value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: with no expressions there is nothing to write
            // into the views, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RStudentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<RStudentSummaryBinding>inflate(inflater, R.layout.r_student_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller attaches it.
        return DataBindingUtil.<RStudentSummaryBinding>inflate(inflater, R.layout.r_student_summary, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from r_student_summary whose tag an earlier binding has not
        // cleared. Any other view, including one with a null tag, raises a RuntimeException naming
        // the tag it found.
        if (!"layout/r_student_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RStudentSummaryBinding(bindingComponent, view);
    }
}
