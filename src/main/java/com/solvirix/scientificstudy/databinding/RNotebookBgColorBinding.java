/*
 * Gives typed access to the r_notebook_bg_color layout: a ConstraintLayout root holding a content
 * view and a check image. imgContent and imgTrue are public, while the root stays private as
 * mboundView0. With no variables or observed objects, setVariable, onFieldChange and
 * executeBindings change no view. The dirty flag only records that a binding pass was requested,
 * and inflate or bind is the entry point.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RNotebookBgColorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final View imgContent;

    /**
     * -1L has every bit set, so the binding reports pending work from creation; the constructor's
     * invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView imgTrue;

    @NonNull
    private final ConstraintLayout mboundView0;

    public RNotebookBgColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 3: index 0 is the root and indices 1 and 2 are the two ids registered in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgContent = ((View) bindings[1]);
        this.imgTrue = ((AppCompatImageView) bindings[2]);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // The root is the only view reached without an id entry, and it is the only one whose tag
        // is reset.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because nothing else is tracked; any nonzero value counts as
            // pending.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, including ones this layout does not know.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flag in one synchronized block keeps hasPendingBindings and
            // invalidateAll consistent with the pass in progress.
            mDirtyFlags = 0;
        }
    }

    public static RNotebookBgColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RNotebookBgColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil creating this class for R.layout.r_notebook_bg_color.
        return (RNotebookBgColorBinding)DataBindingUtil.inflate(inflater, R.layout.r_notebook_bg_color, root, attachToRoot, bindingComponent);
    }
    public static RNotebookBgColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RNotebookBgColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then routes through bind so the same tag check
        // applies as for views inflated elsewhere.
        return bind(inflater.inflate(R.layout.r_notebook_bg_color, null, false), bindingComponent);
    }
    public static RNotebookBgColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RNotebookBgColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the root was not inflated from
        // r_notebook_bg_color.
        if (!"layout/r_notebook_bg_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RNotebookBgColorBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();


        // These indices must match the constructor's casts: index 1 becomes the plain View
        // imgContent, and index 2 the AppCompatImageView imgTrue.
        sViewsWithIds.put(R.id.imgContent, 1);
        sViewsWithIds.put(R.id.imgTrue, 2);

    }
}
