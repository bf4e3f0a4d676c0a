/*
 * Gives typed access to the activity_collection_summary layout, which nests two included layouts:
 * a header binding inside the toolbar and a no-record binding inside the content area. The
 * constructor maps 11 slots and registers both nested bindings as children. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to both.
 * mDirtyFlags uses three bits under the instance lock: one for each child reporting a change
 * through onFieldChange, and one for a full invalidation. Instances come from inflate or bind, and
 * bind checks the root's layout tag first.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solvirix.scientificstudy.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class ActivityCollectionSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the toolbar, 2 the content area, 3 and 4 the two included
        // roots, and 5 to 10 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the toolbar, hosts activity_header, whose root lands in slot 3 and becomes
        // includeHeader.
        sIncludes.setIncludes(1, 
            new String[] {"activity_header"},
            new int[] {3},
            new int[] {com.solvirix.scientificstudy.R.layout.activity_header});
        // Slot 2, the content RelativeLayout, hosts activity_no_record in slot 4, read back as
        // includeBinding.
        sIncludes.setIncludes(2, 
            new String[] {"activity_no_record"},
            new int[] {4},
            new int[] {com.solvirix.scientificstudy.R.layout.activity_no_record});
        // These ids take slots 5 to 10 and do not overlap the include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.imgCollection, 6);
        sViewsWithIds.put(R.id.txtCollectionTitle, 7);
        sViewsWithIds.put(R.id.txtCollectionDis, 8);
        sViewsWithIds.put(R.id.txtRichTextView, 9);
        sViewsWithIds.put(R.id.rvUser, 10);
    }
    /**
     * All ones at first; the three meaningful bits are 0x1 for the header, 0x2 for the no-record
     * include and 0x4 for a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    /**
     * Slot 3, the binding of the header include hosted by the toolbar.
     */
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityHeaderBinding includeHeader;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCollection;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUser;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCollectionDis;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCollectionTitle;
    @NonNull
    public final RichLinkView txtRichTextView;

    public ActivityCollectionSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are counted, numbered 0 for includeHeader and 1 for includeBinding, as
        // onFieldChange expects.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[5];
        this.imgCollection = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[4];
        // Makes this binding the container of the included one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.includeBinding);
        this.includeHeader = (com.solvirix.scientificstudy.databinding.ActivityHeaderBinding) bindings[3];
        setContainedBinding(this.includeHeader);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Tags on the root and on the two include hosts are cleared once mapping is done;
        // setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.rvUser = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.txtCollectionDis = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.txtCollectionTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.txtRichTextView = (RichLinkView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; assigning it drops any child-change bits set
                // earlier.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, outside the lock, so a full refresh reaches the
        // included views.
        includeHeader.invalidateAll();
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
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables here, so every id is accepted and nothing is stored.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so its bound data follows the same lifecycle as the
        // outer screen.
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeHeader and 1 is includeBinding; any other number returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHeader((com.solvirix.scientificstudy.databinding.ActivityHeaderBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHeader(com.solvirix.scientificstudy.databinding.ActivityHeaderBinding IncludeHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty; other field ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding IncludeBinding, int fieldId) {
        // Same rule for the no-record include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out before the children run, so a child change arriving during
        // their pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header runs first, then the no-record include, each carrying out any pending
        // bindings of its own.
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeBinding);
    }
    @NonNull
    public static ActivityCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCollectionSummaryBinding)DataBindingUtil.<ActivityCollectionSummaryBinding>inflate(inflater, R.layout.activity_collection_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCollectionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_collection_summary, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCollectionSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCollectionSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker passes; anything else, null included, throws
        // before any slot is cast.
        if (!"layout/activity_collection_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCollectionSummaryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): includeBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
