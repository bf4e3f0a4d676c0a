/*
 * Holds typed references to the views of the activity_notes layout and to the binding of the
 * activity_no_record layout that it includes, and keeps that nested binding in step with its own
 * rebind cycle. A caller gets an instance through inflate or bind, and the constructor then maps
 * the view tree once into an array and casts each slot to a field. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then forward to includeBinding, so the included layout is refreshed in the same pass. The
 * mDirtyFlags word records what needs rebinding and is read and written only inside synchronized
 * blocks.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class ActivityNotesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView imgAddNotes;
    @NonNull
    public final AppCompatImageView imgCancel;
    @NonNull
    public final AppCompatImageView imgFolder;
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvNotebook;
    @NonNull
    public final AppCompatTextView txtLbllNotebook;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // There are eight binding slots: 0 is the root ConstraintLayout, 1 is the included
        // activity_no_record binding placed inside slot 0, and 2 to 7 are the views found by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"activity_no_record"}, new int[] {1}, new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings returns, and the
        // constructor reads the same slot numbers back, so the two must change together.
        sViewsWithIds.put(R.id.imgCancel, 2);
        sViewsWithIds.put(R.id.imgFolder, 3);
        sViewsWithIds.put(R.id.txtLbllNotebook, 4);
        sViewsWithIds.put(R.id.imgAddNotes, 5);
        sViewsWithIds.put(R.id.rvNotebook, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public ActivityNotesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Local field 0 is the included binding, and
        // its changes arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgAddNotes = (AppCompatImageView) bindings[5];
        this.imgCancel = (AppCompatImageView) bindings[2];
        this.imgFolder = (AppCompatImageView) bindings[3];
        this.includeBinding = (ActivityNoRecordBinding) bindings[1];
        // Registering the included binding as contained makes it hand its rebind requests to this
        // binding, so it does not rebind on its own schedule.
        this.setContainedBinding(this.includeBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks, so bind accepts a
        // given root view only before it has been bound.
        this.mboundView0.setTag((Object)null);
        this.progressBar = (ProgressBar) bindings[7];
        this.rvNotebook = (RecyclerView) bindings[6];
        this.txtLbllNotebook = (AppCompatTextView) bindings[4];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings pass also runs the included binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 means invalidate everything, and bit value 1 is set by
            // onChangeIncludeBinding. Assigning rather than OR-ing drops the narrower bit, since
            // invalidate-all covers it.
            this.mDirtyFlags = 2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would not be refreshed.
        this.includeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock, then asks the included binding
            // outside it, so pending work in either one makes the result true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id is treated as
        // unhandled and returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncludeBinding((ActivityNoRecordBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncludeBinding(@Nullable ActivityNoRecordBinding activityNoRecordBinding, int fieldId) {
        // fieldId 0 stands for a change to every property of the included binding. OR-ing in 1, so
        // that flags 0 become 1, makes hasPendingBindings true until the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives during the
            // pass sets them again and triggers another pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No expressions of this layout depend on the flags, so the pass only runs any pending
        // work of the included binding.
        this.executeBindingsOn(this.includeBinding);
    }

    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding from the layout's
        // tag, and attachToRoot decides whether the view is added to root.
        return (ActivityNotesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_notes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters the root would get from a parent are not
        // applied, and then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_notes, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root carries the tag layout/activity_notes_0. Any other tag means the view
        // did not come from this layout, and a RuntimeException naming that tag is thrown.
        if ("layout/activity_notes_0".equals(view.getTag())) {
            return new ActivityNotesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success for any variable id.
        return true;
    }
}
