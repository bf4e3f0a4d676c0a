/*
 * Wraps the inflated practice-question layout so callers get typed fields for each view instead of
 * looking views up by id. The static inflate and bind factories check the root view's tag and call
 * the constructor. The constructor pulls every view and nested include binding out of a 28-slot
 * array built by mapBindings. The object then tracks a dirty-flag word shared with its six nested
 * include bindings. Invalidation, pending-binding checks, lifecycle owners and binding execution
 * are passed on to each include in turn. The layout's own views carry no bound expressions, so a
 * rebind only runs the includes' pending work.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Slot numbers are fixed. Slot 0 is the root, slots 1 and 2 are the two tag-cleared containers,
 * slots 3 to 8 hold the include bindings, and slots 9 to 27 hold the views found by id, so every
 * cast in the constructor must agree with the static tables.
 */
public class FragmentPracticeQuestionBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which include layouts to inflate and bind inside which container slot, and
     * which slots receive their bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot it lands in, so the constructor can cast bindings[n] to the
     * matching view type.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnFilter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnSorting;
    @NonNull
    public final com.google.android.material.card.MaterialCardView clStatus;
    /**
     * Bound from slot 8, the single include placed inside the container in slot 2.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    /**
     * The five practice includes all use the same layout and sit in slots 3 to 7 inside the
     * container in slot 1; the field names, not the layout, tell them apart.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeHelp;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeHowToUse;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeNoteBook;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includePractice;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeRevise;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linShowAnswer;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPracticeStatus;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat swOnOff;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtFilterName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblNotAns;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblRightAns;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblWromgAns;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtNotAns;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPercentage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtRightAns;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtStatusName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTotalQue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtWromgAns;
    /**
     * Holds the five practice includes; kept only so its tag can be cleared after mapping.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Bits 0x1 to 0x20 mark which include reported a change, and 0x40 marks a full invalidation;
     * starting at all ones makes the binding read as pending until the first execution clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size must match the 28 passed to mapBindings, one entry per slot from 0 to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Parent slot 1 gets five copies of the same include, written to slots 3, 4, 5, 6 and 7 in
        // that order; the constructor reads them back as noteBook 3, revise 4, practice 5, help 6
        // and howToUse 7.
        sIncludes.setIncludes(1, new String[]{"custom_for_practise", "custom_for_practise", "custom_for_practise", "custom_for_practise", "custom_for_practise"}, new int[]{3, 4, 5, 6, 7}, new int[]{com.solvirix.scientificstudy.R.layout.custom_for_practise, com.solvirix.scientificstudy.R.layout.custom_for_practise, com.solvirix.scientificstudy.R.layout.custom_for_practise, com.solvirix.scientificstudy.R.layout.custom_for_practise, com.solvirix.scientificstudy.R.layout.custom_for_practise});
        // Parent slot 2 gets the one no-record include, written to slot 8.
        sIncludes.setIncludes(2, new String[]{"activity_no_record"}, new int[]{8}, new int[]{com.solvirix.scientificstudy.R.layout.activity_no_record});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 9 through 27 without gaps, directly after the last include slot.
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.clStatus, 9);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.title, 10);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.progress, 11);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtPercentage, 12);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtStatusName, 13);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.rvPracticeStatus, 14);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtRightAns, 15);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtLblRightAns, 16);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtWromgAns, 17);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtLblWromgAns, 18);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtNotAns, 19);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtLblNotAns, 20);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtTotalQue, 21);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.btnSorting, 22);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.btnFilter, 23);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtFilterName, 24);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.linShowAnswer, 25);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.swOnOff, 26);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.recyclerview, 27);
    }

    public FragmentPracticeQuestionBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 6 reserves six observed local fields, one per include, matching cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree from root and fills a 28-entry array using the tags, the include
        // table and the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnFilter = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.btnSorting = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.clStatus = (com.google.android.material.card.MaterialCardView) bindings[9];
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[8];
        // Registers the include as a child so its changes and lifecycle owner reach it through
        // this binding.
        this.setContainedBinding(this.includeBinding);
        this.includeHelp = (com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) bindings[6];
        this.setContainedBinding(this.includeHelp);
        this.includeHowToUse = (com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) bindings[7];
        this.setContainedBinding(this.includeHowToUse);
        this.includeNoteBook = (com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) bindings[3];
        this.setContainedBinding(this.includeNoteBook);
        this.includePractice = (com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) bindings[5];
        this.setContainedBinding(this.includePractice);
        this.includeRevise = (com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) bindings[4];
        this.setContainedBinding(this.includeRevise);
        this.linShowAnswer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[25];
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        // Clears the tag this container carried, now that its view has been captured in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.progress = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11];
        this.recyclerview = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.rvPracticeStatus = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.swOnOff = (androidx.appcompat.widget.SwitchCompat) bindings[26];
        // Slot 0 is the root view itself.
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.txtFilterName = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        this.txtLblNotAns = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.txtLblRightAns = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.txtLblWromgAns = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.txtNotAns = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.txtPercentage = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.txtRightAns = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.txtStatusName = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.txtTotalQue = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.txtWromgAns = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        // Stores this binding on the root view so it can later be found from the view.
        this.setRootTag(root);
        // binding invalidateAll
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single include bits already set are replaced by the
            // full-invalidation bit.
            mDirtyFlags = 0x40L;
        }
        this.includeNoteBook.invalidateAll();
        this.includeRevise.invalidateAll();
        this.includePractice.invalidateAll();
        this.includeHelp.invalidateAll();
        this.includeHowToUse.invalidateAll();
        this.includeBinding.invalidateAll();
        // Called after the includes are invalidated, so the scheduled pass sees all of them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoteBook.hasPendingBindings()) {
            return true;
        }
        if (includeRevise.hasPendingBindings()) {
            return true;
        }
        if (includePractice.hasPendingBindings()) {
            return true;
        }
        if (includeHelp.hasPendingBindings()) {
            return true;
        }
        if (includeHowToUse.hasPendingBindings()) {
            return true;
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNoteBook.setLifecycleOwner(lifecycleOwner);
        includeRevise.setLifecycleOwner(lifecycleOwner);
        includePractice.setLifecycleOwner(lifecycleOwner);
        includeHelp.setLifecycleOwner(lifecycleOwner);
        includeHowToUse.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeNoteBook((com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) object, fieldId);
            case 1:
                return onChangeIncludePractice((com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) object, fieldId);
            case 2:
                return onChangeIncludeRevise((com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) object, fieldId);
            case 3:
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
            case 4:
                return onChangeIncludeHowToUse((com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) object, fieldId);
            case 5:
                return onChangeIncludeHelp((com.solvirix.scientificstudy.databinding.CustomForPractiseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeNoteBook(com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeNoteBook, int fieldId) {
        // Only a change reported with fieldId 0 sets the bit and asks for a rebind; any other
        // fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludePractice(com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includePractice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeRevise(com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeRevise, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeHowToUse(com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeHowToUse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeHelp(com.solvirix.scientificstudy.databinding.CustomForPractiseBinding includeHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so changes arriving during the pass set fresh
        // bits for the next one. The copied value is not read afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings; this layout has no expressions of its own to
        // apply.
        executeBindingsOn(includeNoteBook);
        executeBindingsOn(includeRevise);
        executeBindingsOn(includePractice);
        executeBindingsOn(includeHelp);
        executeBindingsOn(includeHowToUse);
        executeBindingsOn(includeBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding)androidx.databinding.DataBindingUtil.<com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.fragment_practice_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.fragment_practice_question, null, false), bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout must carry this exact tag; any other view, or one with no tag,
        // throws before a binding is made.
        if (!"layout/fragment_practice_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding(bindingComponent, view);
    }
}
