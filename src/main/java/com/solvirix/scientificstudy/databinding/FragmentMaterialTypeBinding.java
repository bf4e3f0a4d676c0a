/*
 * Connects the fragment_material_type layout to five MaterialCardView fields under a LinearLayout
 * root. The constructor maps the inflated tree into a 6-slot array, casts each slot into its field
 * and then marks the binding dirty. mDirtyFlags, guarded by this object's lock, is the only
 * mutable state: invalidateAll sets it and executeBindings clears it without touching any view,
 * since the binding has no variables, observed fields or includes. Callers obtain instances from
 * the inflate overloads or from bind, which rejects views without the expected root tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

public class FragmentMaterialTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialCardView cardLearningMaterial;
    @NonNull
    public final MaterialCardView cardShareImage;
    @NonNull
    public final MaterialCardView cardShareLink;
    @NonNull
    public final MaterialCardView cardShareVideo;
    @NonNull
    public final MaterialCardView cardStartDiscussion;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // No includes. The root sits in slot 0 and the five cards in slots 1 to 5, in the order
        // listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardLearningMaterial, 1);
        sViewsWithIds.put(R.id.cardShareImage, 2);
        sViewsWithIds.put(R.id.cardShareVideo, 3);
        sViewsWithIds.put(R.id.cardShareLink, 4);
        sViewsWithIds.put(R.id.cardStartDiscussion, 5);
    }

    public FragmentMaterialTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Fills six slots from the tree. Each cast below must match the view type found in its
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        cardLearningMaterial = (MaterialCardView) bindings[1];
        cardShareImage = (MaterialCardView) bindings[2];
        // Fields are assigned by slot, not by declaration order: cardShareLink comes from slot 4
        // and cardShareVideo from slot 3, matching the id map above.
        cardShareLink = (MaterialCardView) bindings[4];
        cardShareVideo = (MaterialCardView) bindings[3];
        cardStartDiscussion = (MaterialCardView) bindings[5];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag records this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag and means a full refresh. requestRebind then arranges for
     * executeBindings to run.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stays true from invalidateAll until executeBindings resets the flags to zero.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Takes and zeroes the flags in one locked step. With nothing bound, no view is written.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentMaterialTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which attaches the result to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentMaterialTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_material_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMaterialTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMaterialTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout parameters apply, then
        // validates the root through bind.
        return bind(inflater.inflate(R.layout.fragment_material_type, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMaterialTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMaterialTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal layout/fragment_material_type_0. A view inflated from another
        // layout, or an untagged one, makes this throw a RuntimeException quoting its tag.
        if ("layout/fragment_material_type_0".equals(view.getTag())) {
            return new FragmentMaterialTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * There are no variables, so any id returns true and the value is not kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
