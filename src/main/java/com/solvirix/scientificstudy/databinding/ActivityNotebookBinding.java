/*
 * Binds the activity_notebook screen: a header with cancel and add images and a label, a search
 * view, a count text, a list, a progress bar, and a nested ActivityNoRecordBinding for an included
 * layout. The constructor maps nine slots, one of which holds the nested binding instead of a
 * view. Invalidation, the pending check, the lifecycle owner and execution are all forwarded to
 * the nested binding, so both refresh together. Two flag bits are used: 0x2 for a full refresh and
 * 0x1 for a change reported by the nested binding.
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
import androidx.lifecycle.LifecycleOwner;

import com.solvirix.scientificstudy.R;

public class ActivityNotebookBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include under the view in slot 0, the root. The child layout
        // activity_no_record goes into slot 1, where mapBindings places an ActivityNoRecordBinding
        // rather than a plain view. The size 9 given to IncludedLayouts equals the slot count
        // passed to mapBindings.
        sIncludes.setIncludes(0
                , new String[] {"activity_no_record"}
                , new int[] {1}
                , new int[] {R.layout.activity_no_record});
        // Plain views take slots 2 to 8. Slot 1 is already taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCancel, 2);
        sViewsWithIds.put(R.id.txtLbllNotebook, 3);
        sViewsWithIds.put(R.id.imgAddNotebook, 4);
        sViewsWithIds.put(R.id.searchView3, 5);
        sViewsWithIds.put(R.id.txtNotebookCount, 6);
        sViewsWithIds.put(R.id.rvNotebook, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgAddNotebook;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCancel;
    @Nullable
    public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNotebook;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLbllNotebook;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtNotebookCount;

    /**
     * All bits are set at first, so the binding reads as pending before invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityNotebookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 1 reserves one observed local field, id 0, which onFieldChange treats as the
        // included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imgAddNotebook = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        // Slot 1 holds the nested binding built from the include, not a view.
        this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[1];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.rvNotebook = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.searchView3 = (androidx.appcompat.widget.SearchView) bindings[5];
        this.txtLbllNotebook = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.txtNotebookCount = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        // Links the nested binding to this one so that its updates run through this binding.
        setContainedBinding(this.includeBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Sets only the full-refresh bit. Bit 0x1 is left for changes from the included
            // binding.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full refresh also reaches the no-record
        // views.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending while the nested one has work, even if its own
        // flags are 0.
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and stores nothing, since the class has no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so both bindings follow one lifecycle.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the included binding. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding IncludeBinding, int fieldId) {

        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Records the change in bit 0x1 and returns true, which makes the base
                        // class request a rebind. Any other fieldId returns false and leaves the
                        // flags as they were.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock that invalidateAll and
            // onChangeIncludeBinding also take, so a change during this pass stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work inside this same pass.
        executeBindingsOn(includeBinding);
    }

    @NonNull
    public static ActivityNotebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout and constructs this binding, nested binding
        // included.
        return (ActivityNotebookBinding) DataBindingUtil.<ActivityNotebookBinding>inflate(inflater, R.layout.activity_notebook, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotebookBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates without a parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_notebook, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotebookBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotebookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Only this layout's root has this tag. A foreign view throws. So does a view bound once
        // already, because the constructor cleared its tag.
        if (!"layout/activity_notebook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotebookBinding(bindingComponent, view);
    }

}
