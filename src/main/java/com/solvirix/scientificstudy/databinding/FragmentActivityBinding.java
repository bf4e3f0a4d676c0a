/*
 * Maps the fragment_activity view tree into typed fields: a LinearLayout root, a tab strip, two
 * RecyclerViews, a ProgressBar and a nested ActivityNoRecordBinding for the included empty-state
 * layout. Static tables give each view a slot. The constructor reads back the slot array that
 * mapBindings fills, then links the nested binding so its rebinds run through this one. A dirty
 * bit field, guarded by the instance lock, tracks pending work. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the nested binding. Instances come from
 * the static inflate and bind factories, which check the root's layout tag.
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
import androidx.lifecycle.LifecycleOwner;

import com.solvirix.scientificstudy.R;

/**
 * Binding for fragment_activity. It declares no variables; it only maps the views by id.
 */
public class FragmentActivityBinding extends ViewDataBinding {

    /**
     * Size 6 matches the slot count passed to mapBindings: 0 is the root, 1 the include, and 2 to
     * 5 the id-only views below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Includes sit under the root (slot 0) and take the slots right after it.
        sIncludes.setIncludes(0
                , new String[] {"activity_no_record"}
                , new int[] {1}
                , new int[] {R.layout.activity_no_record});
        // Views reached only by id: the key is the resource id and the value is the slot.
        // mapBindings writes each match into that index of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.rvCalenderView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.rvClassRoom, 5);
    }

    // views
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCalenderView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvClassRoom;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * One bit per source: 0x1 for the include's field 0 and 0x2 for invalidateAll. The starting -1
     * marks everything pending, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root that already carries the layout tags. The 1 passed to super is the number of
     * local fields this binding can observe, matching the single include.
     */
    public FragmentActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once, using the root and include tags plus sViewsWithIds to
        // fill the 6-slot array. Each cast below must agree with the view's type in the layout, or
        // it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checks. Mapping is done, so the marker
        // is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.rvCalenderView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rvClassRoom = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.tabs = (com.google.android.material.tabs.TabLayout) bindings[2];
        // Makes the include pass its requestRebind calls up to this binding instead of scheduling
        // a rebind of its own.
        setContainedBinding(this.includeBinding);
        setRootTag(root);
        // Schedules a first executeBindings pass even though no variable is ever set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, then invalidates the include before scheduling, so the next pass re-runs
     * the include's bindings as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then asks the include outside the lock.
     * Pending work in either one makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Accepts any id and stores nothing, so callers see every variable as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner down so LiveData observed by the include follows the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0 with field id 0 counts. For example, (0, 0) sets bit 1L << 0 = 0x1 and
     * returns true, while (1, 0) or (0, 3) return false and leave the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field k is the k-th include registered by setContainedBinding.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags before the include runs, so a change that arrives during the include's pass
     * sets fresh bits and leads to another rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBinding);
    }

    /**
     * Inflates through DataBindingUtil with the default component. When a parent is given, the
     * root takes its layout params from it.
     */
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentActivityBinding>inflate(inflater, R.layout.fragment_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then hands the view to bind for the tag
     * check.
     */
    @NonNull
    public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/fragment_activity_0".equals(view.getTag())) {
            // Any other view, including one whose tag is null, is rejected before the constructor
            // could map the wrong slots.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActivityBinding(bindingComponent, view);
    }
}
