/*
 * Connects the add-class screen's views to an AddClassViewModel in both directions. Six string
 * ObservableFields from the view model are pushed into six text inputs, and edits in those inputs
 * are written back. Every change source (invalidateAll, setViewModel and the field callbacks in
 * onFieldChange) only sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes a
 * snapshot of the bits, clears them and touches only the views whose bits are set. The six inverse
 * listeners read mViewModel each time they run, so swapping the view model needs no re-wiring of
 * the text watchers.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.classroom.viewmodel.AddClassViewModel;

/**
 * Slots 0–6 of the bindings array hold the root and the six edit texts that take part in binding;
 * slots 7–24 hold the plain views listed in sViewsWithIds.
 */
public class ActivityAddClassBinding extends ViewDataBinding {
    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to its fixed slot in the bindings array the constructor reads from.
     * Slots 0–6 are absent here because the constructor takes them directly and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.constraint_layout, 10);
        sViewsWithIds.put(R.id.spClass, 11);
        sViewsWithIds.put(R.id.spSubject, 12);
        sViewsWithIds.put(R.id.tvStartDate, 13);
        sViewsWithIds.put(R.id.startTime, 14);
        sViewsWithIds.put(R.id.tvEndTime, 15);
        sViewsWithIds.put(R.id.tvVideoLink, 16);
        sViewsWithIds.put(R.id.desc, 17);
        sViewsWithIds.put(R.id.tvRepeatDate, 18);
        sViewsWithIds.put(R.id.rvDays, 19);
        sViewsWithIds.put(R.id.txtLblOtherClass, 20);
        sViewsWithIds.put(R.id.rvOtherClass, 21);
        sViewsWithIds.put(R.id.chUpdateAllClass, 22);
        sViewsWithIds.put(R.id.saveBtn, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chUpdateAllClass;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat constraintLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout desc;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText descEd;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtEndTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtRepeatDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtStartDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtStartTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtVideoLink;
    /**
     * Root coordinator layout in slot 0; it stays private because callers reach it through the
     * binding root.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvDays;
    @NonNull
    public final RecyclerView rvOtherClass;
    @NonNull
    public final MaterialButton saveBtn;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final Spinner spClass;
    @NonNull
    public final Spinner spSubject;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout startTime;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvEndTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvRepeatDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvStartDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvVideoLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblOtherClass;
    // variables
    @Nullable
    private AddClassViewModel mViewModel;
    // listeners
    private androidx.databinding.InverseBindingListener descEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when descEd's text changes and copies the current text into viewModel.classNote. If
        // no view model is set, or its classNote is null, the edit is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.classNote.get()
            //         is viewModel.classNote.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descEd);
            // localize variables for thread safety
            // viewModel.classNote != null
            boolean viewModelClassNoteJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.classNote
            androidx.databinding.ObservableField<java.lang.String> viewModelClassNote = null;
            // viewModel
            AddClassViewModel viewModel = mViewModel;


            // mViewModel was copied into a local once above, so this check and the later
            // getClassNote call act on the same object even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClassNote = viewModel.getClassNote();

                viewModelClassNoteJavaLangObjectNull = (viewModelClassNote) != (null);
                if (viewModelClassNoteJavaLangObjectNull) {




                    // Setting the field notifies its observers, which brings this binding back
                    // through onFieldChange case 2 (bit 0x4). The next pass then writes this same
                    // string into descEd.
                    viewModelClassNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the note listener, but for edtEndTime and viewModel.endTime; the write-back
     * comes in through onFieldChange case 4 (bit 0x10).
     */
    private androidx.databinding.InverseBindingListener edtEndTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endTime.get()
            //         is viewModel.endTime.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEndTime);
            // localize variables for thread safety
            // viewModel.endTime
            androidx.databinding.ObservableField<java.lang.String> viewModelEndTime = null;
            // viewModel.endTime != null
            boolean viewModelEndTimeJavaLangObjectNull = false;
            // viewModel
            AddClassViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndTime = viewModel.getEndTime();

                viewModelEndTimeJavaLangObjectNull = (viewModelEndTime) != (null);
                if (viewModelEndTimeJavaLangObjectNull) {




                    // A null field or view model above means the typed end time is kept only in
                    // the view.
                    viewModelEndTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies edtRepeatDate's text into viewModel.repeatDate; the observer echo arrives as local
     * field 5 (bit 0x20).
     */
    private androidx.databinding.InverseBindingListener edtRepeatDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatDate.get()
            //         is viewModel.repeatDate.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtRepeatDate);
            // localize variables for thread safety
            // viewModel.repeatDate
            androidx.databinding.ObservableField<java.lang.String> viewModelRepeatDate = null;
            // viewModel.repeatDate != null
            boolean viewModelRepeatDateJavaLangObjectNull = false;
            // viewModel
            AddClassViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepeatDate = viewModel.getRepeatDate();

                viewModelRepeatDateJavaLangObjectNull = (viewModelRepeatDate) != (null);
                if (viewModelRepeatDateJavaLangObjectNull) {




                    viewModelRepeatDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies edtStartDate's text into viewModel.startDate; the observer echo arrives as local
     * field 0 (bit 0x1).
     */
    private androidx.databinding.InverseBindingListener edtStartDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startDate.get()
            //         is viewModel.startDate.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtStartDate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddClassViewModel viewModel = mViewModel;
            // viewModel.startDate
            androidx.databinding.ObservableField<java.lang.String> viewModelStartDate = null;
            // viewModel.startDate != null
            boolean viewModelStartDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartDate = viewModel.getStartDate();

                viewModelStartDateJavaLangObjectNull = (viewModelStartDate) != (null);
                if (viewModelStartDateJavaLangObjectNull) {




                    viewModelStartDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies edtStartTime's text into viewModel.startTime; the observer echo arrives as local
     * field 1 (bit 0x2).
     */
    private androidx.databinding.InverseBindingListener edtStartTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startTime.get()
            //         is viewModel.startTime.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtStartTime);
            // localize variables for thread safety
            // viewModel
            AddClassViewModel viewModel = mViewModel;
            // viewModel.startTime
            androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startTime != null
            boolean viewModelStartTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTime) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    viewModelStartTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies edtVideoLink's text into viewModel.videoConfLink; the observer echo arrives as local
     * field 3 (bit 0x8).
     */
    private androidx.databinding.InverseBindingListener edtVideoLinkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.videoConfLink.get()
            //         is viewModel.videoConfLink.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtVideoLink);
            // localize variables for thread safety
            // viewModel
            AddClassViewModel viewModel = mViewModel;
            // viewModel.videoConfLink != null
            boolean viewModelVideoConfLinkJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.videoConfLink
            androidx.databinding.ObservableField<java.lang.String> viewModelVideoConfLink = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVideoConfLink = viewModel.getVideoConfLink();

                viewModelVideoConfLinkJavaLangObjectNull = (viewModelVideoConfLink) != (null);
                if (viewModelVideoConfLinkJavaLangObjectNull) {




                    viewModelVideoConfLink.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Called only from bind after the root tag has been checked. The root must already hold the
     * full view tree so every slot can be filled.
     */
    public ActivityAddClassBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 matches the six local field ids 0–5 used by updateRegistration in executeBindings
        // and by the switch in onFieldChange.
        super(bindingComponent, root, 6);
        // 25 is the array size, covering slot 0 (root), slots 1–6 (edit texts) and slots 7–24 from
        // sViewsWithIds. A view missing from the layout would leave its slot null, and the
        // @NonNull field would then hold null.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[7];
        this.chUpdateAllClass = (androidx.appcompat.widget.AppCompatCheckBox) bindings[22];
        this.constraintLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[10];
        this.desc = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.descEd = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        // Each bound view has its tag cleared after lookup, the same as for the root below.
        this.descEd.setTag(null);
        this.edtEndTime = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.edtEndTime.setTag(null);
        this.edtRepeatDate = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.edtRepeatDate.setTag(null);
        this.edtStartDate = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.edtStartDate.setTag(null);
        this.edtStartTime = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.edtStartTime.setTag(null);
        this.edtVideoLink = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.edtVideoLink.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[24];
        this.rvDays = (RecyclerView) bindings[19];
        this.rvOtherClass = (RecyclerView) bindings[21];
        this.saveBtn = (MaterialButton) bindings[23];
        this.scroll = (NestedScrollView) bindings[9];
        this.spClass = (Spinner) bindings[11];
        this.spSubject = (Spinner) bindings[12];
        this.startTime = (com.google.android.material.textfield.TextInputLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[8];
        this.tvEndTime = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.tvRepeatDate = (com.google.android.material.textfield.TextInputLayout) bindings[18];
        this.tvStartDate = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.tvVideoLink = (com.google.android.material.textfield.TextInputLayout) bindings[16];
        this.txtLblOtherClass = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        // The binding is tied to the root first and the full refresh is scheduled afterwards. This
        // order makes the first executeBindings pass fill every text field and attach all six
        // watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh bit
     * 0x80. Every mask in executeBindings contains 0x80, so this one bit still re-reads every
     * field; for example 0x80 & 0xc1 = 0x80, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. mDirtyFlags starts as all ones, so this
     * is true until the first executeBindings pass.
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
     * Accepts only the variable id 117 and returns false for every other id, so a caller can tell
     * that this layout has no such variable. Passing an object that is not an AddClassViewModel
     * for id 117 fails with a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setViewModel((AddClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x40 is set so the next pass reads the new model. Bit 0x40 is
     * in all six per-field masks, so every field is re-read and re-registered. Bit 0x80 is not
     * set, so the text watchers are not attached again; the listeners pick up the new model on
     * their own when they next run.
     */
    public void setViewModel(@Nullable AddClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding know the viewModel property changed, before the rebind is
        // queued.
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Nullable
    public AddClassViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 startDate, 1
     * startTime, 2 classNote, 3 videoConfLink, 4 endTime, 5 repeatDate. An unknown slot returns
     * false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelClassNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoConfLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRepeatDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1 so the next pass refreshes edtStartDate
     * only. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelStartDate(androidx.databinding.ObservableField<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so only the startTime read and the edtStartTime text are redone.
     */
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, so only the classNote read and the descEd text are redone.
     */
    private boolean onChangeViewModelClassNote(androidx.databinding.ObservableField<java.lang.String> ViewModelClassNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, so only the videoConfLink read and the edtVideoLink text are redone.
     */
    private boolean onChangeViewModelVideoConfLink(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoConfLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, so only the endTime read and the edtEndTime text are redone.
     */
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, so only the repeatDate read and the edtRepeatDate text are redone.
     */
    private boolean onChangeViewModelRepeatDate(androidx.databinding.ObservableField<java.lang.String> ViewModelRepeatDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. The values are read first and the views are written
     * afterwards, with each block guarded by the same bit mask in both halves.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStartTimeGet = null;
        java.lang.String viewModelClassNoteGet = null;
        java.lang.String viewModelVideoConfLinkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndTime = null;
        java.lang.String viewModelEndTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelClassNote = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRepeatDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoConfLink = null;
        java.lang.String viewModelRepeatDateGet = null;
        AddClassViewModel viewModel = mViewModel;

        // 0xff covers all eight flag bits; with nothing dirty, no reads happen and every later
        // mask test also fails.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 7 (full refresh), bit 6 (view model swapped) and bit 0 (startDate
            // changed). For example, a lone startDate change gives 0x1 & 0xc1 = 0x1, so this block
            // and the edtStartDate write run while the other five are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    // Registration runs even when the field is null, so observing slot 0 follows
                    // the current view model and passing null drops the old observer. Slot 0 here
                    // must match case 0 in onFieldChange.
                    updateRegistration(0, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
            }
            // 0xc2 adds bit 1 to the shared bits 6 and 7; the startTime field is observed in slot
            // 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                    }
                    updateRegistration(1, viewModelStartTime);


                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.get()
                        viewModelStartTimeGet = viewModelStartTime.get();
                    }
            }
            // 0xc4 adds bit 2; classNote is observed in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classNote
                        viewModelClassNote = viewModel.getClassNote();
                    }
                    updateRegistration(2, viewModelClassNote);


                    if (viewModelClassNote != null) {
                        // read viewModel.classNote.get()
                        viewModelClassNoteGet = viewModelClassNote.get();
                    }
            }
            // 0xc8 adds bit 3; videoConfLink is observed in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoConfLink
                        viewModelVideoConfLink = viewModel.getVideoConfLink();
                    }
                    updateRegistration(3, viewModelVideoConfLink);


                    if (viewModelVideoConfLink != null) {
                        // read viewModel.videoConfLink.get()
                        viewModelVideoConfLinkGet = viewModelVideoConfLink.get();
                    }
            }
            // 0xd0 is bits 7, 6 and 4; endTime is observed in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                    }
                    updateRegistration(4, viewModelEndTime);


                    if (viewModelEndTime != null) {
                        // read viewModel.endTime.get()
                        viewModelEndTimeGet = viewModelEndTime.get();
                    }
            }
            // 0xe0 is bits 7, 6 and 5; repeatDate is observed in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatDate
                        viewModelRepeatDate = viewModel.getRepeatDate();
                    }
                    updateRegistration(5, viewModelRepeatDate);


                    if (viewModelRepeatDate != null) {
                        // read viewModel.repeatDate.get()
                        viewModelRepeatDateGet = viewModelRepeatDate.get();
                    }
            }
        }
        // This write uses the same mask as its read. If the mask differed, the text box would get
        // the still-null local and be blanked. With no view model, the local does stay null and
        // the field is written with null.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descEd, viewModelClassNoteGet);
        }
        // The six watchers are attached only on bit 0x80, which invalidateAll and the all-ones
        // start value set. Attaching them again on every field change would be redundant, because
        // each listener looks up mViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descEdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEndTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEndTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRepeatDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRepeatDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtStartDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtStartDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtStartTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtStartTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtVideoLink, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtVideoLinkandroidTextAttrChanged);
        }
        // The edtEndTime text is refreshed for masks 0xd0, which matches the endTime read block.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEndTime, viewModelEndTimeGet);
        }
        // The edtRepeatDate text is refreshed for masks 0xe0, which matches the repeatDate read
        // block.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRepeatDate, viewModelRepeatDateGet);
        }
        // The edtStartDate text is refreshed for masks 0xc1, which matches the startDate read
        // block.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtStartDate, viewModelStartDateGet);
        }
        // The edtStartTime text is refreshed for masks 0xc2, which matches the startTime read
        // block.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtStartTime, viewModelStartTimeGet);
        }
        // The edtVideoLink text is refreshed for masks 0xc8, which matches the videoConfLink read
        // block.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtVideoLink, viewModelVideoConfLinkGet);
        }
    }

    /**
     * Inflates R.layout.activity_add_class into an optional parent using the app's default binding
     * component.
     */
    @NonNull
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Leaves inflation and the binding lookup to DataBindingUtil, with an explicit component that
     * may be null.
     */
    @NonNull
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddClassBinding>inflate(inflater, R.layout.activity_add_class, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the result is a detached tree. It
     * then goes through bind, which checks the root tag.
     */
    @NonNull
    public static ActivityAddClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_class, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static ActivityAddClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view's tag must equal the layout tag string checked below; any other tag, including
     * null, throws a RuntimeException showing the tag it found. Only a matching root reaches the
     * constructor.
     */
    @NonNull
    public static ActivityAddClassBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddClassBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startDate
        flag 1 (0x2L): viewModel.startTime
        flag 2 (0x4L): viewModel.classNote
        flag 3 (0x8L): viewModel.videoConfLink
        flag 4 (0x10L): viewModel.endTime
        flag 5 (0x20L): viewModel.repeatDate
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
