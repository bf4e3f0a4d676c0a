/*
 * Wraps an inflated fragment_share_link view tree whose RelativeLayout at slot 1 hosts an included
 * activity_no_record layout with its own binding. The static inflate and bind methods lead to the
 * constructor, which maps the editor, link and text fields, toolbar buttons and the nested binding
 * into typed fields. The nested binding is the one observed field and feeds bit 0 of mDirtyFlags,
 * while bit 1 marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass their step on to the nested binding, so both bindings rebind together.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.irshulx.Editor;
import com.solvirix.scientificstudy.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class FragmentShareLinkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Describes the single include. The view at slot 1 holds an activity_no_record layout,
        // whose binding mapBindings creates and stores at slot 2 of a 29-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1
                , new String[] {"activity_no_record"}
                , new int[] {2}
                , new int[] {R.layout.activity_no_record});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 to 28. Slot 0 is the root ScrollView, slot 1 is the
        // include's parent and slot 2 is the nested binding, so this numbering starts at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankView, 3);
        sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 4);
        sViewsWithIds.put(R.id.edtVideoLink, 5);
        sViewsWithIds.put(R.id.imgDeleteLink, 6);
        sViewsWithIds.put(R.id.rechLink, 7);
        sViewsWithIds.put(R.id.edtQueTitle, 8);
        sViewsWithIds.put(R.id.edtAnswer, 9);
        sViewsWithIds.put(R.id.editor, 10);
        sViewsWithIds.put(R.id.tools, 11);
        sViewsWithIds.put(R.id.action_h1, 12);
        sViewsWithIds.put(R.id.action_h2, 13);
        sViewsWithIds.put(R.id.action_h3, 14);
        sViewsWithIds.put(R.id.action_bold, 15);
        sViewsWithIds.put(R.id.action_Italic, 16);
        sViewsWithIds.put(R.id.action_indent, 17);
        sViewsWithIds.put(R.id.action_outdent, 18);
        sViewsWithIds.put(R.id.action_blockquote, 19);
        sViewsWithIds.put(R.id.action_color, 20);
        sViewsWithIds.put(R.id.action_bulleted, 21);
        sViewsWithIds.put(R.id.action_unordered_numbered, 22);
        sViewsWithIds.put(R.id.action_hr, 23);
        sViewsWithIds.put(R.id.action_insert_image, 24);
        sViewsWithIds.put(R.id.action_insert_link, 25);
        sViewsWithIds.put(R.id.action_erase, 26);
        sViewsWithIds.put(R.id.edtTopic, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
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
    public final AppCompatEditText edtVideoLink;
    @NonNull
    public final AppCompatImageView imgDeleteLink;
    /**
     * Binding of the included activity_no_record layout, created by mapBindings and taken from
     * slot 2.
     */
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RichLinkView rechLink;
    @NonNull
    public final RelativeLayout relYoutubeLinkAttachment;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final HorizontalScrollView tools;

    /**
     * The initial -1 sets both used bits. Bit 0 (0x1) records a change reported by includeBinding
     * and bit 1 (0x2) a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the observer table for one local field; onFieldChange treats local id 0 as
        // includeBinding.
        super(bindingComponent, root, 1);
        // Fills a 29-slot array. Slot 0 is the root ScrollView, slot 1 the include's
        // RelativeLayout and slot 2 the nested binding built from the layout named in sIncludes.
        // Each id in sViewsWithIds goes to its index, for example R.id.progressBar to 28.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.actionBlockquote = (AppCompatImageButton) bindings[19];
        this.actionBold = (AppCompatImageButton) bindings[15];
        this.actionBulleted = (AppCompatImageButton) bindings[21];
        this.actionColor = (AppCompatImageButton) bindings[20];
        this.actionErase = (AppCompatImageButton) bindings[26];
        this.actionH1 = (AppCompatButton) bindings[12];
        this.actionH2 = (AppCompatButton) bindings[13];
        this.actionH3 = (AppCompatButton) bindings[14];
        this.actionHr = (AppCompatImageButton) bindings[23];
        this.actionIndent = (AppCompatImageButton) bindings[17];
        this.actionInsertImage = (AppCompatImageButton) bindings[24];
        this.actionInsertLink = (AppCompatImageButton) bindings[25];
        this.actionItalic = (AppCompatImageButton) bindings[16];
        this.actionOutdent = (AppCompatImageButton) bindings[18];
        this.actionUnorderedNumbered = (AppCompatImageButton) bindings[22];
        this.blankView = (View) bindings[3];
        this.editor = (Editor) bindings[10];
        this.edtAnswer = (AppCompatEditText) bindings[9];
        this.edtQueTitle = (AppCompatEditText) bindings[8];
        this.edtTopic = (AppCompatEditText) bindings[27];
        this.edtVideoLink = (AppCompatEditText) bindings[5];
        this.imgDeleteLink = (AppCompatImageView) bindings[6];
        this.includeBinding = (ActivityNoRecordBinding) bindings[2];
        // Makes this binding the container of the nested one, so a rebind that the nested binding
        // requests is routed to this binding.
        setContainedBinding(this.includeBinding);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Clears slot 1's tag once mapping is done.
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[28];
        this.rechLink = (RichLinkView) bindings[7];
        this.relYoutubeLinkAttachment = (RelativeLayout) bindings[4];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's layout marker, so a second bind() on this view fails the tag check and
        // throws.
        this.scrollView.setTag(null);
        this.tools = (HorizontalScrollView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 and drops any pending include change in bit 0, since a full pass
                // runs the nested binding anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding first, so its views are refreshed in the same pass that
        // requestRebind schedules.
        includeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's own flags or the nested binding need a pass. Own
            // flags are read under the lock and the child is asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables either, so every id gets true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding follows the same lifecycle as this one.
        includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is includeBinding; any other id falls through and returns false.
            case 0 :
                return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBinding(ActivityNoRecordBinding IncludeBinding, int fieldId) {
        // Only field id 0 from the nested binding counts. It ORs in bit 0, keeping a pending bit
        // 1, and returns true so a rebind is scheduled; any other id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes both bits under the lock. No expression here reads them, so the pass
        // consists of running the nested binding.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work inline within this pass, not on its own schedule.
        executeBindingsOn(includeBinding);
    }
    @NonNull
    public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true, and builds the binding
        // from the inflated root.
        return DataBindingUtil.<FragmentShareLinkBinding>inflate(inflater, R.layout.fragment_share_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ parameters are not applied. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_share_link, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShareLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShareLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_share_link_0 is accepted. An untagged view, another
        // layout's root or a root already bound here throws with the tag it found.
        if (!"layout/fragment_share_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareLinkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
