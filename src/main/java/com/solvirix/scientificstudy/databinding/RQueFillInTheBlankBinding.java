/*
 * Maps the views of the r_que_fill_in_the_blank layout to typed fields and wraps an included
 * layout_audio binding. The layout holds a card with text views, images, a YouTube player view, a
 * rich link view, a RecyclerView, two buttons and a solution panel. The constructor fills 19 slots
 * through mapBindings, using the static include and id tables, and casts each slot to its field.
 * No variables of its own are bound: dirty flags track only full invalidation and changes from the
 * included audio binding. Invalidation, lifecycle owner and pending checks are passed on to that
 * child. The inflate and bind factories check the root's layout tag before building an instance.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

/**
 * Same structure as RQueDiscriptiveAnswerBinding, but with 19 slots and without the relAudio,
 * imgPlay, progressBar, seekBar, editor, tools or action views. Every field is final and set once
 * in the constructor.
 */
public class RQueFillInTheBlankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialButton btnCheckAnswer;
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final AppCompatImageView imgMainTheme;
    @NonNull
    public final AppCompatImageView imgQuestion;
    /**
     * Taken from slot 2 and registered as a contained binding. Several methods below call into it,
     * so it must be assigned before invalidateAll runs.
     */
    @Nullable
    public final LayoutAudioBinding includeAudio;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    public final LinearLayoutCompat relSolution;
    @NonNull
    public final LinearLayoutCompat relativeLayout;
    @NonNull
    public final RecyclerView rvAnswer;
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
     * Value 1 marks a change from the child, value 2 a full invalidation, and 0 means clean. Every
     * access is under synchronized (this).
     */
    private long mDirtyFlags;

    public RQueFillInTheBlankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field: id 0, the included audio binding.
        super(bindingComponent, root, 1);
        // All bits start set, so the binding counts as pending until invalidateAll sets the flags
        // to 2.
        this.mDirtyFlags = -1L;
        // Fills 19 slots. Slot 0 is the root card, slot 1 the layout holding the include, slot 2
        // the include binding, and slots 3 to 18 the views found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnCheckAnswer = (MaterialButton) bindings[14];
        this.btnSubmit = (MaterialButton) bindings[18];
        this.imgMainTheme = (AppCompatImageView) bindings[4];
        this.imgQuestion = (AppCompatImageView) bindings[10];
        this.includeAudio = (LayoutAudioBinding) bindings[2];
        this.setContainedBinding(this.includeAudio);
        this.main = (RelativeLayout) bindings[3];
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.relSolution = (LinearLayoutCompat) bindings[15];
        this.relativeLayout = (LinearLayoutCompat) bindings[1];
        // Clears the tag that mapBindings used to locate this view, as for the root card above.
        this.relativeLayout.setTag(null);
        this.rvAnswer = (RecyclerView) bindings[13];
        this.txtLblSolution = (AppCompatTextView) bindings[16];
        this.txtPoints = (AppCompatTextView) bindings[6];
        this.txtQueTitle = (AppCompatTextView) bindings[9];
        this.txtQueType = (AppCompatTextView) bindings[5];
        this.txtRichTextView = (RichLinkView) bindings[12];
        this.txtSolution = (AppCompatTextView) bindings[17];
        this.txtTimer = (AppCompatTextView) bindings[7];
        this.txtTopic = (AppCompatTextView) bindings[8];
        this.youtubePlayer = (YouTubePlayerView) bindings[11];
        // Attaches this binding to the root, so DataBindingUtil.getBinding can find it from the
        // view.
        this.setRootTag(root);
        // Invalidates both this binding and the child, so it needs includeAudio and stays last.
        this.invalidateAll();
    }

    /**
     * Sets the flags to 2 and replaces any pending child bit, invalidates the child, then
     * schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.includeAudio.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true while own flags are non-zero; otherwise the child's pending state decides.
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
     * Hands the owner to the child, so its LiveData follows the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeAudio.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Keeps no variables: any id is dropped, and true is still returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the included audio binding, is observed. Any other id returns false,
     * meaning no rebind.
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
     * Child field id 0 (all fields changed) sets bit 1 and asks for a rebind; other ids return
     * false.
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
     * Clears the flags under the lock, so changes arriving mid-pass remain for the next one, then
     * runs the child's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        this.executeBindingsOn(this.includeAudio);
    }

    @NonNull
    public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RQueFillInTheBlankBinding) DataBindingUtil.<RQueFillInTheBlankBinding>inflate(inflater, R.layout.r_que_fill_in_the_blank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueFillInTheBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so layout params on the root XML element are not applied,
        // then checked by bind.
        return bind(inflater.inflate(R.layout.r_que_fill_in_the_blank, null, false), bindingComponent);
    }

    @NonNull
    public static RQueFillInTheBlankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueFillInTheBlankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/r_que_fill_in_the_blank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RQueFillInTheBlankBinding(bindingComponent, view);
        }
    }

    static {
        // Must match the 19 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1 holds the layout_audio include, whose binding goes in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_audio"}, new int[]{2}, new int[]{R.layout.layout_audio});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 18 and must agree with the constructor's casts; for example,
        // rvAnswer at 13 is cast to RecyclerView.
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.imgMainTheme, 4);
        sViewsWithIds.put(R.id.txtQueType, 5);
        sViewsWithIds.put(R.id.txtPoints, 6);
        sViewsWithIds.put(R.id.txtTimer, 7);
        sViewsWithIds.put(R.id.txtTopic, 8);
        sViewsWithIds.put(R.id.txtQueTitle, 9);
        sViewsWithIds.put(R.id.imgQuestion, 10);
        sViewsWithIds.put(R.id.youtubePlayer, 11);
        sViewsWithIds.put(R.id.txtRichTextView, 12);
        sViewsWithIds.put(R.id.rvAnswer, 13);
        sViewsWithIds.put(R.id.btnCheckAnswer, 14);
        sViewsWithIds.put(R.id.relSolution, 15);
        sViewsWithIds.put(R.id.txtLblSolution, 16);
        sViewsWithIds.put(R.id.txtSolution, 17);
        sViewsWithIds.put(R.id.btnSubmit, 18);
    }
}
