/*
 * Gives typed access to the views of the r_note layout, with no data bound into them. The static
 * inflate and bind methods check the root's layout tag and build the binding. The constructor then
 * places the root and four child views, found by id, into public fields through mapBindings.
 * Because the layout declares no variables, the dirty flag only records that a pass was requested,
 * and executeBindings clears it without writing to any view.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RNoteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppCompatImageView imgMoreOption;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final AppCompatTextView txt;

    @NonNull
    public final AppCompatTextView txtTime;

    @NonNull
    public final AppCompatTextView txtTitle;

    public RNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of length 5: slot 0 is the root layout and slots 1 to 4 come
        // from the id-to-index table in the static block, so each cast below holds only while that
        // table and the layout's view types agree.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgMoreOption = (AppCompatImageView) bindings[2];
        this.linearLayout = (LinearLayoutCompat) bindings[0];
        // Only the root has its tag reset; the other four views are located by id rather than by
        // tag and keep theirs.
        this.linearLayout.setTag(null);
        this.txt = (AppCompatTextView) bindings[3];
        this.txtTime = (AppCompatTextView) bindings[4];
        this.txtTitle = (AppCompatTextView) bindings[1];
        // setRootTag stores this binding on the root view so the library can find it again from
        // the view; invalidateAll then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value, including the all-ones initial value, with a single
            // bit, so hasPendingBindings reports true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing, since there is no variable to receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a request that arrives after this point
            // sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates r_note and creates the binding for it; the cast relies on that
        // layout producing this class.
        return (RNoteBinding)DataBindingUtil.inflate(inflater, com.solvirix.scientificstudy.R.layout.r_note, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no container layout params apply; bind
        // then validates the root tag.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.r_note, null, false), bindingComponent);
    }
    @NonNull
    public static RNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RNoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the r_note layout tag; a view from any other layout fails here with
        // a RuntimeException that includes the tag it found.
        if (!"layout/r_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RNoteBinding(bindingComponent, view);
    }
    /**
     * Starts with every bit set. Field initializers run after the super constructor returns, so
     * this value is in place before the constructor's invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();


        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.imgMoreOption, 2);
        sViewsWithIds.put(R.id.txt, 3);
        sViewsWithIds.put(R.id.txtTime, 4);

    }
}
