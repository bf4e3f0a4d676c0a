/*
 * Gives typed access to the views of the layout_audio attachment row: a play/pause check box, a
 * sending progress bar, a download icon, a seek bar, a delete icon and a duration text. The root
 * ConstraintLayout is itself exposed as relAudioAttachment and is not a separate private field.
 * Callers inflate or bind; both paths check the root tag and then build the binding in the
 * constructor. The constructor maps six IDs to slots and schedules one rebind. That rebind only
 * clears the dirty flag, because no variables are declared.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class LayoutAudioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final AppCompatCheckBox checkPlayPause;
    @NonNull
    public final AppCompatImageView imgAudioDownload;
    @NonNull
    public final AppCompatImageView imgDeleteAudio;
    @NonNull
    public final ConstraintLayout relAudioAttachment;
    @NonNull
    public final AppCompatSeekBar seekBarAudioProgress;
    @NonNull
    public final ProgressBar sendingProgress;
    @NonNull
    public final AppCompatTextView txtAudioDuration;
    /**
     * Nonzero while a rebind is pending; guarded by synchronizing on this binding.
     */
    private long dirtyFlags;

    @NonNull
    public static LayoutAudioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAudioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast works because DataBindingUtil returns the binding type registered for
        // R.layout.layout_audio.
        return (LayoutAudioBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_audio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutAudioBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAudioBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is passed, so the returned root is not attached anywhere.
        return bind(inflater.inflate(R.layout.layout_audio, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutAudioBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAudioBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag check rejects any view whose tag differs, including a null tag, by throwing a
        // RuntimeException.
        if ("layout/layout_audio_0".equals(view.getTag())) {
            return new LayoutAudioBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses once it is built.
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings so the dirty flag gets cleared.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has reset the flag.
            return this.dirtyFlags != 0L;
        }
    }

    static {
        INCLUDES = null;
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.checkPlayPause, 1);
        // The sending_progress ID fills slot 2 and backs the sendingProgress field.
        LayoutAudioBinding.VIEWS_WITH_IDS.put(R.id.sending_progress, 2);
        LayoutAudioBinding.VIEWS_WITH_IDS.put(R.id.imgAudioDownload, 3);
        LayoutAudioBinding.VIEWS_WITH_IDS.put(R.id.seekBarAudioProgress, 4);
        LayoutAudioBinding.VIEWS_WITH_IDS.put(R.id.imgDeleteAudio, 5);
        LayoutAudioBinding.VIEWS_WITH_IDS.put(R.id.txtAudioDuration, 6);
    }

    public LayoutAudioBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit is set so nothing counts as bound before the first rebind.
        this.dirtyFlags = -1L;
        // Size 7 is one root slot plus six IDs; for example, bindings[4] is the seek bar found by
        // R.id.seekBarAudioProgress.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, LayoutAudioBinding.INCLUDES, LayoutAudioBinding.VIEWS_WITH_IDS);
        this.checkPlayPause = (AppCompatCheckBox)bindings[1];
        this.imgAudioDownload = (AppCompatImageView)bindings[3];
        this.imgDeleteAudio = (AppCompatImageView)bindings[5];
        (this.relAudioAttachment = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.seekBarAudioProgress = (AppCompatSeekBar)bindings[4];
        this.sendingProgress = (ProgressBar)bindings[2];
        this.txtAudioDuration = (AppCompatTextView)bindings[6];
        // Attaches this binding to the root, where DataBindingUtil.getBinding can later find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole rebind, since the layout has no binding expressions.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any variable while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, so no observed field ever marks the binding dirty.
        return false;
    }
}
