/*
 * Binds the activity_upgrade layout to typed view fields, so callers can reach its progress bar,
 * parent container, image slider, two recycler lists and back icon without looking views up by id.
 * A static id table tells mapBindings which slot of a seven-entry array each view goes into. The
 * constructor then casts each slot once into a public field. setVariable stores nothing and no
 * fields are observed, so the dirty flag only records whether a rebind is pending. Instances come
 * from the inflate or bind factories, and these check the root view's tag first.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.smarteist.autoimageslider.SliderView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class ActivityUpgradeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so the entries run 1 to 6; for example, R.id.rvUpgrade lands in slot 4 and is read
        // back as rvUpgrade.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.imageSlider, 3);
        sViewsWithIds.put(R.id.rvUpgrade, 4);
        sViewsWithIds.put(R.id.exprvUpgrde, 5);
        sViewsWithIds.put(R.id.ic_back, 6);
    }

    @NonNull
    public final ExpandableRecyclerView exprvUpgrde;
    @NonNull
    public final AppCompatImageView icBack;
    @NonNull
    public final SliderView imageSlider;
    @NonNull
    public final LinearLayoutCompat parent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvUpgrade;
    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * Starts with every bit set, so a rebind counts as pending from the moment the object exists;
     * the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpgradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 must be one more than the highest slot in sViewsWithIds. sIncludes is null
        // because no included layout binding is mapped here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.exprvUpgrde = (ExpandableRecyclerView) bindings[5];
        this.icBack = (AppCompatImageView) bindings[6];
        this.imageSlider = (SliderView) bindings[3];
        // Slot 0 always holds the root, which must be a NestedScrollView or the cast throws
        // ClassCastException. Clearing its tag removes the layout marker that bind() checked.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.parent = (LinearLayoutCompat) bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        this.rvUpgrade = (RecyclerView) bindings[4];
        // Associates this binding with the root view so DataBindingUtil can return it for the same
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, and one bit is enough to mean rebind everything.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing and reports true for any variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the same lock means hasPendingBindings reports
            // false once a pass has run. The value read here is not used otherwise.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpgradeBinding)DataBindingUtil.<ActivityUpgradeBinding>inflate(inflater, R.layout.activity_upgrade, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no parent LayoutParams. It then goes
        // through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_upgrade, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_upgrade, including one with no tag, fails this check
        // and throws a RuntimeException naming the tag it found.
        if (!"layout/activity_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpgradeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
