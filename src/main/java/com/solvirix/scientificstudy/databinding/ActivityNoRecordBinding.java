/*
 * Binds the views of the activity_no_record layout: a linear root, an icon and two message texts.
 * The constructor maps the four slots in one tree walk and also exposes the root itself as a
 * public field. ActivityNotebookBinding embeds this class as its includeBinding, driving
 * invalidation and execution from there. With no variables, the dirty flag only records whether a
 * bind pass is still owed.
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

public class ActivityNoRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.noRecordIc, 1);
        sViewsWithIds.put(R.id.noRecordMsg, 2);
        sViewsWithIds.put(R.id.noRecordMsg2, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout noRecord;
    @NonNull
    public final android.widget.ImageView noRecordIc;
    @NonNull
    public final android.widget.TextView noRecordMsg;
    @NonNull
    public final android.widget.TextView noRecordMsg2;

    /**
     * Fully set at first, so the binding reads as pending until its first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityNoRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // One walk of the tree fills a 4-slot array. Each cast below must match the view type in
        // that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noRecord = (android.widget.LinearLayout) bindings[0];
        // Here the root is a public field, and its layout tag is cleared after mapping. A later
        // bind() on the same view then fails the tag check.
        this.noRecord.setTag(null);
        this.noRecordIc = (android.widget.ImageView) bindings[1];
        this.noRecordMsg = (android.widget.TextView) bindings[2];
        this.noRecordMsg2 = (android.widget.TextView) bindings[3];

        // Links this binding to its root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the bind pass. When this binding is included in the notebook layout, that
        // layout's invalidateAll and hasPendingBindings also reach these methods.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id without storing anything, as the class keeps no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, since the base constructor was given 0, so no change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock shared with invalidateAll, so a flag
            // set during this pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout and creates this binding. root supplies layout
        // parameters and is attached to only if attachToRoot is true.
        return (ActivityNoRecordBinding) DataBindingUtil.<ActivityNoRecordBinding>inflate(inflater, R.layout.activity_no_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNoRecordBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent and routes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_no_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNoRecordBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // Only the root of this layout carries this tag. A different view, or one already bound
        // (its tag was cleared), throws.
        if (!"layout/activity_no_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoRecordBinding(bindingComponent, view);
    }

}
