/*
 * Turns an inflated fragment_template_two view tree into a binding object with one typed field per
 * view that has an ID. The static ID-to-slot map is passed to ViewDataBinding.mapBindings, which
 * walks the tree and fills a six-slot array that the constructor casts into the fields. The layout
 * has no binding expressions, so the dirty-flag cycle only has one bit: invalidateAll sets it and
 * executeBindings clears it without changing any view. Each inflate overload ends in
 * DataBindingUtil.inflate or in bind, and bind refuses any root view whose tag is not this
 * layout's tag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class FragmentTemplateTwoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array: slots 1 to 5 here, while slot 0 is the
     * root. The slot count of 6 passed to mapBindings must be greater than the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appCompatTextView, 1);
        sViewsWithIds.put(R.id.appCompatTextView2, 2);
        sViewsWithIds.put(R.id.appCompatImageView, 3);
        sViewsWithIds.put(R.id.txtAddSection, 4);
        sViewsWithIds.put(R.id.rvTemplateText, 5);
    }

    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final RecyclerView rvTemplateText;
    @NonNull
    public final AppCompatTextView txtAddSection;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a binding that has just been built reports pending work even
     * before invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentTemplateTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appCompatImageView = (AppCompatImageView) bindings[3];
        this.appCompatTextView = (AppCompatTextView) bindings[1];
        this.appCompatTextView2 = (AppCompatTextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag from the root, so calling this class's bind again on the same root
        // fails its tag check and throws.
        this.mboundView0.setTag(null);
        this.rvTemplateText = (RecyclerView) bindings[5];
        this.txtAddSection = (AppCompatTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x1 is the only flag bit this binding has.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the same lock the writers use, so an invalidation
            // that arrives during a pass sets the bit again for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTemplateTwoBinding>inflate(inflater, R.layout.fragment_template_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the result in bind, so XML layout
        // params on the root are not resolved against any container.
        return bind(inflater.inflate(R.layout.fragment_template_two, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTemplateTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root that is already bound, fails here with a
        // RuntimeException that shows the tag that was found.
        if (!"layout/fragment_template_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTemplateTwoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
