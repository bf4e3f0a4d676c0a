/*
 * Holds typed references to the views of the fragment_discussion layout and to the binding of an
 * included activity_no_record layout, and keeps that child binding in step with this one.
 * mapBindings fills 17 slots from both an include table and an id table; slot 2 becomes
 * includeBinding, which is registered as a contained binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each deal with this binding's own flags or state first and
 * then forward to the child. A change the child reports with field id 0 sets flag 0x1 here,
 * invalidateAll sets 0x2, and executeBindings clears both before running the child's pending
 * bindings.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentDiscussionBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 17 slots as the bindings array: the view in slot 1 hosts one included
        // activity_no_record layout whose binding is stored at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] {R.layout.activity_no_record});
        // Remaining ids take slots 3 to 16, after the two used by the include; for example
        // R.id.progressBar maps to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linMaterial, 3);
        sViewsWithIds.put(R.id.edtAgenda, 4);
        sViewsWithIds.put(R.id.rvColor, 5);
        sViewsWithIds.put(R.id.txtAttachment, 6);
        sViewsWithIds.put(R.id.relLinkAttachment, 7);
        sViewsWithIds.put(R.id.imgQuestion, 8);
        sViewsWithIds.put(R.id.txtImageAttachment, 9);
        sViewsWithIds.put(R.id.imgDeleteImage, 10);
        sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 11);
        sViewsWithIds.put(R.id.edtVideoLink, 12);
        sViewsWithIds.put(R.id.imgDeleteLink, 13);
        sViewsWithIds.put(R.id.edtQueTitle, 14);
        sViewsWithIds.put(R.id.edtTopic, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x2; onChangeIncludeBinding ORs in 0x1,
     * so after both it reads 0x3 until executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtAgenda;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtQueTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTopic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtVideoLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgQuestion;
    /**
     * A binding object rather than a view, taken from slot 2 as the include table places it.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linMaterial;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout relLinkAttachment;
    @NonNull
    public final android.widget.RelativeLayout relYoutubeLinkAttachment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColor;
    /**
     * Slot 0, the outer ScrollView, exposed as a public field.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAttachment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtImageAttachment;

    /**
     * RelativeLayout at slot 1 that hosts the include; it has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentDiscussionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one local field to observe, id 0, which onFieldChange treats
        // as includeBinding.
        super(bindingComponent, root, 1);
        // 17 slots: 0 for the ScrollView, 1 and 2 for the include host and child binding, and 3 to
        // 16 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.edtAgenda = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.edtQueTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[14];
        this.edtTopic = (androidx.appcompat.widget.AppCompatEditText) bindings[15];
        this.edtVideoLink = (androidx.appcompat.widget.AppCompatEditText) bindings[12];
        this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.imgDeleteLink = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.imgQuestion = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
        // Makes includeBinding a child of this binding, so the child's rebind requests are handled
        // through this one.
        setContainedBinding(this.includeBinding);
        this.linMaterial = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // The include host's tag is cleared once it is captured.
        this.mboundView1.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[16];
        this.relLinkAttachment = (android.widget.RelativeLayout) bindings[7];
        this.relYoutubeLinkAttachment = (android.widget.RelativeLayout) bindings[11];
        this.rvColor = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the outer ScrollView's tag, the one bind() compares with the layout name, so this
        // view would fail that check if bound again.
        this.scrollView.setTag(null);
        this.txtAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.txtImageAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0x2, then invalidates the child before requesting a rebind, so the next
     * executeBindings also finds the child pending.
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
     * Pending if this binding's flags are nonzero or the child still has work, so a parent with
     * zero flags can still report true.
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
     * Gives the child the same owner so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0, includeBinding, is the only observed field; any other id returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after ORing in 0x1; any other field id from the child
     * leaves the flags unchanged and returns false.
     */
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding binding, int fieldId) {
        switch (fieldId) {
            // 0 means the whole included binding changed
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
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears this binding's flags under the lock first, then runs the child's pending bindings
     * through executeBindingsOn, so one pass here also brings the included layout's binding up to
     * date.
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

    @NonNull
    public static FragmentDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentDiscussionBinding>inflate(inflater, R.layout.fragment_discussion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDiscussionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_discussion, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDiscussionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDiscussionBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for fragment_discussion passes; anything else, including a null tag,
        // throws before the constructor maps any slot or the include.
        if (!"layout/fragment_discussion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscussionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
