/*
 * Holds typed references to the views of the activity_question_summary layout and to two nested
 * bindings: activity_header inside the toolbar and activity_no_record inside a RelativeLayout. The
 * constructor maps the view tree into a 14-slot array, casts each slot to a field, and registers
 * both nested bindings as contained so their changes flow back here. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and then on
 * includeHeader and includeBinding, in that order. mDirtyFlags keeps one bit for each nested
 * binding plus one invalidate-all bit, and it is read and written only inside synchronized blocks.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

public class ActivityQuestionSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialCardView cardAnswer;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @Nullable
    public final ActivityHeaderBinding includeHeader;
    @NonNull
    public final ProgressBar prQuestion;
    @NonNull
    public final ProgressBar prStudent;
    @NonNull
    public final RecyclerView rvQueDetail;
    @NonNull
    public final RecyclerView rvQuesSummary;
    @NonNull
    public final RecyclerView rvUser;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView txtLbl;
    @NonNull
    public final AppCompatTextView txtUserChooseOption;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;

    static {
        // Slot 1, the toolbar, contains the activity_header include bound to slot 3. Slot 2, a
        // RelativeLayout, contains the activity_no_record include bound to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"activity_header"}, new int[] {3}, new int[] {R.layout.activity_header});
        sIncludes.setIncludes(2, new String[] {"activity_no_record"}, new int[] {4}, new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 are found by id, while slot 0 is the root LinearLayoutCompat found by its
        // layout tag.
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.rvQueDetail, 6);
        sViewsWithIds.put(R.id.cardAnswer, 7);
        sViewsWithIds.put(R.id.txtLbl, 8);
        sViewsWithIds.put(R.id.txtUserChooseOption, 9);
        sViewsWithIds.put(R.id.prQuestion, 10);
        sViewsWithIds.put(R.id.rvQuesSummary, 11);
        sViewsWithIds.put(R.id.prStudent, 12);
        sViewsWithIds.put(R.id.rvUser, 13);
    }

    public ActivityQuestionSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observed local fields: 0 is includeHeader and 1 is includeBinding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The array holds 14 slots, one more than the highest slot number, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, ActivityQuestionSummaryBinding.sIncludes, ActivityQuestionSummaryBinding.sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        this.cardAnswer = (MaterialCardView) bindings[7];
        this.includeBinding = (ActivityNoRecordBinding) bindings[4];
        // Contained nested bindings hand their rebind requests to this binding, so one pass
        // updates all three.
        this.setContainedBinding(this.includeBinding);
        this.includeHeader = (ActivityHeaderBinding) bindings[3];
        this.setContainedBinding(this.includeHeader);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root and the two include parents carried tags that mapBindings used to find them,
        // and clearing those tags frees them. The root's tag is also what bind checks, so a bound
        // root no longer passes that check.
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag((Object)null);
        this.prQuestion = (ProgressBar) bindings[10];
        this.prStudent = (ProgressBar) bindings[12];
        this.rvQueDetail = (RecyclerView) bindings[6];
        this.rvQuesSummary = (RecyclerView) bindings[11];
        this.rvUser = (RecyclerView) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag((Object)null);
        this.txtLbl = (AppCompatTextView) bindings[8];
        this.txtUserChooseOption = (AppCompatTextView) bindings[9];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit values are 1 for a header change, 2 for a no-record include change and 4 for
            // invalidate everything. Assigning 4 replaces the narrower bits, which it covers.
            this.mDirtyFlags = 4L;
        }
        // Each nested binding keeps its own flags and must be invalidated itself, the header first
        // and then the no-record include.
        this.includeHeader.invalidateAll();
        this.includeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true if this binding or either nested binding has work pending, and
            // the nested checks run outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings are given the same lifecycle owner as this one.
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Dispatches by the local field id registered through the super constructor, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncludeHeader((ActivityHeaderBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeIncludeBinding((ActivityNoRecordBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncludeHeader(@Nullable ActivityHeaderBinding activityHeaderBinding, int fieldId) {
        // fieldId 0 means every property of the header binding changed. For example, flags 0
        // become 1, or flags 2 become 3 when the other include is already dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeBinding(@Nullable ActivityNoRecordBinding activityNoRecordBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 2 for the no-record include, so with the header bit already set, flags
                // 1 become 3.
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change arriving mid-pass marks
            // the binding dirty again.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This layout binds no expressions itself, so the pass runs the header's pending bindings
        // and then the no-record include's.
        this.executeBindingsOn(this.includeHeader);
        this.executeBindingsOn(this.includeBinding);
    }

    @NonNull
    public static ActivityQuestionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and builds the binding from the layout's tag, and
        // attachToRoot decides whether the view is added to root.
        return (ActivityQuestionSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_question_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQuestionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout parameters from a parent, and then
        // binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_question_summary, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQuestionSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQuestionSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than layout/activity_question_summary_0 means the view was not inflated
        // from this layout, and a RuntimeException naming that tag follows.
        if ("layout/activity_question_summary_0".equals(view.getTag())) {
            return new ActivityQuestionSummaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success for any variable id.
        return true;
    }
}
