/*
 * Binds the activity_user_discussion layout: an app bar and toolbar with subtitle, a comment list,
 * a progress bar, a comment edit field with a send icon, and an embedded activity_no_record layout
 * that has its own binding. mapBindings fills a ten-slot array from both the id table and the
 * include table. The constructor casts the slots into fields and links the child binding. The
 * parent keeps the child in step by forwarding invalidation, pending-binding checks, the lifecycle
 * owner and binding execution to includeBinding. A change reported by the child sets a dirty bit
 * here.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solvirix.scientificstudy.R;

public class ActivityUserDiscussionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 1 hosts one include of activity_no_record, whose binding
        // goes into slot 2. The layout-name array, slot array and resource array must stay the
        // same length and in the same order.
        sIncludes.setIncludes(1, new String[]{"activity_no_record"}, new int[]{2}, new int[]{R.layout.activity_no_record});
        // Plain views take slots 3 to 9, because slots 0, 1 and 2 hold the root, the include's
        // host and the include binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txtSubTitle, 5);
        sViewsWithIds.put(R.id.rvComment, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.edtComment, 8);
        sViewsWithIds.put(R.id.imgSend, 9);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatEditText edtComment;
    @NonNull
    public final AppCompatImageView imgSend;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView txtSubTitle;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityUserDiscussionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields. The one field is the included
        // binding, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.edtComment = (AppCompatEditText) bindings[8];
        this.imgSend = (AppCompatImageView) bindings[9];
        this.includeBinding = (ActivityNoRecordBinding) bindings[2];
        // Links includeBinding to this binding as its container.
        this.setContainedBinding(this.includeBinding);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the include's host and is read as a RelativeLayout; its marker tag is cleared
        // just like the root's.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.rvComment = (RecyclerView) bindings[6];
        this.toolbar = (Toolbar) bindings[4];
        this.txtSubTitle = (AppCompatTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this binding's own rebind-all bit. 0x1 is kept for changes reported by
            // includeBinding, as the flag mapping at the end records.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also refreshes the included layout.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind makes this return true even when this binding's own flags are
        // zero.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included layout observes the same lifecycle as the
        // parent.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included binding, is handled. Any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0, and returns true so a rebind is requested. Any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeIncludeBinding(ActivityNoRecordBinding IncludeBinding, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first and then runs any pending bindings on the child, so
        // one pass settles both levels.
        executeBindingsOn(includeBinding);
    }
    @NonNull
    public static ActivityUserDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserDiscussionBinding)DataBindingUtil.<ActivityUserDiscussionBinding>inflate(inflater, R.layout.activity_user_discussion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then calls bind, which rejects the view if its tag
        // does not match.
        return bind(inflater.inflate(R.layout.activity_user_discussion, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserDiscussionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserDiscussionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_user_discussion, or one with no tag, makes this check
        // fail and throws.
        if (!"layout/activity_user_discussion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDiscussionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
