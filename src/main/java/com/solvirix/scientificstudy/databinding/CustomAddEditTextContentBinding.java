/*
 * Holds direct references to the views of the custom_add_edit_text_content layout: a rich text
 * Editor, a horizontally scrolling row of formatting buttons, and a negative and positive button
 * pair under a LinearLayoutCompat root. The bind methods check the root's layout tag and then
 * construct the binding. The constructor resolves every view once through mapBindings, using the
 * id-to-slot table, so callers use the public fields instead of searching the view tree. No
 * variables or observables are bound: invalidateAll marks the binding dirty, and executeBindings
 * only clears that mark.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.irshulx.Editor;
import com.solvirix.scientificstudy.R;

public class CustomAddEditTextContentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves only the views
     * named in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the slots here run from 1 to 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final Editor editor;
    @NonNull
    public final AppCompatButton negativeBtn;
    @NonNull
    public final AppCompatButton positiveBtn;
    @NonNull
    public final HorizontalScrollView tools;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    /**
     * The root layout is private here; callers reach it through getRoot() instead.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editor, 1);
        sViewsWithIds.put(R.id.tools, 2);
        sViewsWithIds.put(R.id.action_h1, 3);
        sViewsWithIds.put(R.id.action_h2, 4);
        sViewsWithIds.put(R.id.action_h3, 5);
        sViewsWithIds.put(R.id.action_bold, 6);
        sViewsWithIds.put(R.id.action_Italic, 7);
        sViewsWithIds.put(R.id.action_indent, 8);
        sViewsWithIds.put(R.id.action_outdent, 9);
        sViewsWithIds.put(R.id.action_blockquote, 10);
        sViewsWithIds.put(R.id.action_color, 11);
        sViewsWithIds.put(R.id.action_bulleted, 12);
        sViewsWithIds.put(R.id.action_unordered_numbered, 13);
        sViewsWithIds.put(R.id.action_hr, 14);
        sViewsWithIds.put(R.id.action_insert_image, 15);
        sViewsWithIds.put(R.id.action_insert_link, 16);
        sViewsWithIds.put(R.id.action_erase, 17);
        sViewsWithIds.put(R.id.negativeBtn, 18);
        sViewsWithIds.put(R.id.positiveBtn, 19);
    }

    public CustomAddEditTextContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is the slot count: the root at 0 plus the 19 ids in the table. For example,
        // R.id.action_bold maps to 6, so bindings[6] becomes actionBold below. Each cast throws
        // ClassCastException if the view with that id has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.actionBlockquote = (AppCompatImageButton) bindings[10];
        this.actionBold = (AppCompatImageButton) bindings[6];
        this.actionBulleted = (AppCompatImageButton) bindings[12];
        this.actionColor = (AppCompatImageButton) bindings[11];
        this.actionErase = (AppCompatImageButton) bindings[17];
        this.actionH1 = (AppCompatButton) bindings[3];
        this.actionH2 = (AppCompatButton) bindings[4];
        this.actionH3 = (AppCompatButton) bindings[5];
        this.actionHr = (AppCompatImageButton) bindings[14];
        this.actionIndent = (AppCompatImageButton) bindings[8];
        this.actionInsertImage = (AppCompatImageButton) bindings[15];
        this.actionInsertLink = (AppCompatImageButton) bindings[16];
        this.actionItalic = (AppCompatImageButton) bindings[7];
        this.actionOutdent = (AppCompatImageButton) bindings[9];
        this.actionUnorderedNumbered = (AppCompatImageButton) bindings[13];
        this.editor = (Editor) bindings[1];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the layout tag that bind() checked, so a later bind() on this same view fails the
        // tag test and throws.
        this.rootLayout.setTag(null);
        this.negativeBtn = (AppCompatButton) bindings[18];
        this.positiveBtn = (AppCompatButton) bindings[19];
        this.tools = (HorizontalScrollView) bindings[2];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Must follow the field assignments: it sets the dirty flag and schedules executeBindings,
        // so hasPendingBindings reports true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings, so a flag set here is not
        // lost if a rebind runs at the same moment.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The argument is dropped and true is returned for any id; no state changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so a field change never
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; with nothing bound there are no views to
        // update, so this only ends the pending state.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomAddEditTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomAddEditTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding for this layout id.
        return (CustomAddEditTextContentBinding) DataBindingUtil.<CustomAddEditTextContentBinding>inflate(inflater, R.layout.custom_add_edit_text_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomAddEditTextContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomAddEditTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params; the detached view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.custom_add_edit_text_content, null, false), bindingComponent);
    }

    @NonNull
    public static CustomAddEditTextContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomAddEditTextContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts; a view with no tag also fails, because equals(null) is
        // false, and the message then ends in "null".
        if (!"layout/custom_add_edit_text_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAddEditTextContentBinding(bindingComponent, view);
    }
}
