/*
 * Binds the share-video-link screen's inflated views to typed fields, including a formatting
 * toolbar, a rich editor, text inputs, link previews and one included layout whose binding is kept
 * as a child. The static block tells mapBindings which bindings-array slot each view lands in. The
 * constructor fills every field from that array, links the child binding, and schedules a first
 * pass. Afterwards the child's change callbacks and invalidateAll set bits in mDirtyFlags.
 * executeBindings clears those bits and forwards the pass to the child, since this layout sets no
 * view values of its own.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.irshulx.Editor;
import com.solvirix.scientificstudy.R;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class FragmentShareVideoLinkBinding extends ViewDataBinding {

    /**
     * Says which container view hosts an included layout and where that layout's binding goes in
     * the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array, so mapBindings can find views by
     * id instead of by binding tag.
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
    public final AppCompatTextView edtVideoLink;
    @NonNull
    public final AppCompatImageView imgDeleteLink;
    /**
     * Binding of the included layout, held in slot 2 and registered as a child so its pending work
     * is counted and run through this binding.
     */
    @Nullable
    public final ActivityNoRecordBinding includeBinding;
    @NonNull
    public final ProgressBar prVideoView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RichLinkView rechLink;
    @NonNull
    public final RelativeLayout relVideoView;
    @NonNull
    public final RelativeLayout relYoutubeLinkAttachment;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final HorizontalScrollView tools;
    @NonNull
    public final RichLinkView txtRichTextView;

    static {
        // Sizes the include table for all 32 slots, the same count the constructor passes to
        // mapBindings.
        sIncludes = new IncludedLayouts(32);
        // The view in slot 1 (mainLayout) holds one include, the activity_no_record layout, whose
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"activity_no_record"}, new int[]{2}, new int[]{R.layout.activity_no_record});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 31 are found by id, for example R.id.action_bold goes to slot 18, which the
        // constructor casts to actionBold. Slots 0 to 2 (root ScrollView, mainLayout, include) are
        // not in this map.
        sViewsWithIds.put(R.id.blankView, 3);
        sViewsWithIds.put(R.id.relVideoView, 4);
        sViewsWithIds.put(R.id.txtRichTextView, 5);
        sViewsWithIds.put(R.id.prVideoView, 6);
        sViewsWithIds.put(R.id.relYoutubeLinkAttachment, 7);
        sViewsWithIds.put(R.id.edtVideoLink, 8);
        sViewsWithIds.put(R.id.imgDeleteLink, 9);
        sViewsWithIds.put(R.id.rechLink, 10);
        sViewsWithIds.put(R.id.edtQueTitle, 11);
        sViewsWithIds.put(R.id.edtAnswer, 12);
        sViewsWithIds.put(R.id.editor, 13);
        sViewsWithIds.put(R.id.tools, 14);
        sViewsWithIds.put(R.id.action_h1, 15);
        sViewsWithIds.put(R.id.action_h2, 16);
        sViewsWithIds.put(R.id.action_h3, 17);
        sViewsWithIds.put(R.id.action_bold, 18);
        sViewsWithIds.put(R.id.action_Italic, 19);
        sViewsWithIds.put(R.id.action_indent, 20);
        sViewsWithIds.put(R.id.action_outdent, 21);
        sViewsWithIds.put(R.id.action_blockquote, 22);
        sViewsWithIds.put(R.id.action_color, 23);
        sViewsWithIds.put(R.id.action_bulleted, 24);
        sViewsWithIds.put(R.id.action_unordered_numbered, 25);
        sViewsWithIds.put(R.id.action_hr, 26);
        sViewsWithIds.put(R.id.action_insert_image, 27);
        sViewsWithIds.put(R.id.action_insert_link, 28);
        sViewsWithIds.put(R.id.action_erase, 29);
        sViewsWithIds.put(R.id.edtTopic, 30);
        sViewsWithIds.put(R.id.progressBar, 31);
    }

    @NonNull
    private final RelativeLayout mainLayout;
    /**
     * Bit 0 is set when the included binding reports a change and bit 1 by invalidateAll. It is
     * read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentShareVideoLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, the included binding, which arrives in
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set until invalidateAll narrows it to 0x2 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns a 32-element array indexed by slot, so each cast
        // below depends on the slot numbers in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.actionBlockquote = (AppCompatImageButton) bindings[22];
        this.actionBold = (AppCompatImageButton) bindings[18];
        this.actionBulleted = (AppCompatImageButton) bindings[24];
        this.actionColor = (AppCompatImageButton) bindings[23];
        this.actionErase = (AppCompatImageButton) bindings[29];
        this.actionH1 = (AppCompatButton) bindings[15];
        this.actionH2 = (AppCompatButton) bindings[16];
        this.actionH3 = (AppCompatButton) bindings[17];
        this.actionHr = (AppCompatImageButton) bindings[26];
        this.actionIndent = (AppCompatImageButton) bindings[20];
        this.actionInsertImage = (AppCompatImageButton) bindings[27];
        this.actionInsertLink = (AppCompatImageButton) bindings[28];
        this.actionItalic = (AppCompatImageButton) bindings[19];
        this.actionOutdent = (AppCompatImageButton) bindings[21];
        this.actionUnorderedNumbered = (AppCompatImageButton) bindings[25];
        this.blankView = (View) bindings[3];
        this.editor = (Editor) bindings[13];
        this.edtAnswer = (AppCompatEditText) bindings[12];
        this.edtQueTitle = (AppCompatEditText) bindings[11];
        this.edtTopic = (AppCompatEditText) bindings[30];
        this.edtVideoLink = (AppCompatTextView) bindings[8];
        this.imgDeleteLink = (AppCompatImageView) bindings[9];
        this.includeBinding = (ActivityNoRecordBinding) bindings[2];
        // Without this link the child would not be driven by this binding's rebinds or lifecycle
        // owner.
        setContainedBinding(this.includeBinding);
        this.mainLayout = (RelativeLayout) bindings[1];
        // Clears the binding tag that mapBindings read, so the view no longer carries it.
        this.mainLayout.setTag(null);
        this.prVideoView = (ProgressBar) bindings[6];
        this.progressBar = (ProgressBar) bindings[31];
        this.rechLink = (RichLinkView) bindings[10];
        this.relVideoView = (RelativeLayout) bindings[4];
        this.relYoutubeLinkAttachment = (RelativeLayout) bindings[7];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tools = (HorizontalScrollView) bindings[14];
        this.txtRichTextView = (RichLinkView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the included binding too, so a full rebind here also refreshes the include
     * before the pass is scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are set or the child still has work. So after
     * executeBindings zeroes mDirtyFlags, a pending child still gives true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, always returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the included binding so both observe with one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the included binding; any other id returns false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBinding((ActivityNoRecordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBinding(ActivityNoRecordBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is BR._all, meaning any change in the child marks bit 0 dirty and asks
            // for a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock so changes raised during the pass are kept for the
     * next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only work done: runs the included binding's pending bindings.
        executeBindingsOn(this.includeBinding);
    }

    @NonNull
    public static FragmentShareVideoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareVideoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout's root view.
        return (FragmentShareVideoLinkBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share_video_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShareVideoLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareVideoLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from a parent are not applied, then
        // binds the result.
        return bind(inflater.inflate(R.layout.fragment_share_video_link, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShareVideoLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareVideoLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view carrying exactly this layout's tag; any other tag, null
        // included, throws a RuntimeException naming the tag found.
        if ("layout/fragment_share_video_link_0".equals(view.getTag())) {
            return new FragmentShareVideoLinkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
