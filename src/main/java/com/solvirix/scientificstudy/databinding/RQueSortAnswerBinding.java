/*
 * Binds the sort-answer question card, which matches the question card but adds a text input and a
 * check button before the solution area. mapBindings fills a 23-slot array: slot 0 is the root
 * card, slot 1 is the container of the audio include, slot 2 is that include's binding, and slots
 * 3 to 22 come from view ids. Every factory method ends in the constructor, which casts each slot
 * into a field and then invalidates everything. The dirty flags are guarded by the instance lock,
 * and every invalidate, pending check and execute pass also runs on includeAudio.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public class RQueSortAnswerBinding extends ViewDataBinding {
    /**
     * Records the single include: the view in slot 1 holds layout_audio, bound into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot index table covering slots 3 through 22.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialButton btnCheckAnswer;
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final AppCompatEditText edtAnswer;
    @NonNull
    public final AppCompatImageView imgMainTheme;
    @NonNull
    public final AppCompatImageView imgPlay;
    @NonNull
    public final AppCompatImageView imgQuestion;
    /**
     * Audio child binding; several methods below call it directly, with no null check.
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
     * 1L means the audio child reported field 0, 2L means a full invalidation, and 0 means clean;
     * it is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final MaterialCardView mboundView0;

    public RQueSortAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local slot is reserved, for the audio include seen as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 23 slots are needed because btnSubmit sits at index 22.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btnCheckAnswer = (MaterialButton) bindings[18];
        this.btnSubmit = (MaterialButton) bindings[22];
        // Sits at slot 17 with btnCheckAnswer at 18, which pushes relSolution, txtLblSolution,
        // txtSolution and btnSubmit one slot later than the plain question card.
        this.edtAnswer = (AppCompatEditText) bindings[17];
        this.imgMainTheme = (AppCompatImageView) bindings[4];
        this.imgPlay = (AppCompatImageView) bindings[12];
        this.imgQuestion = (AppCompatImageView) bindings[10];
        this.includeAudio = (LayoutAudioBinding) bindings[2];
        // Makes this binding the child's container, so the child's rebind requests go through it.
        this.setContainedBinding(this.includeAudio);
        this.main = (RelativeLayout) bindings[3];
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Removes the marker tag used during mapping; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[13];
        this.relAudio = (RelativeLayout) bindings[11];
        this.relSolution = (LinearLayoutCompat) bindings[19];
        this.relativeLayout = (LinearLayoutCompat) bindings[1];
        // Same cleanup for the include container.
        this.relativeLayout.setTag((Object) null);
        this.seekBar = (AppCompatSeekBar) bindings[14];
        this.txtLblSolution = (AppCompatTextView) bindings[20];
        this.txtPoints = (AppCompatTextView) bindings[6];
        this.txtQueTitle = (AppCompatTextView) bindings[9];
        this.txtQueType = (AppCompatTextView) bindings[5];
        this.txtRichTextView = (RichLinkView) bindings[16];
        this.txtSolution = (AppCompatTextView) bindings[21];
        this.txtTimer = (AppCompatTextView) bindings[7];
        this.txtTopic = (AppCompatTextView) bindings[8];
        this.youtubePlayer = (YouTubePlayerView) bindings[15];
        this.setRootTag(root);
        // The constructor's -1 is replaced by 2 here, and a first rebind is scheduled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, so any pending 1L bit is overwritten by the full-invalidation
            // bit.
            this.mDirtyFlags = 2L;
        }
        // The audio child is invalidated as well, so both are refreshed together.
        this.includeAudio.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero local value answers true without consulting the child.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includeAudio.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value, always returning true.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the audio child so both observe on one lifecycle.
        this.includeAudio.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the audio include; every other id yields false.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeAudio((LayoutAudioBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeAudio(LayoutAudioBinding IncludeAudio, int fieldId) {
        // fieldId 0 from the child marks bit 1L and asks for a rebind; other field ids are
        // ignored.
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
            // Copy then clear under the lock, so a notification arriving mid-pass leaves nonzero
            // flags for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the child's pending bindings run; no values are set on this binding's views.
        this.executeBindingsOn(this.includeAudio);
    }

    @NonNull
    public static RQueSortAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return RQueSortAnswerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueSortAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout is resolved by DataBindingUtil; root contributes layout parameters, and the
        // view is attached only when attachToRoot is true.
        return (RQueSortAnswerBinding) DataBindingUtil.inflate(inflater, R.layout.r_que_sort_answer, root, attachToRoot, component);
    }

    @NonNull
    public static RQueSortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return RQueSortAnswerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueSortAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Parentless inflation followed by bind, so the layout tag is verified.
        return RQueSortAnswerBinding.bind(inflater.inflate(R.layout.r_que_sort_answer, (ViewGroup) null, false), component);
    }

    @NonNull
    public static RQueSortAnswerBinding bind(@NonNull View view) {
        return RQueSortAnswerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RQueSortAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view from any other layout, or with no tag, fails this check; for example one tagged
        // layout/r_que_question_answer_0 throws here.
        if (!"layout/r_que_sort_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RQueSortAnswerBinding(component, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include at slot 1 is layout_audio, mapped to slot 2.
        RQueSortAnswerBinding.sIncludes.setIncludes(1, new String[]{"layout_audio"}, new int[]{2}, new int[]{R.layout.layout_audio});
        sViewsWithIds = new SparseIntArray();
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.main, 3);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.imgMainTheme, 4);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtQueType, 5);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtPoints, 6);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtTimer, 7);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtTopic, 8);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtQueTitle, 9);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.imgQuestion, 10);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.relAudio, 11);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.imgPlay, 12);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.progressBar, 13);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.seekBar, 14);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.youtubePlayer, 15);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtRichTextView, 16);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.edtAnswer, 17);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.btnCheckAnswer, 18);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.relSolution, 19);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtLblSolution, 20);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.txtSolution, 21);
        RQueSortAnswerBinding.sViewsWithIds.put(R.id.btnSubmit, 22);
    }
}
