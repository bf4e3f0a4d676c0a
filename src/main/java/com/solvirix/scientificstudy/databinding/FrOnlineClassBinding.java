/*
 * Gives typed access to the fr_online_class views and to the binding of an included
 * activity_no_record layout. The views are a filter layout, a search field, three day radio
 * buttons, a filter icon, a class list and a progress bar. The constructor fills ten slots, with
 * the root at 0, the included binding at 1 and the views with ids at 2 to 9, and it registers the
 * included binding as contained. Invalidation, the pending check, the lifecycle owner and each
 * rebind pass also reach the included binding. One watched local field can set a dirty bit of its
 * own.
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
 * Binding for fr_online_class: the day radio buttons, the filter icon and the class list.
 */
public class FrOnlineClassBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include under the root (slot 0): activity_no_record, bound into slot 1.
        sIncludes.setIncludes(0
                , new String[] {"activity_no_record"}
                , new int[] {1}
                , new int[] {R.layout.activity_no_record});
        // The eight ids take slots 2 to 9. Changing any number here means changing the matching
        // index in the constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relFilter, 2);
        sViewsWithIds.put(R.id.edtSearch, 3);
        sViewsWithIds.put(R.id.rbTodayClass, 4);
        sViewsWithIds.put(R.id.rbTomorrow, 5);
        sViewsWithIds.put(R.id.rbSchedule, 6);
        sViewsWithIds.put(R.id.imgFilter, 7);
        sViewsWithIds.put(R.id.rvClassRoom, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgFilter;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RadioButton rbSchedule;
    @NonNull
    public final android.widget.RadioButton rbTodayClass;
    @NonNull
    public final android.widget.RadioButton rbTomorrow;
    @NonNull
    public final android.widget.RelativeLayout relFilter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvClassRoom;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Two bits are used: 0x2 from invalidateAll and 0x1 from onFieldChange. The value starts with
     * all bits set and drops to 0 in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FrOnlineClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is declared, which is the localFieldId 0 that onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.relFilter = (android.widget.RelativeLayout) bindings[2];
        this.edtSearch = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.rbTodayClass = (android.widget.RadioButton) bindings[4];
        this.rbTomorrow = (android.widget.RadioButton) bindings[5];
        this.rbSchedule = (android.widget.RadioButton) bindings[6];
        this.imgFilter = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.rvClassRoom = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        // Slot 1 holds the included layout's binding rather than a view, as set up in sIncludes.
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includeBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so hasPendingBindings below stays true until
        // both have been rebound.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes under the same lifecycle as
        // this one.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a call with localFieldId 0 and fieldId 0 ORs in 0x1 and returns true. A call
        // with localFieldId 0 and fieldId 3 returns false and leaves the flags as they were.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending bindings after this binding's flags are reset.
        executeBindingsOn(includeBinding);
    }

    @NonNull
    public static FrOnlineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrOnlineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrOnlineClassBinding>inflate(inflater, R.layout.fr_online_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrOnlineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fr_online_class, null, false), bindingComponent);
    }

    @NonNull
    public static FrOnlineClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrOnlineClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fr_online_class_0; any other tag, or none, ends in a
        // RuntimeException that names it.
        if (!"layout/fr_online_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrOnlineClassBinding(bindingComponent, view);
    }
}
