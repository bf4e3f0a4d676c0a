/*
 * Exposes the views of an inflated r_material_audio row, whose root is a ConstraintLayout:
 * play/pause checkbox, progress seek bar, duration text and delete icon. The constructor fills a
 * five-slot array through mapBindings and casts each slot into its field. The factories inflate or
 * verify the view first. No variables are bound, so the dirty flag is the only changing state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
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

/**
 * Binds r_material_audio: an audio attachment row with play/pause, seek bar, elapsed time and delete.
 */
public class RMaterialAudioBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Four ids take slots 1 to 4, and the root takes slot 0, giving the 5 passed to
		// mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.checkPlayPause, 1);
		sViewsWithIds.put(R.id.seekBarAudioProgress, 2);
		sViewsWithIds.put(R.id.txtAudioDuration, 3);
		sViewsWithIds.put(R.id.imgDeleteAudio, 4);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatCheckBox checkPlayPause;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgDeleteAudio;

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatSeekBar seekBarAudioProgress;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtAudioDuration;

	/**
	 * All bits set at first, so the binding is pending before invalidateAll narrows the value to
	 * 1.
	 */
	private long mDirtyFlags = -1L;

	public RMaterialAudioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// For example, R.id.imgDeleteAudio maps to slot 4 and is read from bindings[4], the last
		// slot.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		// Cast to AppCompatCheckBox, so the layout's view with this id must be that type, or
		// construction fails.
		this.checkPlayPause = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
		this.imgDeleteAudio = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's mapping tag now that the root is stored.
		this.mboundView0.setTag((Object) null);
		this.seekBarAudioProgress = (androidx.appcompat.widget.AppCompatSeekBar) bindings[2];
		this.txtAudioDuration = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RMaterialAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RMaterialAudioBinding) DataBindingUtil.inflate(inflater, R.layout.r_material_audio, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMaterialAudioBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the returned root is unattached, then validates its tag
		// through bind.
		return bind(inflater.inflate(R.layout.r_material_audio, null, false), bindingComponent);
	}

	@NonNull
	public static RMaterialAudioBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialAudioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if ("layout/r_material_audio_0".equals(view.getTag()))
			return new RMaterialAudioBinding(bindingComponent, view);
		// Thrown for a view from any other layout, with the tag found in the message.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True until executeBindings has set the flag to 0.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The lock pairs with the ones in invalidateAll and hasPendingBindings so all three
			// see one flag value.
			this.mDirtyFlags = 0L;
		}
	}
}
