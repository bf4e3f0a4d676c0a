/*
 * Wraps the inflated share-with-class layout so callers get typed fields for its seven views found
 * by id. The static inflate and bind factories check the root tag, and the constructor casts each
 * slot of an 8-entry array from mapBindings. The layout observes no fields and has no includes.
 * For that reason invalidation only sets a flag, and executing bindings only clears it again.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class FragmentQueShareWithClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to slots 1 to 7; slot 0 is the root FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat broadcastMsgRow;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton sendMsgBtn;
    @NonNull
    public final android.widget.Spinner spClass;
    @NonNull
    public final android.widget.Spinner spLearningMode;
    @NonNull
    public final android.widget.Spinner spSubject;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHeader;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at all ones so the binding reads as pending until the first execution clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Null because this layout holds no include layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.broadcastMsgRow, 1);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.txtHeader, 2);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.spClass, 3);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.spSubject, 4);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.spLearningMode, 5);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.sendMsgBtn, 6);
        sViewsWithIds.put(com.solvirix.scientificstudy.R.id.pb, 7);
    }

    public FragmentQueShareWithClassBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observed local fields, so nothing ever calls onFieldChange with a real id.
        super(bindingComponent, root, 0);
        // The 8 covers the root in slot 0 plus the seven id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.broadcastMsgRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the root is held in a field.
        this.mboundView0.setTag(null);
        this.pb = (android.widget.ProgressBar) bindings[7];
        this.sendMsgBtn = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.spClass = (android.widget.Spinner) bindings[3];
        this.spLearningMode = (android.widget.Spinner) bindings[5];
        this.spSubject = (android.widget.Spinner) bindings[4];
        this.txtHeader = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.setRootTag(root);
        // binding invalidateAll
        this.invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding)androidx.databinding.DataBindingUtil.<com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.fragment_que_share_with_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.fragment_que_share_with_class, null, false), bindingComponent);
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; any other tag, or none, throws.
        if (!"layout/fragment_que_share_with_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding(bindingComponent, view);
    }
}
