/*
 * Holds typed references to the views of the fragment_in_active layout, so callers can reach them
 * without looking each one up. The static table maps five view ids to slots 1 to 5 of the array
 * that mapBindings fills from the inflated tree. The root RelativeLayout takes slot 0. The
 * constructor then casts each slot to its field. The inflate overloads either inflate through
 * DataBindingUtil or inflate the layout themselves and hand it to bind, which checks the root's
 * tag before constructing. No variables are bound, so the dirty flag only records whether the
 * single pending rebind has run.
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

public class FragmentInActiveBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot index in the array mapBindings returns, and the constructor reads
        // the same indexes, so changing one side alone casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.broadcastMsgRow, 1);
        sViewsWithIds.put(R.id.classList, 2);
        sViewsWithIds.put(R.id.sendMsgBtn, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat broadcastMsgRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText classList;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.Button sendMsgBtn;

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs;
     * bit 0 is the only flag this class ever sets.
     */
    private long mDirtyFlags = -1L;
    public FragmentInActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the array size: the root in slot 0 plus the five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

                this.broadcastMsgRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
                this.classList = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
                this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
                // Clears the root's tag, which held the layout marker that bind checked;
                // setRootTag below then stores this binding on the root.
                this.mboundView0.setTag(null);
                this.pb = (android.widget.ProgressBar) bindings[4];
                this.progressBar = (android.widget.ProgressBar) bindings[5];
                this.sendMsgBtn = (android.widget.Button) bindings[3];

                setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a concurrent invalidateAll set them
        // again for a later pass; nothing is bound here, so the only effect is that
        // hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentInActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInActiveBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.fragment_in_active, root, attachToRoot, bindingComponent);
    }
    public static FragmentInActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no container's layout params are
        // applied before bind runs.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.fragment_in_active, null, false), bindingComponent);
    }
    public static FragmentInActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInActiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, fails this equals check and
        // throws instead of being cast field by field.
        if (!"layout/fragment_in_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInActiveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
