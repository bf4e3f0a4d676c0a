/*
 * Wraps an inflated r_subject layout and exposes its root LinearLayout and two text views as
 * public final fields. The overloads that take only a LayoutInflater inflate the layout plainly
 * and then call bind. The three- and four-argument overloads go through DataBindingUtil.inflate
 * instead. bind checks the root's tag before calling the constructor, which resolves the views
 * from the id map. No variables are declared, so invalidateAll sets the dirty flag and
 * executeBindings clears it without updating any view.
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

/**
 * Binding for r_subject: one subject with a two-letter badge.
 */
public class RSubjectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two child ids are listed. The root sits in slot 0 and needs no entry, so the
        // highest slot is 2 and mapBindings is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstLetter, 1);
        sViewsWithIds.put(R.id.txtClassName, 2);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstLetter;
    @NonNull
    public final android.widget.LinearLayout mainRow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtClassName;

    /**
     * -1L marks every bit dirty until invalidateAll in the constructor replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public RSubjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mainRow = (android.widget.LinearLayout) bindings[0];
        // The root is also the public mainRow field. Clearing its tag means bind cannot be called
        // on this view a second time.
        this.mainRow.setTag(null);
        this.firstLetter = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.txtClassName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it directly; until then hasPendingBindings
        // reports true.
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
        // Returns true for every id, although no variable exists to take the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. There are no expressions, so the views keep whatever text the
            // caller sets on them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RSubjectBinding>inflate(inflater, R.layout.r_subject, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path inflates with the plain LayoutInflater and then binds, so the tag check in
        // bind still applies to the new root.
        return bind(inflater.inflate(R.layout.r_subject, null, false), bindingComponent);
    }

    @NonNull
    public static RSubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RSubjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one whose tag this class has already cleared, fails here
        // and raises a RuntimeException naming the tag it found.
        if (!"layout/r_subject_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RSubjectBinding(bindingComponent, view);
    }
}
