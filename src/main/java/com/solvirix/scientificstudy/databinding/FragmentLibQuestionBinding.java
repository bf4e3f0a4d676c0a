/*
 * Connects the fragment_lib_question layout to typed view fields. The fields are a
 * SwipeRefreshLayout root, a RelativeLayout that holds an included activity_no_record layout, two
 * RecyclerViews, an edit text, an image, a spinner, a progress bar, a LinearLayout and a second
 * RelativeLayout. The constructor maps the inflated tree into an 11-slot array, casts each slot
 * into its field and then marks everything dirty. Pending state lives in mDirtyFlags under this
 * object's lock: a change reported by the included binding sets a bit there, and executeBindings
 * clears the flags and runs the included binding's pending work. The binding declares no variables
 * of its own.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvirix.scientificstudy.R;

public class FragmentLibQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatSpinner appCompatSpinner;
    @NonNull
    public final AppCompatEditText edtSearch;
    @NonNull
    public final AppCompatImageView imgFilter;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final LinearLayout linearFolder;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags;

    static {
        // Eleven slots, indexes 0 to 10. The view in slot 1 hosts the activity_no_record include,
        // and the include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"activity_no_record"}, new int[]{2}, new int[]{R.layout.activity_no_record});
        // Maps view ids to slot indexes. For example, R.id.progressBar resolves to slot 10, which
        // the constructor casts to ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearFolder, 3);
        sViewsWithIds.put(R.id.rvMenu, 4);
        sViewsWithIds.put(R.id.edtSearch, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.imgFilter, 7);
        sViewsWithIds.put(R.id.appCompatSpinner, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public FragmentLibQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, the included binding, which
        // onFieldChange receives as local id 0.
        super(bindingComponent, root, 1);
        // Every bit is set while mapping runs; invalidateAll at the end narrows this to the single
        // full-refresh value 2.
        mDirtyFlags = -1L;
        // Walks root and fills the array by slot. Each cast below must match the view type found
        // in that slot, or a ClassCastException follows.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        appCompatSpinner = (AppCompatSpinner) bindings[8];
        edtSearch = (AppCompatEditText) bindings[5];
        imgFilter = (AppCompatImageView) bindings[7];
        includeBinding = (ActivityNoRecordBinding) bindings[2];
        // Registers the included binding as a child, so rebind requests from it are routed through
        // this binding.
        setContainedBinding(includeBinding);
        linearFolder = (LinearLayout) bindings[3];
        mboundView1 = (RelativeLayout) bindings[1];
        // Clears the tag the mapping relied on. The root gets the same treatment before setRootTag
        // stores this binding on it.
        mboundView1.setTag(null);
        progressBar = (ProgressBar) bindings[10];
        recyclerView = (RecyclerView) bindings[9];
        relativeLayout = (RelativeLayout) bindings[6];
        rvMenu = (RecyclerView) bindings[4];
        swipeRefresh = (SwipeRefreshLayout) bindings[0];
        swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the value 2, which is kept apart from bit 1 used for include changes. It then
     * invalidates the included binding as well and asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists when this binding's flags are non-zero or the included binding still has
     * pending bindings. The second check runs outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on, so the included layout observes the same lifecycle as this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1 and reports a change. Any other id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeIncludeBinding(ActivityNoRecordBinding includeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step, so anything flagged after this point counts
     * as new pending work. It then runs the included binding's pending bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includeBinding);
    }

    @NonNull
    public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which attaches the result to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_lib_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout parameters apply, then checks the root's tag
     * through bind.
     */
    @NonNull
    public static FragmentLibQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_lib_question, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLibQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged layout/fragment_lib_question_0. A view from another layout, or
     * one with no tag, makes this throw a RuntimeException quoting the tag it found.
     */
    @NonNull
    public static FragmentLibQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_lib_question_0".equals(view.getTag())) {
            return new FragmentLibQuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables exist here, so every id returns true and the value is not stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
