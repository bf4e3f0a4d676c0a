/*
 * Maps the views of the r_que_discriptive_answer layout to typed fields and wraps an included
 * layout_audio binding. The layout holds a card with text views, images, a YouTube player view, a
 * rich link view, an Editor with a row of formatting buttons, a solution panel and a submit
 * button. Static include and id tables tell mapBindings where each view goes in a 38-slot array,
 * and the constructor casts each slot to its field. The class binds no variables of its own: its
 * dirty flags track only full invalidation and changes reported by the included audio binding.
 * Invalidation, lifecycle owner, pending checks and rebinds are all passed on to that child.
 * Callers get instances from the inflate or bind factories, which check the layout tag on the root
 * view first.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.irshulx.Editor;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

/**
 * Holds one final field for each tagged or id-bearing view. Every field is set once in the
 * constructor and never reassigned, so each one stays valid for the life of the binding.
 */
public class RQueDiscriptiveAnswerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    public final MaterialButton btnSubmit;
    @NonNull
    public final Editor editor;
    @NonNull
    public final AppCompatImageView imgMainTheme;
    @NonNull
    public final AppCompatImageView imgPlay;
    @NonNull
    public final AppCompatImageView imgQuestion;
    /**
     * Child binding for the included layout_audio, taken from slot 2. Its invalidation, lifecycle
     * owner and pending state follow this binding through the overrides below.
     */
    @Nullable
    public final LayoutAudioBinding includeAudio;
    @NonNull
    public final RelativeLayout main;
    /**
     * Root card from slot 0. It is private, so callers reach it through getRoot().
     */
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relAudio;
    @NonNull
    public final LinearLayoutCompat relSolution;
    @NonNull
    public final LinearLayoutCompat relativeLayout;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final HorizontalScrollView tools;
    @NonNull
    public final AppCompatTextView txtLblSolution;
    @NonNull
    public final AppCompatTextView txtPoints;
    @NonNull
    public final AppCompatTextView txtQueTitle;
    @NonNull
    public final AppCompatTextView txtQueType;
    @NonNull
    public final RichLinkView txtRichTextView;
    @NonNull
    public final AppCompatTextView txtSolution;
    @NonNull
    public final AppCompatTextView txtTimer;
    @NonNull
    public final AppCompatTextView txtTopic;
    @NonNull
    public final YouTubePlayerView youtubePlayer;
    /**
     * Value 1 marks a change reported by includeAudio, value 2 marks a full invalidation, and 0
     * means nothing is pending. Every read and write happens under synchronized (this).
     */
    private long mDirtyFlags;

    public RQueDiscriptiveAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields. Local field id 0 is includeAudio, as
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Starts with all bits set, so the binding counts as pending until invalidateAll resets
        // the flags below.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 38 slots. Slot 0 is the root, slot 1 the tagged
        // layout holding the include, slot 2 the include's binding, and slots 3 to 37 the views
        // found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.actionBlockquote = (AppCompatImageButton) bindings[26];
        this.actionBold = (AppCompatImageButton) bindings[22];
        this.actionBulleted = (AppCompatImageButton) bindings[28];
        this.actionColor = (AppCompatImageButton) bindings[27];
        this.actionErase = (AppCompatImageButton) bindings[33];
        this.actionH1 = (AppCompatButton) bindings[19];
        this.actionH2 = (AppCompatButton) bindings[20];
        this.actionH3 = (AppCompatButton) bindings[21];
        this.actionHr = (AppCompatImageButton) bindings[30];
        this.actionIndent = (AppCompatImageButton) bindings[24];
        this.actionInsertImage = (AppCompatImageButton) bindings[31];
        this.actionInsertLink = (AppCompatImageButton) bindings[32];
        this.actionItalic = (AppCompatImageButton) bindings[23];
        this.actionOutdent = (AppCompatImageButton) bindings[25];
        this.actionUnorderedNumbered = (AppCompatImageButton) bindings[29];
        this.btnSubmit = (MaterialButton) bindings[37];
        this.editor = (Editor) bindings[17];
        this.imgMainTheme = (AppCompatImageView) bindings[4];
        this.imgPlay = (AppCompatImageView) bindings[12];
        this.imgQuestion = (AppCompatImageView) bindings[10];
        this.includeAudio = (LayoutAudioBinding) bindings[2];
        // Registers the child so the base class treats it as part of this binding.
        this.setContainedBinding(this.includeAudio);
        this.main = (RelativeLayout) bindings[3];
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the binding tag that mapBindings read to find this view, so the marker does not
        // stay on the view.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[13];
        this.relAudio = (RelativeLayout) bindings[11];
        this.relSolution = (LinearLayoutCompat) bindings[34];
        this.relativeLayout = (LinearLayoutCompat) bindings[1];
        this.relativeLayout.setTag(null);
        this.seekBar = (AppCompatSeekBar) bindings[14];
        this.tools = (HorizontalScrollView) bindings[18];
        this.txtLblSolution = (AppCompatTextView) bindings[35];
        this.txtPoints = (AppCompatTextView) bindings[6];
        this.txtQueTitle = (AppCompatTextView) bindings[9];
        this.txtQueType = (AppCompatTextView) bindings[5];
        this.txtRichTextView = (RichLinkView) bindings[16];
        this.txtSolution = (AppCompatTextView) bindings[36];
        this.txtTimer = (AppCompatTextView) bindings[7];
        this.txtTopic = (AppCompatTextView) bindings[8];
        this.youtubePlayer = (YouTubePlayerView) bindings[15];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can later return it
        // from the view.
        this.setRootTag(root);
        // Must run last, because it calls into includeAudio, which is only assigned above.
        this.invalidateAll();
    }

    /**
     * Marks this binding fully dirty, invalidates the child and then schedules a rebind. The
     * rebind runs executeBindings, which clears the flags and runs the child's bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier value 1 from the child is replaced by the
            // full-invalidation value.
            this.mDirtyFlags = 2;
        }

        this.includeAudio.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true while this binding has any bit set. Only when it is clean does the child
     * decide, e.g. own flags 0 with a pending child still gives true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return this.includeAudio.hasPendingBindings();
    }

    /**
     * Forwards the owner, so LiveData observed by the included audio layout follows the same
     * lifecycle as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAudio.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Keeps no variables: any id and value are dropped, and true is still returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Called by the base class when an observed local field changes. Only id 0, the included audio
     * binding, is observed; any other id returns false, which means no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeAudio((LayoutAudioBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the child's all-fields change id. It sets bit 1 and returns true so the base
     * class schedules a rebind; other field ids are ignored.
     */
    private boolean onChangeIncludeAudio(LayoutAudioBinding IncludeAudio, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Clears the flags under the lock before any work starts, so a change arriving during this
     * pass marks the binding dirty again for the next one. The only work done is running the
     * child's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        this.executeBindingsOn(this.includeAudio);
    }

    @NonNull
    public static RQueDiscriptiveAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueDiscriptiveAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RQueDiscriptiveAnswerBinding) DataBindingUtil.<RQueDiscriptiveAnswerBinding>inflate(inflater, R.layout.r_que_discriptive_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RQueDiscriptiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueDiscriptiveAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.r_que_discriptive_answer, null, false), bindingComponent);
    }

    @NonNull
    public static RQueDiscriptiveAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueDiscriptiveAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/r_que_discriptive_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RQueDiscriptiveAnswerBinding(bindingComponent, view);
        }
    }

    static {
        // 38 must equal the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Slot 1, the relativeLayout view, hosts one include named layout_audio. It is placed in
        // slot 2 and inflated from R.layout.layout_audio.
        sIncludes.setIncludes(1, new String[]{"layout_audio"}, new int[]{2}, new int[]{R.layout.layout_audio});
        // Slot numbers here must match the casts in the constructor; for example, R.id.editor maps
        // to 17, which the constructor casts to Editor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.imgMainTheme, 4);
        sViewsWithIds.put(R.id.txtQueType, 5);
        sViewsWithIds.put(R.id.txtPoints, 6);
        sViewsWithIds.put(R.id.txtTimer, 7);
        sViewsWithIds.put(R.id.txtTopic, 8);
        sViewsWithIds.put(R.id.txtQueTitle, 9);
        sViewsWithIds.put(R.id.imgQuestion, 10);
        sViewsWithIds.put(R.id.relAudio, 11);
        sViewsWithIds.put(R.id.imgPlay, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.seekBar, 14);
        sViewsWithIds.put(R.id.youtubePlayer, 15);
        sViewsWithIds.put(R.id.txtRichTextView, 16);
        sViewsWithIds.put(R.id.editor, 17);
        sViewsWithIds.put(R.id.tools, 18);
        sViewsWithIds.put(R.id.action_h1, 19);
        sViewsWithIds.put(R.id.action_h2, 20);
        sViewsWithIds.put(R.id.action_h3, 21);
        sViewsWithIds.put(R.id.action_bold, 22);
        sViewsWithIds.put(R.id.action_Italic, 23);
        sViewsWithIds.put(R.id.action_indent, 24);
        sViewsWithIds.put(R.id.action_outdent, 25);
        sViewsWithIds.put(R.id.action_blockquote, 26);
        sViewsWithIds.put(R.id.action_color, 27);
        sViewsWithIds.put(R.id.action_bulleted, 28);
        sViewsWithIds.put(R.id.action_unordered_numbered, 29);
        sViewsWithIds.put(R.id.action_hr, 30);
        sViewsWithIds.put(R.id.action_insert_image, 31);
        sViewsWithIds.put(R.id.action_insert_link, 32);
        sViewsWithIds.put(R.id.action_erase, 33);
        sViewsWithIds.put(R.id.relSolution, 34);
        sViewsWithIds.put(R.id.txtLblSolution, 35);
        sViewsWithIds.put(R.id.txtSolution, 36);
        sViewsWithIds.put(R.id.btnSubmit, 37);
    }
}
