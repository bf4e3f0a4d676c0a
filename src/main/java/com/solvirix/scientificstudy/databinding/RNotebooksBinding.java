/*
 * Gives typed access to the r_notebooks row layout, with no data bound into it. The layout holds a
 * ConstraintLayout root, an image, a LinearLayoutCompat, three text views and a more-options
 * image. The static factories either inflate through DataBindingUtil or inflate directly and pass
 * the root to bind, which checks the layout tag before constructing. The constructor maps the
 * seven views by index and requests an initial pass, which only clears the dirty flag.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RNotebooksBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set at creation; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView appCompatImageView3;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView imgMoreOption;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final AppCompatTextView txtCreatedOnString;

    @NonNull
    public final AppCompatTextView txtTags;

    @NonNull
    public final AppCompatTextView txtTitle;

    public RNotebooksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root, and slots 1 to 6 come from the id table in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appCompatImageView3 = ((AppCompatImageView) bindings[1]);
        this.constraintLayout = ((ConstraintLayout) bindings[0]);
        // Only the root is reached without an id entry, so only its tag is reset.
        this.constraintLayout.setTag(null);
        this.imgMoreOption = ((AppCompatImageView) bindings[6]);
        // Here linearLayout is a child found by id at index 2, whereas in the r_note binding the
        // field of that name is the root.
        this.linearLayout = ((LinearLayoutCompat) bindings[2]);
        this.txtCreatedOnString = ((AppCompatTextView) bindings[4]);
        this.txtTags = ((AppCompatTextView) bindings[5]);
        this.txtTitle = ((AppCompatTextView) bindings[3]);
        setRootTag(root);
        // setRootTag links this binding to the root view for later lookup; invalidateAll then
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit suffices since there are no variables to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones value set at creation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never require a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared atomically; no view is written afterwards.
            mDirtyFlags = 0;
        }
    }

    public static RNotebooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RNotebooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps R.layout.r_notebooks to this class.
        return (RNotebooksBinding)DataBindingUtil.inflate(inflater, com.solvirix.scientificstudy.R.layout.r_notebooks, root, attachToRoot, bindingComponent);
    }
    public static RNotebooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RNotebooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, followed by the tag check in bind.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.r_notebooks, null, false), bindingComponent);
    }
    public static RNotebooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RNotebooksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails with a RuntimeException that includes its actual tag.
        if (!"layout/r_notebooks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RNotebooksBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();


        // Indices are assigned from 1 in the order listed, and the constructor reads the same
        // numbers; for example, imgMoreOption is taken from index 6.
        sViewsWithIds.put(R.id.appCompatImageView3, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtCreatedOnString, 4);
        sViewsWithIds.put(R.id.txtTags, 5);
        sViewsWithIds.put(R.id.imgMoreOption, 6);

    }
}
