/*
 * Holds typed references to the views of the activity_support layout and keeps an included
 * activity_no_record binding in step with it. The two static tables tell mapBindings which of 40
 * slots each view or include lands in. The constructor casts those slots into final fields,
 * registers the included binding as observed field 0 and marks everything dirty. A change in the
 * included binding sets a dirty bit through onFieldChange, and executeBindings clears the bits and
 * lets the included binding run its own pending work. The static inflate and bind methods build an
 * instance from a LayoutInflater or from an already inflated root view.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupportBinding extends  androidx.databinding.ViewDataBinding  {

    /**
     * Describes the single include in this layout. Its slot count of 40 equals the count handed to
     * mapBindings in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource ID to the slot where mapBindings stores that view. The IDs take
     * slots 3 through 39, after the two unnamed containers (0 and 1) and the include (2).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // The include sits inside the view in slot 1 (mboundView1, the RelativeLayout), and its
        // binding object goes into slot 2, so named views start at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] { com.solvirix.scientificstudy.R.layout.activity_no_record});
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example of the mapping: R.id.rvComment is put at 38 further down, so the
        // constructor reads bindings[38] and casts it to the ExpandableRecyclerView stored in
        // rvComment.
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.appBar, 3);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.toolbar, 4);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.hsMenu, 5);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.rbSupport, 6);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.rvMenu, 7);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.conSupportLink, 8);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtSupportLbl, 9);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgArticle, 10);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtArticle, 11);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtArticleLink, 12);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgCallUs, 13);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtCallUs, 14);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtCallUsLink, 15);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgEmail, 16);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtEmail, 17);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtEmailLink, 18);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgReportIssue, 19);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtReportIssue, 20);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtReportIssueLink, 21);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgWebinar, 22);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtWebinar, 23);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtWebinarLink, 24);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgChat, 25);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtChat, 26);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtChatLink, 27);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.imgContactUs, 28);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtContactUs, 29);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtContactUsLink, 30);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupArticle, 31);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupCallUs, 32);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupEmail, 33);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupReportIssue, 34);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupWebinar, 35);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupChat, 36);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.groupContactUs, 37);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.rvComment, 38);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.progressBar, 39);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conSupportLink;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupArticle;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCallUs;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupChat;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupContactUs;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmail;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupReportIssue;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupWebinar;
    @NonNull
    public final HorizontalScrollView hsMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgArticle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCallUs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgChat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgContactUs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgReportIssue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgWebinar;
    /**
     * Binding of the included activity_no_record layout, taken from slot 2. It is observed as
     * local field 0, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all forward to it.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    /**
     * The root (slot 0) and the RelativeLayout holding the include (slot 1) have no entry in
     * sViewsWithIds. They are kept private, so callers reach them only through getRoot or the
     * include.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rbSupport;
    @NonNull
    public final pokercc.android.expandablerecyclerview.ExpandableRecyclerView rvComment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMenu;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtArticle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtArticleLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCallUs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCallUsLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtChat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtChatLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtContactUs;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtContactUsLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEmail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEmailLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtReportIssue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtReportIssueLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSupportLbl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtWebinar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtWebinarLink;

    /**
     * Fills a 40-slot array with mapBindings, then casts each slot to its field. Each cast has to
     * agree with the view type in the layout, or construction fails with a ClassCastException. The
     * 1 passed to super reserves the one observed field that the included binding uses.
     */
    public ActivitySupportBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[3];
        this.conSupportLink = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.groupArticle = (androidx.constraintlayout.widget.Group) bindings[31];
        this.groupCallUs = (androidx.constraintlayout.widget.Group) bindings[32];
        this.groupChat = (androidx.constraintlayout.widget.Group) bindings[36];
        this.groupContactUs = (androidx.constraintlayout.widget.Group) bindings[37];
        this.groupEmail = (androidx.constraintlayout.widget.Group) bindings[33];
        this.groupReportIssue = (androidx.constraintlayout.widget.Group) bindings[34];
        this.groupWebinar = (androidx.constraintlayout.widget.Group) bindings[35];
        this.hsMenu = (HorizontalScrollView) bindings[5];
        this.imgArticle = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.imgCallUs = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.imgChat = (androidx.appcompat.widget.AppCompatImageView) bindings[25];
        this.imgContactUs = (androidx.appcompat.widget.AppCompatImageView) bindings[28];
        this.imgEmail = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.imgReportIssue = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        this.imgWebinar = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
        // Makes this binding the container of the include, so property changes in the include come
        // back through onFieldChange with localFieldId 0.
        setContainedBinding(this.includeBinding);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags on the two unnamed containers are cleared once the containers are stored in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[39];
        this.rbSupport = (androidx.appcompat.widget.AppCompatRadioButton) bindings[6];
        this.rvComment = (pokercc.android.expandablerecyclerview.ExpandableRecyclerView) bindings[38];
        this.rvMenu = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[4];
        this.txtArticle = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.txtArticleLink = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.txtCallUs = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.txtCallUsLink = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.txtChat = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.txtChatLink = (androidx.appcompat.widget.AppCompatTextView) bindings[27];
        this.txtContactUs = (androidx.appcompat.widget.AppCompatTextView) bindings[29];
        this.txtContactUsLink = (androidx.appcompat.widget.AppCompatTextView) bindings[30];
        this.txtEmail = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.txtEmailLink = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.txtReportIssue = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.txtReportIssueLink = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.txtSupportLbl = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.txtWebinar = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.txtWebinarLink = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        // setRootTag attaches this binding to the root so it can be found from the view.
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 1 (0x2), the whole-layout bit, dropping any earlier bit 0. It
     * also invalidates the included binding and asks for a rebind, which later runs
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included binding has pending
     * bindings. The lock is released before the include is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored here. The call ignores variable and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Hands the same lifecycle owner to the included binding, so both bindings share one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is observed. Any other id returns false, which
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 sets dirty bit 0 and returns true, which tells the caller a rebind is needed.
     * Any other property id returns false and leaves the flags alone.
     */
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step, so a bit set by onChangeIncludeBinding
     * during this pass is either captured now or kept for the next one. This layout binds no
     * expressions of its own, so the only work is running the included binding's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivitySupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates activity_support into root, attached or not as
        // attachToRoot says, and returns the binding built for the new view tree.
        return (ActivitySupportBinding)androidx.databinding.DataBindingUtil.<ActivitySupportBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.activity_support, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySupportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent LayoutParams are applied to
        // the root. bind then checks the root's tag and wraps the root.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.activity_support, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySupportBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySupportBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's root tag is accepted. For example, passing the
        // root of activity_syllabus, tagged layout/activity_syllabus_0, throws here instead of
        // failing on a cast in the constructor.
        if (!"layout/activity_support_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySupportBinding(bindingComponent, view);
    }
}
