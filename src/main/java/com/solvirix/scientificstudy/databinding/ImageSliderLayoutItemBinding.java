/*
 * Ties the image_slider_layout_item views to typed fields: an image, an info text and a guideline,
 * all inside a ConstraintLayout root. The inflate and bind overloads differ only in whether the
 * caller gives a parent and a DataBindingComponent; all of them reach the constructor. The
 * constructor resolves the views through the static ID table. With no variables to bind,
 * executeBindings only resets the pending flag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class ImageSliderLayoutItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final AppCompatImageView imgSlider;
    @NonNull
    public final AppCompatTextView txtInfoMsg;
    /**
     * Pending-rebind bits, accessed only while holding the instance lock.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public static ImageSliderLayoutItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageSliderLayoutItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ImageSliderLayoutItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.image_slider_layout_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImageSliderLayoutItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageSliderLayoutItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating without a parent gives a detached view whose root tag bind can then check.
        return bind(inflater.inflate(R.layout.image_slider_layout_item, null, false), bindingComponent);
    }

    @NonNull
    public static ImageSliderLayoutItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageSliderLayoutItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root's tag must read exactly "layout/image_slider_layout_item_0"; a mismatch or a
        // null tag throws instead of returning a binding.
        if ("layout/image_slider_layout_item_0".equals(view.getTag())) {
            return new ImageSliderLayoutItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        // Flag value 1 marks the whole binding as dirty before the rebind request.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        INCLUDES = null;
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.imgSlider, 1);
        ImageSliderLayoutItemBinding.VIEWS_WITH_IDS.put(R.id.txtInfoMsg, 2);
        ImageSliderLayoutItemBinding.VIEWS_WITH_IDS.put(R.id.guideLine, 3);
    }

    public ImageSliderLayoutItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll narrows the flag to 1.
        this.dirtyFlags = -1L;
        // Size 4 is the root slot plus three mapped IDs; a view missing from the inflated tree
        // would leave its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, ImageSliderLayoutItemBinding.INCLUDES, ImageSliderLayoutItemBinding.VIEWS_WITH_IDS);
        this.guideLine = (Guideline)bindings[3];
        this.imgSlider = (AppCompatImageView)bindings[1];
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.txtInfoMsg = (AppCompatTextView)bindings[2];
        this.setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true until that rebind has run.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Only clears the pending state; no view is written because the layout binds no
            // expressions.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Never reports a change, because no observable fields are bound.
        return false;
    }
}
