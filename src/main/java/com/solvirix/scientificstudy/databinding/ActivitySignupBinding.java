/*
 * Wraps the signup screen's inflated layout in a binding object that exposes its six views as
 * fields. Every static inflate and bind entry point ends in the constructor. The constructor asks
 * the data binding base class to collect the views into a six-slot array, then casts each slot to
 * its field. A single dirty flag, guarded by the object's lock, tracks whether a rebind is
 * pending. The layout has no variables or expressions, so executing bindings only clears that
 * flag.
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

public class ActivitySignupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appCompatImageView2, 1);
        sViewsWithIds.put(R.id.imageSlider, 2);
        sViewsWithIds.put(R.id.txtLbl, 3);
        sViewsWithIds.put(R.id.txtLblOne, 4);
        sViewsWithIds.put(R.id.btnGetStarted, 5);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView2;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnGetStarted;
    @NonNull
    public final com.smarteist.autoimageslider.SliderView imageSlider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLbl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblOne;

    /**
     * Bit 0x1 means a rebind is pending. The value -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    public ActivitySignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appCompatImageView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.btnGetStarted = (com.google.android.material.button.MaterialButton) bindings[5];
        this.imageSlider = (com.smarteist.autoimageslider.SliderView) bindings[2];
        this.parent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root view, so after this its plain tag no longer holds the layout marker
        // that bind() checks; calling bind() again on the same root would then throw.
        this.parent.setTag(null);
        this.txtLbl = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtLblOne = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // The mask is read and reset under the lock, so an invalidateAll on another thread either
        // lands before the reset or leaves a fresh flag for the next pass. With no expressions,
        // nothing else is applied.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignupBinding)DataBindingUtil.<ActivitySignupBinding>inflate(inflater, R.layout.activity_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then routes through bind so the layout
        // tag is checked.
        return bind(inflater.inflate(R.layout.activity_signup, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_signup carries this tag. Any other view, or a null
        // tag, throws instead of producing a binding with mis-cast fields.
        if (!"layout/activity_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupBinding(bindingComponent, view);
    }
}
