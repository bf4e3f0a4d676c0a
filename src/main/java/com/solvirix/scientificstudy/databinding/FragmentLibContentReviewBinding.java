/*
 * Binds the fragment_lib_content_review layout, whose SwipeRefreshLayout root wraps a
 * RelativeLayout holding a help-text row, an expandable list and an included no-record layout with
 * its own binding. The constructor maps the six slots, registers the included binding as a child,
 * and tags the root. Invalidation, pending checks, lifecycle owner and executeBindings all forward
 * to the included binding, so the two stay in step. The included binding is watched as local field
 * 0. A change reported with field id 0 sets bit 0 of the dirty flags, while bit 1 marks this
 * binding's own full rebind.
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

public class FragmentLibContentReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 matches the array size passed to mapBindings, so the include table covers every slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is nested in the view at slot 1, the RelativeLayout, and its binding is
        // stored in slot 2 of the array, which is where the constructor reads includeBinding.
        sIncludes.setIncludes(1
, new String[] {"activity_no_record"}, new int[] {2}, new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linHelpText, 3);
        sViewsWithIds.put(R.id.txtLblHelp, 4);
        sViewsWithIds.put(R.id.exFolderOne, 5);
    }
    // views
    @NonNull
    public final pokercc.android.expandablerecyclerview.ExpandableRecyclerView exFolderOne;
    /**
     * Nullable in the declaration, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call it without a check, so the layout must always supply the include.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linHelpText;
    @NonNull
    public final android.widget.RelativeLayout linearLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblHelp;

    private long mDirtyFlags = -1L;
    public FragmentLibContentReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the included binding is that field, id 0
        // in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

                this.exFolderOne = (pokercc.android.expandablerecyclerview.ExpandableRecyclerView) bindings[5];
                this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
                // Registers the child so changes it reports reach onFieldChange as local field 0
                // and its root view is linked to this binding.
                setContainedBinding(this.includeBinding);
                this.linHelpText = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
                this.linearLayout = (android.widget.RelativeLayout) bindings[1];
                this.linearLayout.setTag(null);
                this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
                this.swipeRefresh.setTag(null);
                this.txtLblHelp = (androidx.appcompat.widget.AppCompatTextView) bindings[4];


                setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is this binding's own flag; bit 0 is left for change reports from
                // the include.
                mDirtyFlags = 0x2L;
        }
        // Also invalidating the child makes a full rebind refresh the no-record layout, not just
        // this one.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the child still has work, so a caller waiting on false
        // sees both settled.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child must observe the same lifecycle owner, or its LiveData-backed values would not
        // update with this fragment.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through and reports no
                // change.
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true to ask for a rebind; any other field id
            // is ignored.
            case 0 :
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, so one
        // executePendingBindings pass covers both.
        executeBindingsOn(includeBinding);
    }
    public static FragmentLibContentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibContentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLibContentReviewBinding>inflate(inflater, R.layout.fragment_lib_content_review, root, attachToRoot, bindingComponent);
    }
    public static FragmentLibContentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibContentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_lib_content_review, null, false), bindingComponent);
    }
    public static FragmentLibContentReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLibContentReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_lib_content_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLibContentReviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
