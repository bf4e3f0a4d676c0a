/*
 * Maps the card root of r_broadcast_message and six child views into typed fields when the binding
 * is created: an image, a RecyclerView and four TextViews. The constructor reads them out of a
 * seven-slot array filled by mapBindings, using the slot each id was given in the static map.
 * Creation goes through the public constructor or the static inflate and tag-checked bind methods.
 * After that, the only state is a dirty flag that invalidateAll sets and executeBindings clears,
 * since no variables are bound.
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
 * Binding for r_broadcast_message. It declares no variables; it only maps the views by id.
 */
public class RBroadcastMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow the order of the puts and slot 0 is the root, so the array needs 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDis, 1);
        sViewsWithIds.put(R.id.txtSubheader, 2);
        sViewsWithIds.put(R.id.imgQuestion, 3);
        sViewsWithIds.put(R.id.rvMedia, 4);
        sViewsWithIds.put(R.id.rvMessageMedia, 5);
        sViewsWithIds.put(R.id.txtLink, 6);
    }

    // views
    @NonNull
    public final android.widget.ImageView imgQuestion;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMedia;
    @NonNull
    public final android.widget.TextView rvMessageMedia;
    @NonNull
    public final android.widget.TextView txtDis;
    @NonNull
    public final android.widget.TextView txtLink;
    @NonNull
    public final android.widget.TextView txtSubheader;

    /**
     * Starts with all bits set, so a new binding is pending.
     */
    private long mDirtyFlags = -1L;

    public RBroadcastMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: imgQuestion is slot 3, so bindings[3] becomes the ImageView. rvMessageMedia is
        // slot 5 and is cast to TextView, so the view under that id must be a TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgQuestion = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's layout tag once mapping is done with it.
        this.mboundView0.setTag(null);
        this.rvMedia = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.rvMessageMedia = (android.widget.TextView) bindings[5];
        this.txtDis = (android.widget.TextView) bindings[1];
        this.txtLink = (android.widget.TextView) bindings[6];
        this.txtSubheader = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // The first rebind is requested only after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the pending state is reset; the views keep whatever was set on them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and the tag check are left to DataBindingUtil. A given parent supplies layout
        // parameters.
        return DataBindingUtil.<RBroadcastMessageBinding>inflate(inflater, R.layout.r_broadcast_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets none of a parent's layout parameters.
        return bind(inflater.inflate(R.layout.r_broadcast_message, null, false), bindingComponent);
    }

    @NonNull
    public static RBroadcastMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RBroadcastMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/r_broadcast_message_0".equals(view.getTag())) {
            // Fails for any root not tagged for r_broadcast_message and shows the tag it found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RBroadcastMessageBinding(bindingComponent, view);
    }
}
