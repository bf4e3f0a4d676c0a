/*
 * Gives a fragment typed, non-null references to the root and nine child views of the topic list
 * layout, found once when the binding is built. The static inflate and bind methods all end in the
 * constructor. It asks mapBindings to walk the view tree and put each view with a listed id into
 * an array slot, then copies those slots into final fields. The layout binds no variables, so a
 * rebind only clears the dirty flag: requestRebind leads to executeBindings, which sets nothing on
 * the views.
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
 * Binding for fragment_topic_list: the topic sheet (grade and subject, add, search, list).
 */
public class FragmentTopicListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is kept for the
        // root, so the ids start at 1, and the highest slot, 9, fixes the array size of 10 passed
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.spClass, 3);
        sViewsWithIds.put(R.id.spSubject, 4);
        sViewsWithIds.put(R.id.edtAddTopic, 5);
        sViewsWithIds.put(R.id.imgDone, 6);
        sViewsWithIds.put(R.id.searchView3, 7);
        sViewsWithIds.put(R.id.rvClass, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtAddTopic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDone;
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvClass;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spClass;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner spSubject;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtTitle;

    /**
     * Starts with all bits set, so the binding counts as pending before its first rebind. Only
     * invalidateAll and executeBindings change it, and both hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class that there are no observable fields to watch.
        super(bindingComponent, root, 0);
        // Example: R.id.spClass was put at 3 above, so the spinner found under that id lands in
        // bindings[3] and is cast on the next lines. A view of another type in that slot would
        // fail the cast with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag, which mapBindings and bind have already read, before setRootTag
        // attaches this binding to the root.
        this.mainLayout.setTag(null);
        this.imgClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.spClass = (androidx.appcompat.widget.AppCompatSpinner) bindings[3];
        this.spSubject = (androidx.appcompat.widget.AppCompatSpinner) bindings[4];
        this.edtAddTopic = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.imgDone = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.searchView3 = (androidx.appcompat.widget.SearchView) bindings[7];
        this.rvClass = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.progressBar = (android.widget.ProgressBar) bindings[9];
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Accepts any id without storing anything, since there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. No view is written, so the views keep whatever values the
            // fragment gives them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the inflater can use its layout parameters; when attachToRoot is true,
        // the inflated tree is also added to it.
        return DataBindingUtil.<FragmentTopicListBinding>inflate(inflater, R.layout.fragment_topic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout parameters, then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_topic_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTopicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTopicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, including one with no tag, throws with its
        // actual tag in the message.
        if (!"layout/fragment_topic_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTopicListBinding(bindingComponent, view);
    }
}
