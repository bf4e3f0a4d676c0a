/*
 * Maps fragment_class_room_option into typed fields for a help image and a RecyclerView under a
 * LinearLayoutCompat root, with no includes, no variables and no observed fields. The static id
 * table fixes the slots that the constructor reads after mapBindings walks the tree once. A single
 * dirty bit, read and written under the instance lock, tracks whether a rebind has been requested,
 * and executeBindings only clears it. Instances come from the inflate and bind factories, which
 * end in a tag check on the root.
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

/**
 * Binding for fragment_class_room_option: the classroom option list and its help icon.
 */
public class FragmentClassRoomOptionBinding extends ViewDataBinding {

    /**
     * Null because nothing is included, so mapBindings assigns slots from the id table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // imgHelp takes slot 1 and recyclerView slot 2, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHelp, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgHelp;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1. executeBindings
     * brings it back to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentClassRoomOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, matching the onFieldChange below that never
        // reports a change.
        super(bindingComponent, root, 0);
        // The slot count 3 covers the root and the two id-only views. The casts below assume the
        // view types in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgHelp = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The layout marker on the root is no longer needed after mapping, so it is cleared before
        // setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the one bit and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with the writes in invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound from expressions, so the pass only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentClassRoomOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassRoomOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the root's layout params come from it, and attachToRoot decides whether
        // the root is added to it.
        return DataBindingUtil.<FragmentClassRoomOptionBinding>inflate(inflater, R.layout.fragment_class_room_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassRoomOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassRoomOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind.
        return bind(inflater.inflate(R.layout.fragment_class_room_option, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassRoomOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassRoomOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, including a null tag, throws before mapping.
        if (!"layout/fragment_class_room_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClassRoomOptionBinding(bindingComponent, view);
    }
}
