/*
 * Binds the views of the fragment_unassign_que layout to typed public fields. Every static inflate
 * and bind overload ends in the constructor. The constructor uses the ID-to-slot table built in
 * the static block to pull the header text, the assign text, the broadcast row, the send button
 * and the progress bar out of the inflated tree. The layout declares no binding variables, so a
 * rebind only clears the dirty flag and leaves the views as they are.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class FragmentUnassignQueBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final LinearLayoutCompat broadcastMsgRow;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final AppCompatButton sendMsgBtn;
    @NonNull
    public final AppCompatTextView txtAssignQue;
    @NonNull
    public final AppCompatTextView txtHeader;
    /**
     * Nonzero means a rebind is pending; every read and write happens under the instance lock so
     * threads see one value.
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public static FragmentUnassignQueBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnassignQueBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout resource, so the cast holds as long as
        // that layout keeps its root tag.
        return (FragmentUnassignQueBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_unassign_que, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUnassignQueBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnassignQueBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached, and bind then checks the
        // tag on this fresh root.
        return bind(inflater.inflate(R.layout.fragment_unassign_que, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUnassignQueBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnassignQueBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; a view from another layout, or one with
        // no tag at all, falls through to the exception.
        if ("layout/fragment_unassign_que_0".equals(view.getTag())) {
            return new FragmentUnassignQueBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        INCLUDES = null;
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.broadcastMsgRow, 1);
        FragmentUnassignQueBinding.VIEWS_WITH_IDS.put(R.id.txtHeader, 2);
        FragmentUnassignQueBinding.VIEWS_WITH_IDS.put(R.id.txtAssignQue, 3);
        FragmentUnassignQueBinding.VIEWS_WITH_IDS.put(R.id.sendMsgBtn, 4);
        FragmentUnassignQueBinding.VIEWS_WITH_IDS.put(R.id.pb, 5);
    }

    public FragmentUnassignQueBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, so the binding counts as pending until the first
        // executeBindings.
        this.dirtyFlags = -1L;
        // Size 6 is root slot 0 plus the five IDs from the static block; for example, sendMsgBtn
        // is found by R.id.sendMsgBtn and stored at index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, FragmentUnassignQueBinding.INCLUDES, FragmentUnassignQueBinding.VIEWS_WITH_IDS);
        this.broadcastMsgRow = (LinearLayoutCompat)bindings[1];
        (this.rootLayout = (FrameLayout)bindings[0]).setTag((Object)null);
        this.pb = (ProgressBar)bindings[5];
        this.sendMsgBtn = (AppCompatButton)bindings[4];
        this.txtAssignQue = (AppCompatTextView)bindings[3];
        this.txtHeader = (AppCompatTextView)bindings[2];
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        this.setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which ends in executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Resetting under the lock is what makes hasPendingBindings return false after a
            // rebind.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every change, so field changes never schedule a rebind.
        return false;
    }
}
