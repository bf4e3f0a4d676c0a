/*
 * Ties the views of the bs_layout_support layout to typed fields, and keeps a nested binding for
 * an included activity_no_record layout in step with this one. Static factories inflate a view or
 * wrap an existing one. The constructor maps the hierarchy into a seven-slot array, and the
 * dirty-flag methods pass invalidation, pending checks, the lifecycle owner and rebinding down to
 * the nested binding. One long, guarded by the instance lock, records what needs rebinding: bit
 * value 2 for a full invalidation and bit value 1 for a change reported by the nested binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class BsLayoutSupportBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView imgClear;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ExpandableRecyclerView rvComment;
    @NonNull
    public final RecyclerView rvMenu;

    static {
        // Slot layout: 0 is the root, 1 is the RelativeLayout that hosts the include, 2 is the
        // included binding built from activity_no_record, and 3 to 6 are the views found by id, so
        // the size of 7 covers indices 0 to 6.
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"activity_no_record"}, new int[]{2}, new int[]{R.layout.activity_no_record});
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.imgClear, 3);
        viewIds.put(R.id.rvMenu, 4);
        viewIds.put(R.id.rvComment, 5);
        viewIds.put(R.id.progressBar, 6);
    }

    public BsLayoutSupportBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The last argument, 1, is the count of observed local fields; local field 0 is the
        // included binding, which onFieldChange routes.
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.imgClear = (AppCompatImageView) bindings[3];
        this.includeBinding = (ActivityNoRecordBinding) bindings[2];
        // Registers the nested binding as contained so that its changes arrive in onFieldChange as
        // local field 0.
        this.setContainedBinding(this.includeBinding);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.rvComment = (ExpandableRecyclerView) bindings[5];
        this.rvMenu = (RecyclerView) bindings[4];
        // Records this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation bit, which overwrites a pending 1 because a full rebind
            // covers it.
            this.mDirtyFlags = 2L;
        }

        // Invalidates the nested binding as well before scheduling this one, so both rebind
        // together.
        this.includeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear, so the answer depends only on the nested binding.
        if (!this.includeBinding.hasPendingBindings()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        this.includeBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
        }
    }

    private boolean onChangeIncludeBinding(ActivityNoRecordBinding binding, int fieldId) {
        // Only field id 0 of the nested binding marks this binding dirty: for example, flags of 2
        // become 3 after such a change, and any other id returns false without touching the flags.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so a change that arrives while binding
            // sets a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the nested binding's pending work; this method updates no other view.
        executeBindingsOn(this.includeBinding);
    }

    @NonNull
    public static BsLayoutSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsLayoutSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (BsLayoutSupportBinding) DataBindingUtil.inflate(inflater, R.layout.bs_layout_support, root, attachToRoot, component);
    }

    @NonNull
    public static BsLayoutSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsLayoutSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.bs_layout_support, (ViewGroup) null, false), component);
    }

    @NonNull
    public static BsLayoutSupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BsLayoutSupportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root tag must name this layout; for example, a view with no tag fails with a message
        // ending in null.
        if ("layout/bs_layout_support_0".equals(view.getTag())) {
            return new BsLayoutSupportBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and stores nothing.
        return true;
    }
}
