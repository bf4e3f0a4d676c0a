/*
 * Binds the activity_discussion_question layout: a LinearLayoutCompat root holding an app bar with
 * toolbar, close icon, title text and submit button, a tab row, a help message and two
 * RecyclerViews. Callers either inflate the layout through one of the static overloads or bind a
 * view already carrying the expected tag. In both cases the constructor maps the tree in one pass
 * and fills the public final fields. mDirtyFlags is the only shared state, read and written under
 * the instance lock, and rebinding changes no view.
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

public class ActivityDiscussionQuestionBinding extends ViewDataBinding {
    /**
     * Null, because this layout pulls in no included layouts that mapBindings would need to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 hold the id-bearing views in layout order. Slot 0 is the root, so the array
     * needs 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.txtCollectionName, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.linearLayoutTab, 6);
        sViewsWithIds.put(R.id.rvTab, 7);
        sViewsWithIds.put(R.id.txtHelpMessage, 8);
        sViewsWithIds.put(R.id.rvQuestionDiscussion, 9);
        sViewsWithIds.put(R.id.rvDiscussion, 10);
    }

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutTab;
    /**
     * The private root, reached by callers through getRoot(). Its plain tag is cleared in the
     * constructor.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDiscussion;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvQuestionDiscussion;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTab;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtCollectionName;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtHelpMessage;

    /**
     * The 0 passed to super declares no observable fields. The root must come from
     * activity_discussion_question or the casts below fail.
     */
    public ActivityDiscussionQuestionBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must use the index given in sViewsWithIds: R.id.rvDiscussion was put at
        // 10 and is read as bindings[10].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.btnSubmit = (com.google.android.material.button.MaterialButton) bindings[5];
        this.imgClose = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.linearLayoutTab = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removing the layout tag means a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.rvDiscussion = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.rvQuestionDiscussion = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.rvTab = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        this.txtCollectionName = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.txtHelpMessage = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        // Stores this binding on the root so DataBindingUtil can return it from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag bit in use, assigning 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as 0x1 from the constructor, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields whose changes would require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any id and value and keeps neither, as there are no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock that invalidateAll also takes. Binding then updates no
        // view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDiscussionQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_discussion_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscussionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view stays detached until the caller adds
        // getRoot() somewhere.
        return bind(inflater.inflate(R.layout.activity_discussion_question, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDiscussionQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDiscussionQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or an already bound root with a null tag, ends here with a
        // RuntimeException naming that tag.
        if (!"layout/activity_discussion_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscussionQuestionBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
