/*
 * Gives typed access to the views of the activity_add_que_collection layout and holds a nullable
 * CollectionViewModel. A static table gives each view id a slot number, and the constructor has
 * mapBindings walk the inflated tree once into a 22-slot array, then casts each slot into its
 * field. Instances come from the inflate or bind factories. Some inflate paths go through the bind
 * overload that checks the root's layout tag. mDirtyFlags is read and written under the instance
 * lock and records a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.solvirix.scientificstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.library.viewmodel.CollectionViewModel;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class ActivityAddQueCollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 21, and slot 0 is the root, which has no entry here; that is why
     * the constructor asks for 22 slots. Each number must match the index the constructor reads;
     * for example, R.id.txtSave is put at 5 and read back as bindings[5].
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgCancel, 3);
        sViewsWithIds.put(R.id.txtQuestionsType, 4);
        sViewsWithIds.put(R.id.txtSave, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.constraint_layout, 7);
        sViewsWithIds.put(R.id.relLinkAttachment, 8);
        sViewsWithIds.put(R.id.imgQuestion, 9);
        sViewsWithIds.put(R.id.txtImageAttachment, 10);
        sViewsWithIds.put(R.id.imgDeleteImage, 11);
        sViewsWithIds.put(R.id.edtTitle, 12);
        sViewsWithIds.put(R.id.imgExpand, 13);
        sViewsWithIds.put(R.id.edtDescription, 14);
        sViewsWithIds.put(R.id.spShareMode, 15);
        sViewsWithIds.put(R.id.txtLblIntroVideo, 16);
        sViewsWithIds.put(R.id.imgSetting, 17);
        sViewsWithIds.put(R.id.txtRichTextView, 18);
        sViewsWithIds.put(R.id.rvQuestion, 19);
        sViewsWithIds.put(R.id.btnAddCollection, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
    }
    /**
     * Starts with every bit set, so a fresh binding reports pending work even before invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddCollection;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat constraintLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgExpand;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgQuestion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSetting;
    /**
     * Slot 0 of the mapped array, the layout root; unlike the other views it is not exposed.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private CollectionViewModel viewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relLinkAttachment;
    @NonNull
    public final RecyclerView rvQuestion;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final AppCompatSpinner spShareMode;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtImageAttachment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtLblIntroVideo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;
    @NonNull
    public final RichLinkView txtRichTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSave;

    /**
     * The 0 passed up is the number of observed local fields, which is why onFieldChange has
     * nothing to handle.
     */
    public ActivityAddQueCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.btnAddCollection = (com.google.android.material.button.MaterialButton) bindings[20];
        this.constraintLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.edtDescription = (androidx.appcompat.widget.AppCompatEditText) bindings[14];
        this.edtTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[12];
        this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.imgExpand = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.imgQuestion = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.imgSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root may arrive tagged with the layout name that bind checks; that tag is cleared
        // before setRootTag stores this binding on the root, so the two calls must stay in this
        // order.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[21];
        this.relLinkAttachment = (RelativeLayout) bindings[8];
        this.rvQuestion = (RecyclerView) bindings[19];
        this.scroll = (NestedScrollView) bindings[6];
        this.spShareMode = (AppCompatSpinner) bindings[15];
        this.toolbar = (Toolbar) bindings[2];
        this.txtImageAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.txtLblIntroVideo = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.txtRichTextView = (RichLinkView) bindings[18];
        this.txtSave = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        setRootTag(root);
        // Resets the flags and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the initial all-ones
                // value, are replaced by the single whole-binding bit.
                mDirtyFlags = 0x2L;
        }
        // Called after leaving the synchronized block, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the result is true from construction until executeBindings
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 117 is handled, and the cast throws ClassCastException for an object that is not
        // a CollectionViewModel. Any other id changes nothing and returns false, telling the
        // caller the variable is not part of this layout.
        boolean variableSet = true;
        // binding variable id of viewModel
        if (117 == variableId) {
            setViewModel((CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference as given, null included; getViewModel returns whatever was stored last.
     */
    public void setViewModel(@Nullable CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Nullable
    public CollectionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock that invalidateAll uses means an invalidation
        // arriving after this swap is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set for the whole app, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adding it to root when attachToRoot is true, and
        // returns the binding it creates for that layout.
        return (ActivityAddQueCollectionBinding)DataBindingUtil.<ActivityAddQueCollectionBinding>inflate(inflater, R.layout.activity_add_que_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params are applied, then routes
        // through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_add_que_collection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddQueCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddQueCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag after inflation; any other view, including one with no
        // tag, is rejected before a binding is made.
        if (!"layout/activity_add_que_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddQueCollectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
