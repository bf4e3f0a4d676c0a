/*
 * Holds typed references to the views of the activity_select_class_sections layout, including a
 * movable floating action button and two Spinners, plus the binding of the activity_no_record
 * layout included in the root. The constructor maps the view tree into an 11-slot array, casts
 * each slot to a field, and registers the included binding, kept privately as mboundView0, as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle this
 * binding's single dirty bit and then forward to mboundView0. No member here exposes mboundView0.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.solvirix.scientificstudy.FloatingActionButton.MovableFloatingActionButton;
import com.solvirix.scientificstudy.R;

public class ActivitySelectClassSectionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout classListContainer;
    @Nullable
    private final ActivityNoRecordBinding mboundView0;
    @NonNull
    public final MovableFloatingActionButton nextFabBtn;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout sectionsParent;
    @NonNull
    public final Spinner spClass;
    @NonNull
    public final Spinner spSubject;
    @NonNull
    public final RelativeLayout subjectListContainer;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView01;

    static {
        // Slot 0 is the root ConstraintLayout, held as mboundView01, and the activity_no_record
        // include inside it is bound to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"activity_no_record"}, new int[] {1}, new int[] {R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 10 are found by id, and the constructor reads them back by the same numbers.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.classListContainer, 4);
        sViewsWithIds.put(R.id.spClass, 5);
        sViewsWithIds.put(R.id.sectionsParent, 6);
        sViewsWithIds.put(R.id.subjectListContainer, 7);
        sViewsWithIds.put(R.id.spSubject, 8);
        sViewsWithIds.put(R.id.nextFabBtn, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public ActivitySelectClassSectionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding has zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // The array holds 11 slots, one more than the highest slot number, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.classListContainer = (RelativeLayout) bindings[4];
        this.mboundView0 = (ActivityNoRecordBinding) bindings[1];
        // As a contained binding, the include hands its rebind requests to this binding.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which bind checks, so bind accepts a given root view only
        // before it has been bound.
        this.mboundView01.setTag((Object)null);
        this.nextFabBtn = (MovableFloatingActionButton) bindings[9];
        this.progressBar = (ProgressBar) bindings[10];
        this.sectionsParent = (LinearLayout) bindings[6];
        this.spClass = (Spinner) bindings[5];
        this.spSubject = (Spinner) bindings[8];
        this.subjectListContainer = (RelativeLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[3];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit value 1 stands for invalidate everything.
            this.mDirtyFlags = 1L;
        }
        // The included binding keeps its own flags and has to be invalidated separately, or its
        // views would not be refreshed.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true if this binding or the included one has work pending, and the
            // nested check runs outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local fields are observed, so every notification is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Reads and clears the flags in one locked step, so a change arriving during the pass
            // marks the binding dirty again.
            this.mDirtyFlags = 0L;
        }
        // With no expressions of its own, the pass only runs the included binding's pending work.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivitySelectClassSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectClassSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and builds the binding from the layout's tag, and
        // attachToRoot decides whether the view is added to root.
        return (ActivitySelectClassSectionsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_class_sections, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectClassSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectClassSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from a parent are not applied, and then
        // binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_select_class_sections, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectClassSectionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectClassSectionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than layout/activity_select_class_sections_0 means the view did not come
        // from this layout, and a RuntimeException naming that tag is thrown.
        if ("layout/activity_select_class_sections_0".equals(view.getTag())) {
            return new ActivitySelectClassSectionsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports success for any variable id.
        return true;
    }
}
