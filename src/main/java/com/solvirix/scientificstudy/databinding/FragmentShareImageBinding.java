/*
 * Wraps an inflated fragment_share_image view tree. The static inflate and bind methods all lead
 * to the constructor, which maps every view with an id into a typed final field, so callers reach
 * the editor, text fields, image views and toolbar buttons directly. The class holds no bound
 * variables, so its binding cycle tracks one dirty bit. invalidateAll sets that bit and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.irshulx.Editor;
import com.solvirix.scientificstudy.R;

/**
 * ViewDataBinding supplies mapBindings, requestRebind and the rebind scheduling that the overrides
 * below plug into.
 */
public class FragmentShareImageBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout nests no included layouts, so no child binding
     * objects are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots run from 1 to 27
     * and slot 0 is left for the root, which is why the constructor asks for 28 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.blankView, 2);
        sViewsWithIds.put(R.id.relLinkAttachment, 3);
        sViewsWithIds.put(R.id.imgQuestion, 4);
        sViewsWithIds.put(R.id.txtImageAttachment, 5);
        sViewsWithIds.put(R.id.imgDeleteImage, 6);
        sViewsWithIds.put(R.id.edtQueTitle, 7);
        sViewsWithIds.put(R.id.edtAnswer, 8);
        sViewsWithIds.put(R.id.editor, 9);
        sViewsWithIds.put(R.id.edtTopic, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tools, 12);
        sViewsWithIds.put(R.id.action_h1, 13);
        sViewsWithIds.put(R.id.action_h2, 14);
        sViewsWithIds.put(R.id.action_h3, 15);
        sViewsWithIds.put(R.id.action_bold, 16);
        sViewsWithIds.put(R.id.action_Italic, 17);
        sViewsWithIds.put(R.id.action_indent, 18);
        sViewsWithIds.put(R.id.action_outdent, 19);
        sViewsWithIds.put(R.id.action_blockquote, 20);
        sViewsWithIds.put(R.id.action_color, 21);
        sViewsWithIds.put(R.id.action_bulleted, 22);
        sViewsWithIds.put(R.id.action_unordered_numbered, 23);
        sViewsWithIds.put(R.id.action_hr, 24);
        sViewsWithIds.put(R.id.action_insert_image, 25);
        sViewsWithIds.put(R.id.action_insert_link, 26);
        sViewsWithIds.put(R.id.action_erase, 27);
    }
    // views
    @NonNull
    public final AppCompatImageButton actionBlockquote;
    @NonNull
    public final AppCompatImageButton actionBold;
    @NonNull
    public final AppCompatImageButton actionBulleted;
    @NonNull
    public final AppCompatImageButton actionColor;
    @NonNull
    public final AppCompatImageButton actionErase;
    @NonNull
    public final AppCompatButton actionH1;
    @NonNull
    public final AppCompatButton actionH2;
    @NonNull
    public final AppCompatButton actionH3;
    @NonNull
    public final AppCompatImageButton actionHr;
    @NonNull
    public final AppCompatImageButton actionIndent;
    @NonNull
    public final AppCompatImageButton actionInsertImage;
    @NonNull
    public final AppCompatImageButton actionInsertLink;
    @NonNull
    public final AppCompatImageButton actionItalic;
    @NonNull
    public final AppCompatImageButton actionOutdent;
    @NonNull
    public final AppCompatImageButton actionUnorderedNumbered;
    @NonNull
    public final View blankView;
    @NonNull
    public final Editor editor;
    @NonNull
    public final AppCompatEditText edtAnswer;
    @NonNull
    public final AppCompatEditText edtQueTitle;
    @NonNull
    public final AppCompatEditText edtTopic;
    @NonNull
    public final AppCompatImageView imgDeleteImage;
    @NonNull
    public final AppCompatImageView imgQuestion;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relLinkAttachment;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final HorizontalScrollView tools;
    @NonNull
    public final AppCompatTextView txtImageAttachment;
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Starts as -1 with all bits set, so the binding reads as pending even before the
     * constructor's invalidateAll narrows it to 0x1. Bit 0 is the only flag this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills a 28-slot array. Each view whose id is a key in
        // sViewsWithIds lands at that key's index, for example R.id.editor at slot 9, and the root
        // lands at slot 0. Each cast below must match the widget type in the layout, or a
        // ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.actionBlockquote = (AppCompatImageButton) bindings[20];
        this.actionBold = (AppCompatImageButton) bindings[16];
        this.actionBulleted = (AppCompatImageButton) bindings[22];
        this.actionColor = (AppCompatImageButton) bindings[21];
        this.actionErase = (AppCompatImageButton) bindings[27];
        this.actionH1 = (AppCompatButton) bindings[13];
        this.actionH2 = (AppCompatButton) bindings[14];
        this.actionH3 = (AppCompatButton) bindings[15];
        this.actionHr = (AppCompatImageButton) bindings[24];
        this.actionIndent = (AppCompatImageButton) bindings[18];
        this.actionInsertImage = (AppCompatImageButton) bindings[25];
        this.actionInsertLink = (AppCompatImageButton) bindings[26];
        this.actionItalic = (AppCompatImageButton) bindings[17];
        this.actionOutdent = (AppCompatImageButton) bindings[19];
        this.actionUnorderedNumbered = (AppCompatImageButton) bindings[23];
        this.blankView = (View) bindings[2];
        this.editor = (Editor) bindings[9];
        this.edtAnswer = (AppCompatEditText) bindings[8];
        this.edtQueTitle = (AppCompatEditText) bindings[7];
        this.edtTopic = (AppCompatEditText) bindings[10];
        this.imgDeleteImage = (AppCompatImageView) bindings[6];
        this.imgQuestion = (AppCompatImageView) bindings[4];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag that bind() checked, so calling bind() again on this same
        // root fails the tag check and throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[11];
        this.relLinkAttachment = (RelativeLayout) bindings[3];
        this.scrollView = (ScrollView) bindings[1];
        this.tools = (HorizontalScrollView) bindings[12];
        this.txtImageAttachment = (AppCompatTextView) bindings[5];
        // Stores this binding on the root under the library's own tag key, which is how
        // DataBindingUtil.getBinding later finds it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial -1 with just bit 0.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction or invalidateAll
            // until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, so every id gets true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the constructor passes 0 to super), so no id matches
        // and a change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a concurrent invalidateAll is either
        // consumed now or left for the next pass. With no bound expressions, clearing the flags is
        // the whole effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds the binding for the inflated root.
        return DataBindingUtil.<FragmentShareImageBinding>inflate(inflater, R.layout.fragment_share_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root's layout_ parameters are not applied
        // until a caller adds it to a container. bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_share_image, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_share_image_0. A null tag, a view from
        // another layout or a root already bound here (its tag cleared by the constructor) throws
        // a RuntimeException naming the tag it found.
        if (!"layout/fragment_share_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
