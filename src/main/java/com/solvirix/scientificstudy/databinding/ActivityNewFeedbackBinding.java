/*
 * Gives direct access to the views of the activity_new_feedback layout, which has a coordinator
 * root holding a toolbar, a top section with a student spinner and tabs, a list of feedback types,
 * a description card with a text input, a post button, a list of posts and a progress bar. Its one
 * constructor resolves all twelve slots in a single tree walk and stores each one in a typed
 * field. Every static inflate and bind method reaches that constructor. With no variables to bind,
 * its flag only tracks whether a scheduled bind pass has run yet.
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

public class ActivityNewFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lytTop, 3);
        sViewsWithIds.put(R.id.spStudent, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.rvFeedbackTypeList, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.descEd, 8);
        sViewsWithIds.put(R.id.btnPost, 9);
        sViewsWithIds.put(R.id.rvFeedbackPost, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnPost;
    @NonNull
    public final com.google.android.material.card.MaterialCardView desc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText descEd;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytTop;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFeedbackPost;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFeedbackTypeList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spStudent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * All bits are set at first so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityNewFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Fills the 12-slot array in one walk of the tree. The casts below depend on each slot
        // holding the view type named here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.btnPost = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.desc = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.descEd = (androidx.appcompat.widget.AppCompatEditText) bindings[8];
        this.lytTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the layout-name tag from the root after mapping, so a later bind() on this view no
        // longer passes the tag check.
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.rvFeedbackPost = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.rvFeedbackTypeList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.spStudent = (androidx.appcompat.widget.AppCompatSpinner) bindings[4];
        this.tabs = (com.google.android.material.tabs.TabLayout) bindings[5];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];

        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Sets a pending flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x1 is the only flag this class uses, and it stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any nonzero flag means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts any id and returns true while storing nothing, since the class has no variable
        // fields to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No fields are observed, since the base constructor was passed 0, so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags inside one lock, so a concurrent invalidateAll either
            // lands before the reset or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses the default binding component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // Delegates to DataBindingUtil, which inflates the layout and constructs this binding.
        // root is used for layout parameters and is attached to only when attachToRoot is true.
        return (ActivityNewFeedbackBinding) DataBindingUtil.<ActivityNewFeedbackBinding>inflate(inflater, R.layout.activity_new_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with a null parent and sends the result through bind, so it is tag-checked like
        // any other view.
        return bind(inflater.inflate(R.layout.activity_new_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewFeedbackBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Only the root inflated from this layout carries this tag. A foreign view throws here. So
        // does a view already bound once, because the constructor cleared its tag.
        if (!"layout/activity_new_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewFeedbackBinding(bindingComponent, view);
    }

}
