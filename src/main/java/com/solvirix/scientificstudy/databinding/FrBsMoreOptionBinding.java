/*
 * Gives typed access to the views of fr_bs_more_option: the root LinearLayout, a title, a
 * down-arrow icon, a RecyclerView and a progress bar. Both inflate paths and both bind overloads
 * end in the constructor, which maps five slots and casts them. Unlike the other bindings here,
 * this one exposes the root as the public field mainLayout. No variables exist, so the dirty flag
 * only follows the rebind scheduled at construction.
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
 * Binding for fr_bs_more_option: the more-options grid.
 */
public class FrBsMoreOptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.imgArrowDown, 2);
        sViewsWithIds.put(R.id.rvAppMoreOption, 3);
        // These are slots 1 to 4 for the views with ids. Slot 0 is the root, which is why the
        // constructor asks mapBindings for five slots.
        sViewsWithIds.put(R.id.pb, 4);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgArrowDown;
    /**
     * Slot 0, the root of the layout. It is public here so callers can reach it without calling
     * getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAppMoreOption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * All bits are set at first. The constructor's invalidateAll makes the value 0x1, and
     * executeBindings makes it 0.
     */
    private long mDirtyFlags = -1L;

    public FrBsMoreOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag makes a second direct bind on this view throw, since the tag no
        // longer reads layout/fr_bs_more_option_0.
        this.mainLayout.setTag(null);
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.imgArrowDown = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.rvAppMoreOption = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.pb = (android.widget.ProgressBar) bindings[4];
        setRootTag(root);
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
        // The value is dropped and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FrBsMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrBsMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FrBsMoreOptionBinding>inflate(inflater, R.layout.fr_bs_more_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrBsMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrBsMoreOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false: the root comes back detached, and bind then checks
        // its layout tag.
        return bind(inflater.inflate(R.layout.fr_bs_more_option, null, false), bindingComponent);
    }

    @NonNull
    public static FrBsMoreOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrBsMoreOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose plain tag is not this layout's root tag, including a null tag,
        // before the constructor's casts run.
        if (!"layout/fr_bs_more_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrBsMoreOptionBinding(bindingComponent, view);
    }
}
