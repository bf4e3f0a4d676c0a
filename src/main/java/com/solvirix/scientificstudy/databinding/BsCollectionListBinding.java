/*
 * Binds the bs_collection_list layout to typed fields: a header, a RecyclerView, a progress bar, a
 * send button, and an included activity_no_record layout. The constructor maps eight slots. Slot 2
 * holds a nested ActivityNoRecordBinding, which is this binding's one observed field.
 * Invalidation, pending checks, the lifecycle owner and binding passes are passed on from this
 * binding to the nested one, so the two stay in step. This binding's own dirty bits are 0x1 when
 * the included binding reports a change and 0x2 for a full invalidation.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class BsCollectionListBinding extends ViewDataBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private final static SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 1, the RelativeLayout, and its binding goes into slot 2;
        // the layout id lets mapBindings bind it as ActivityNoRecordBinding.
        sIncludes.setIncludes(1, new String[]{"activity_no_record"}, new int[]{2}, new int[]{R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcastMsgRow, 3);
        sViewsWithIds.put(R.id.txtHeader, 4);
        sViewsWithIds.put(R.id.rvCollection, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.sendMsgBtn, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final LinearLayoutCompat broadcastMsgRow;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvCollection;
    @NonNull
    public final AppCompatButton sendMsgBtn;
    @NonNull
    public final AppCompatTextView txtHeader;
    private long mDirtyFlags = -1;

    public BsCollectionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange uses for the included
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.broadcastMsgRow = (LinearLayoutCompat) bindings[3];
        this.includeBinding = (ActivityNoRecordBinding) bindings[2];
        // Marks the nested binding as contained by this one, so its rebind requests go through
        // this binding instead of running on their own.
        setContainedBinding(this.includeBinding);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.rvCollection = (RecyclerView) bindings[5];
        this.sendMsgBtn = (AppCompatButton) bindings[7];
        this.txtHeader = (AppCompatTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 sits above the include's 0x1, so a full invalidation can be told apart from
            // an include change. The nested binding is invalidated as well.
            mDirtyFlags = 0x2L;
        }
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
        // Reports pending work if either this binding or the nested one has any, so a caller
        // waiting for idle sees both.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding follows the same lifecycle as this one.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included binding. Any other id is not observed and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBinding(ActivityNoRecordBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed: it sets bit 0x1 and returns
            // true to ask for a rebind. Other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Runs the nested binding's pending pass right after this one's flags are cleared, so both
        // update in the same pass.
        executeBindingsOn(includeBinding);
    }

    @NonNull
    public static BsCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BsCollectionListBinding>inflate(inflater, R.layout.bs_collection_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BsCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and then goes through bind, so the tag check also applies to a
        // freshly inflated root.
        return bind(inflater.inflate(R.layout.bs_collection_list, null, false), bindingComponent);
    }

    @NonNull
    public static BsCollectionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsCollectionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag throws, and the message shows
        // that tag.
        if (!"layout/bs_collection_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BsCollectionListBinding(bindingComponent, view);
    }
}
