/*
 * Gives typed access to the seven views of the activity_add_question layout: an app bar and
 * toolbar with cancel, save and type controls, a FrameLayout container, and the root
 * ConstraintLayout exposed as header. It declares no binding variables. Apart from looking up
 * views, it only tracks one pending-rebind bit in mDirtyFlags under the instance lock. Instances
 * come from inflate or bind, and bind refuses a view without the expected layout tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class ActivityAddQuestionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6; slot 0 is the root, which gives the 7-slot array in the constructor.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgCancel, 3);
        sViewsWithIds.put(R.id.txtSave, 4);
        sViewsWithIds.put(R.id.txtQuestionsType, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    /**
     * All ones at first, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final FrameLayout container;
    /**
     * Slot 0, the layout root itself rather than a child view with an id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCancel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSave;

    public ActivityAddQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the slot numbers in sViewsWithIds; for example, container is
        // given 6 and is read from bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.container = (FrameLayout) bindings[6];
        this.header = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout-name tag from the root before setRootTag stores this binding there.
        this.header.setTag(null);
        this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.txtSave = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has.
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
            // Returns true for every id and object without storing anything, since the layout has
            // no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending bit under the lock; with no variables, no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding returned is the one DataBindingUtil creates for activity_add_question.
        return (ActivityAddQuestionBinding)DataBindingUtil.<ActivityAddQuestionBinding>inflate(inflater, R.layout.activity_add_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_add_question, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, or is null, makes this throw instead of
        // binding the wrong tree.
        if (!"layout/activity_add_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
