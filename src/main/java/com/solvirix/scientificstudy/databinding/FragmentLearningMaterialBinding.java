/*
 * Holds typed references to the views of the fragment_learning_material layout: three text inputs,
 * a rich-text Editor with a horizontal row of formatting buttons, a topic field, an attachment
 * label, a video-link row with a done icon, a list and a progress bar. A static table assigns each
 * of the 27 ids a slot from 1 to 27 in the array that mapBindings fills from the inflated tree.
 * The root NestedScrollView takes slot 0. The constructor casts every slot to its field, and bind
 * refuses any root whose tag is not this layout's marker. No variables are bound, so
 * executeBindings does nothing but clear the dirty flag that invalidateAll set.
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

public class FragmentLearningMaterialBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the views in the layout, and the constructor indexes the array
        // by these same numbers; inserting a view means renumbering both here and there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankView, 1);
        sViewsWithIds.put(R.id.edtQueTitle, 2);
        sViewsWithIds.put(R.id.edtDescription, 3);
        sViewsWithIds.put(R.id.editor, 4);
        sViewsWithIds.put(R.id.tools, 5);
        // Slots 6 to 20 are the formatting buttons inside tools (slot 5): three AppCompatButtons
        // for the heading levels, then twelve image buttons.
        sViewsWithIds.put(R.id.action_h1, 6);
        sViewsWithIds.put(R.id.action_h2, 7);
        sViewsWithIds.put(R.id.action_h3, 8);
        sViewsWithIds.put(R.id.action_bold, 9);
        sViewsWithIds.put(R.id.action_Italic, 10);
        sViewsWithIds.put(R.id.action_indent, 11);
        sViewsWithIds.put(R.id.action_outdent, 12);
        sViewsWithIds.put(R.id.action_blockquote, 13);
        sViewsWithIds.put(R.id.action_color, 14);
        sViewsWithIds.put(R.id.action_bulleted, 15);
        sViewsWithIds.put(R.id.action_unordered_numbered, 16);
        sViewsWithIds.put(R.id.action_hr, 17);
        sViewsWithIds.put(R.id.action_insert_image, 18);
        sViewsWithIds.put(R.id.action_insert_link, 19);
        sViewsWithIds.put(R.id.action_erase, 20);
        // Slot 21 onward holds the views after the editor toolbar; slot 27, the progress bar, is
        // the highest, which is why the array size below is 28.
        sViewsWithIds.put(R.id.edtTopic, 21);
        sViewsWithIds.put(R.id.txtAttachment, 22);
        sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 23);
        sViewsWithIds.put(R.id.edtVideoLink, 24);
        sViewsWithIds.put(R.id.imgDone, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionBlockquote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionBold;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionBulleted;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionErase;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionH1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionH2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionH3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionHr;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionIndent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionInsertImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionInsertLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionItalic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionOutdent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionUnorderedNumbered;
    /**
     * A plain View with an id, kept so its visibility or clicks can be driven from code.
     */
    @NonNull
    public final android.view.View blankView;
    @NonNull
    public final com.github.irshulx.Editor editor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtQueTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtTopic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText edtVideoLink;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDone;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relYoutubeLinkAttachment;
    /**
     * Not in the id table because it is the root, slot 0; its reference comes from the root
     * position alone.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.HorizontalScrollView tools;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtAttachment;

    /**
     * All bits set at start, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public FragmentLearningMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 slots: root at 0 plus the ids numbered 1 to 27 in the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);

                // Assignments are alphabetical by field, not by slot, so each cast must match the
                // slot the static table gave that id, for example actionBlockquote at 13.
                this.actionBlockquote = (androidx.appcompat.widget.AppCompatImageButton) bindings[13];
                this.actionBold = (androidx.appcompat.widget.AppCompatImageButton) bindings[9];
                this.actionBulleted = (androidx.appcompat.widget.AppCompatImageButton) bindings[15];
                this.actionColor = (androidx.appcompat.widget.AppCompatImageButton) bindings[14];
                this.actionErase = (androidx.appcompat.widget.AppCompatImageButton) bindings[20];
                this.actionH1 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
                this.actionH2 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
                this.actionH3 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
                this.actionHr = (androidx.appcompat.widget.AppCompatImageButton) bindings[17];
                this.actionIndent = (androidx.appcompat.widget.AppCompatImageButton) bindings[11];
                this.actionInsertImage = (androidx.appcompat.widget.AppCompatImageButton) bindings[18];
                this.actionInsertLink = (androidx.appcompat.widget.AppCompatImageButton) bindings[19];
                this.actionItalic = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
                this.actionOutdent = (androidx.appcompat.widget.AppCompatImageButton) bindings[12];
                this.actionUnorderedNumbered = (androidx.appcompat.widget.AppCompatImageButton) bindings[16];
                this.blankView = (android.view.View) bindings[1];
                // The Editor comes from the com.github.irshulx library; the cast throws
                // ClassCastException if the layout puts another widget type under this id.
                this.editor = (com.github.irshulx.Editor) bindings[4];
                this.edtDescription = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
                this.edtQueTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
                this.edtTopic = (androidx.appcompat.widget.AppCompatEditText) bindings[21];
                this.edtVideoLink = (androidx.appcompat.widget.AppCompatEditText) bindings[24];
                this.imgDone = (androidx.appcompat.widget.AppCompatImageView) bindings[25];
                this.progressBar = (android.widget.ProgressBar) bindings[27];
                this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[26];
                this.relYoutubeLinkAttachment = (android.widget.RelativeLayout) bindings[23];
                this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
                // Removes the layout marker from the root once mapping is done; setRootTag below
                // then attaches this binding to the root.
                this.scrollView.setTag(null);
                this.tools = (android.widget.HorizontalScrollView) bindings[5];
                this.txtAttachment = (androidx.appcompat.widget.AppCompatTextView) bindings[22];

                setRootTag(root);
        // Sets bit 0 and schedules a rebind, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; overwriting rather than OR-ing is enough because there
                // are no other bits to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only after executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means an invalidateAll arriving during the
            // pass leaves a nonzero value and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegating to DataBindingUtil lets it attach to root when attachToRoot is true and still
        // return this binding type.
        return DataBindingUtil.<FragmentLearningMaterialBinding>inflate(inflater, com.solvirix.scientificstudy.R.layout.fragment_learning_material, root, attachToRoot, bindingComponent);
    }
    public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLearningMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent drops any container layout params, then bind validates the
        // tag and wraps the view.
        return bind(inflater.inflate(com.solvirix.scientificstudy.R.layout.fragment_learning_material, null, false), bindingComponent);
    }
    public static FragmentLearningMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLearningMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws, so the constructor never casts views from
        // a different layout.
        if (!"layout/fragment_learning_material_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLearningMaterialBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
