/*
 * Wraps one inflated question card layout, exposing its views as public fields and passing rebind
 * work on to an embedded audio binding. The static block builds the tables that mapBindings reads.
 * Slot 0 is the root card, slot 1 is the container holding the include, slot 2 is the included
 * audio binding, and view ids fill slots 3 to 21. Every inflate and bind path ends in the
 * constructor, which fills the fields from that slot array and then calls invalidateAll. Dirty
 * state lives in mDirtyFlags behind the instance lock, and invalidateAll, executeBindings and
 * hasPendingBindings all reach into includeAudio as well.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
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

public class RQueQuestionAnswerBinding extends ViewDataBinding {
    /**
     * Built in the static block to record that the view in slot 1 contains the layout_audio
     * include, whose binding lands in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 3 through 21, so mapBindings can place views that are found
     * only by id.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final AppCompatImageView imgMainTheme;
    @NonNull
    public final AppCompatImageView imgPlay;
    @NonNull
    public final AppCompatImageView imgQuestion;
    /**
     * Child binding for the audio layout; invalidateAll, hasPendingBindings and setLifecycleOwner
     * call it without a null check.
     */
    @Nullable
    public final LayoutAudioBinding includeAudio;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relAudio;
    @NonNull
    public final LinearLayoutCompat relSolution;
    @NonNull
    public final LinearLayoutCompat relativeLayout;
    @NonNull
    public final RecyclerView rvAnswer;
    @NonNull
    public final AppCompatSeekBar seekBar;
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
     * Bit 1L marks a change reported by includeAudio and bit 2L a full invalidation, while zero
     * means nothing is pending; it is only touched inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final MaterialCardView mboundView0;

    public RQueQuestionAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observable slot, which onFieldChange treats as local field 0,
        // the audio include.
        super(bindingComponent, root, 1);
        // Every bit is set first; invalidateAll at the end of the constructor overwrites this with
        // 2.
        this.mDirtyFlags = -1L;
        // 22 is the slot count: the highest index, 21 for btnSubmit, plus one.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnSubmit = (MaterialButton) bindings[21];
        this.imgMainTheme = (AppCompatImageView) bindings[4];
        this.imgPlay = (AppCompatImageView) bindings[12];
        this.imgQuestion = (AppCompatImageView) bindings[10];
        this.includeAudio = (LayoutAudioBinding) bindings[2];
        // Registers this binding as the child's container, so rebind requests from the child are
        // routed through this binding.
        this.setContainedBinding(this.includeAudio);
        this.main = (RelativeLayout) bindings[3];
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Drops the marker tag mapBindings used to find this view; the binding itself is attached
        // to the root by setRootTag below.
        this.mboundView0.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[13];
        this.relAudio = (RelativeLayout) bindings[11];
        this.relSolution = (LinearLayoutCompat) bindings[18];
        this.relativeLayout = (LinearLayoutCompat) bindings[1];
        // Same tag cleanup for the include's container in slot 1.
        this.relativeLayout.setTag((Object) null);
        this.rvAnswer = (RecyclerView) bindings[17];
        this.seekBar = (AppCompatSeekBar) bindings[14];
        this.txtLblSolution = (AppCompatTextView) bindings[19];
        this.txtPoints = (AppCompatTextView) bindings[6];
        this.txtQueTitle = (AppCompatTextView) bindings[9];
        this.txtQueType = (AppCompatTextView) bindings[5];
        this.txtRichTextView = (RichLinkView) bindings[16];
        this.txtSolution = (AppCompatTextView) bindings[20];
        this.txtTimer = (AppCompatTextView) bindings[7];
        this.txtTopic = (AppCompatTextView) bindings[8];
        this.youtubePlayer = (YouTubePlayerView) bindings[15];
        this.setRootTag(root);
        // Leaves a rebind pending, so the first executeBindings pass also runs the audio layout's
        // bindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 1L bit is replaced; 2L alone is enough for
            // hasPendingBindings to report work.
            this.mDirtyFlags = 2L;
        }
        // Cascades so the audio layout is rebound on the same pass.
        this.includeAudio.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock, and the child is asked
            // only when they are zero.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includeAudio.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id, so no variable ever reaches
        // executeBindings.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included audio layout observes with the same lifecycle owner.
        this.includeAudio.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the audio include, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeAudio((LayoutAudioBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeAudio(LayoutAudioBinding IncludeAudio, int fieldId) {
        // Only fieldId 0 sets the 1L bit and returns true; any other field of the child returns
        // false, so this binding stays clean.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and resetting the flags together under the lock means a change reported
            // during the pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings; this method applies no values to its own views.
        this.executeBindingsOn(this.includeAudio);
    }

    @NonNull
    public static RQueQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component held by DataBindingUtil.
        return RQueQuestionAnswerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return (RQueQuestionAnswerBinding) DataBindingUtil.inflate(inflater, R.layout.r_que_question_answer, root, attachToRoot, component);
    }

    @NonNull
    public static RQueQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return RQueQuestionAnswerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return RQueQuestionAnswerBinding.bind(inflater.inflate(R.layout.r_que_question_answer, (ViewGroup) null, false), component);
    }

    @NonNull
    public static RQueQuestionAnswerBinding bind(@NonNull View view) {
        return RQueQuestionAnswerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueQuestionAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // For example, a view inflated from r_que_summary carries layout/r_que_summary_0, fails
        // this comparison and throws; a null tag fails too, since equals is called on the literal.
        if (!"layout/r_que_question_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RQueQuestionAnswerBinding(component, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The container in slot 1 holds exactly one include, named layout_audio, and its binding
        // takes slot 2.
        RQueQuestionAnswerBinding.sIncludes.setIncludes(1, new String[]{"layout_audio"}, new int[]{2}, new int[]{R.layout.layout_audio});
        sViewsWithIds = new SparseIntArray();
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.main, 3);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.imgMainTheme, 4);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtQueType, 5);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtPoints, 6);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtTimer, 7);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtTopic, 8);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtQueTitle, 9);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.imgQuestion, 10);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.relAudio, 11);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.imgPlay, 12);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.progressBar, 13);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.seekBar, 14);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.youtubePlayer, 15);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtRichTextView, 16);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.rvAnswer, 17);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.relSolution, 18);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtLblSolution, 19);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.txtSolution, 20);
        RQueQuestionAnswerBinding.sViewsWithIds.put(R.id.btnSubmit, 21);
    }
}
