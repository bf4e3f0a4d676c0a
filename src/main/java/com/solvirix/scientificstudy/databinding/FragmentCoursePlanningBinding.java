/*
 * Holds typed references to the 20 id-bearing views of the fragment_course_planning layout under
 * an outer NestedScrollView: an AppBarLayout, a Toolbar, two image views, three LinearLayoutCompat
 * sections, three TextInputLayout and three TextInputEditText views, two plain edit texts, three
 * text views, a spinner and a button. The static id table assigns each view a slot, mapBindings
 * fills a 21-element array from the root, and the constructor casts every slot into its field
 * once. No expressions are bound: the dirty flags only signal a pending rebind, set by
 * invalidateAll and cleared by executeBindings. Callers obtain instances through the inflate and
 * bind factories, and bind accepts only a view carrying this layout's tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentCoursePlanningBinding extends ViewDataBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow this table; for example R.id.edtStartDate maps to 10, lands in
        // bindings[10] and is cast to TextInputEditText, so adding a view means a new slot here, a
        // larger count in mapBindings and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_today_tab, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imgCancel, 4);
        sViewsWithIds.put(R.id.txtQuestionsType, 5);
        sViewsWithIds.put(R.id.imgHelp, 6);
        sViewsWithIds.put(R.id.txtLblSchedule, 7);
        sViewsWithIds.put(R.id.expSchedule, 8);
        sViewsWithIds.put(R.id.tvStartDate, 9);
        sViewsWithIds.put(R.id.edtStartDate, 10);
        sViewsWithIds.put(R.id.tvEndDate, 11);
        sViewsWithIds.put(R.id.edtEndDate, 12);
        sViewsWithIds.put(R.id.txtLblReview, 13);
        sViewsWithIds.put(R.id.expReview, 14);
        sViewsWithIds.put(R.id.edtSubjectTeacherNote, 15);
        sViewsWithIds.put(R.id.edtReviewNotes, 16);
        sViewsWithIds.put(R.id.tvDateComplation, 17);
        sViewsWithIds.put(R.id.edtDateComplation, 18);
        sViewsWithIds.put(R.id.spShareMode, 19);
        sViewsWithIds.put(R.id.btnAddFolder, 20);
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x1; nonzero means a rebind is pending,
     * and after construction every access is under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnAddFolder;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtDateComplation;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtEndDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtReviewNotes;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtStartDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtSubjectTeacherNote;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat expReview;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat expSchedule;
    /**
     * LinearLayoutCompat at slot 1, the first mapped id.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat fragmentTodayTab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgHelp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spShareMode;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The tv* fields are TextInputLayout containers rather than text views; edtStartDate,
     * edtEndDate and edtDateComplation are the TextInputEditText fields, while edtReviewNotes and
     * edtSubjectTeacherNote are plain AppCompatEditText.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvDateComplation;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvEndDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvStartDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblReview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblSchedule;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;

    /**
     * Slot 0 view; it is absent from sViewsWithIds and kept private.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCoursePlanningBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 21 slots: 0 for the outer NestedScrollView and 1 to 20 from sViewsWithIds, 21
        // being one past slot 20 held by btnAddFolder.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.btnAddFolder = (androidx.appcompat.widget.AppCompatButton) bindings[20];
        this.edtDateComplation = (com.google.android.material.textfield.TextInputEditText) bindings[18];
        this.edtEndDate = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.edtReviewNotes = (androidx.appcompat.widget.AppCompatEditText) bindings[16];
        this.edtStartDate = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.edtSubjectTeacherNote = (androidx.appcompat.widget.AppCompatEditText) bindings[15];
        this.expReview = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        this.expSchedule = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.fragmentTodayTab = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imgHelp = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the outer view's tag once captured; bind() compares that tag with the layout
        // name, so a cleared view would fail the check on a second bind.
        this.mboundView0.setTag(null);
        this.spShareMode = (androidx.appcompat.widget.AppCompatSpinner) bindings[19];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        this.tvDateComplation = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.tvEndDate = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.tvStartDate = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.txtLblReview = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.txtLblSchedule = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        // Records this binding on the root, then invalidateAll marks the one flag and requests the
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag this class uses and asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base was constructed with 0 local fields, so no id reaches a case and false is always
     * returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Stores nothing and returns true whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Example: after construction the flags are 0x1; this run copies 0x1 out under the lock and
     * stores 0, so hasPendingBindings turns false until invalidateAll runs again, and no view
     * values are set along the way.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCoursePlanningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoursePlanningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentCoursePlanningBinding>inflate(inflater, R.layout.fragment_course_planning, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCoursePlanningBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoursePlanningBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_course_planning, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCoursePlanningBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCoursePlanningBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_course_planning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCoursePlanningBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
