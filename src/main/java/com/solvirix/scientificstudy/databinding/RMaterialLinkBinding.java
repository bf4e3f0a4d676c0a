/*
 * Holds typed references to the seven views of r_material_link: an image, a YouTube player view, a
 * video view, a link box with its text and open icon, and a delete icon. No data is bound, so
 * which view is shown and what it plays is left to callers. The static factories create or
 * validate the view and then run the constructor. The constructor fills the fields from the slot
 * array and then starts the same dirty-flag cycle that invalidateAll, executeBindings and
 * hasPendingBindings share.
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
 * Binds r_material_link: a link attachment row shown as an image, a YouTube player or a plain link box, with open and delete.
 */
public class RMaterialLinkBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots follow registration order: imgLink 1, youtubePlayer 2, videoPlayer 3,
		// relLinkAttachment 4, txtMediaLink 5, imgOpenInBrowser 6, imgDeleteImage 7. The
		// constructor casts each slot by these numbers, so the numbers and the casts must change
		// together.
		sViewsWithIds.put(R.id.imgLink, 1);
		sViewsWithIds.put(R.id.youtubePlayer, 2);
		sViewsWithIds.put(R.id.videoPlayer, 3);
		sViewsWithIds.put(R.id.relLinkAttachment, 4);
		sViewsWithIds.put(R.id.txtMediaLink, 5);
		sViewsWithIds.put(R.id.imgOpenInBrowser, 6);
		sViewsWithIds.put(R.id.imgDeleteImage, 7);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgLink;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgOpenInBrowser;

	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	@NonNull
	public final android.widget.RelativeLayout relLinkAttachment;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtMediaLink;

	@NonNull
	public final android.widget.VideoView videoPlayer;

	@NonNull
	public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayer;

	private long mDirtyFlags = -1L;

	public RMaterialLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 8 slots are the root plus the seven registered ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
		this.imgLink = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.imgOpenInBrowser = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Drops the layout marker tag from the root after mapping, so the root no longer passes
		// the check in bind.
		this.mboundView0.setTag((Object) null);
		this.relLinkAttachment = (android.widget.RelativeLayout) bindings[4];
		this.txtMediaLink = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.videoPlayer = (android.widget.VideoView) bindings[3];
		// The player view comes from a YouTube player library and is taken from slot 2 like the
		// others. The binding does not initialise it.
		this.youtubePlayer = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RMaterialLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil chooses the binding class from the layout id and returns it as the base
		// type, which is why the result is cast.
		return (RMaterialLinkBinding) DataBindingUtil.inflate(inflater, R.layout.r_material_link, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMaterialLinkBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and then validates the root through bind, unlike the overload
		// above, which leaves the binding to DataBindingUtil.
		return bind(inflater.inflate(R.layout.r_material_link, null, false), bindingComponent);
	}

	@NonNull
	public static RMaterialLinkBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if ("layout/r_material_link_0".equals(view.getTag()))
			return new RMaterialLinkBinding(bindingComponent, view);
		// The message carries the tag that was actually found. A view from another layout, or one
		// whose marker was already cleared, prints its own tag or null.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Asks for executeBindings to run later instead of running it here.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true whatever the id, and stores nothing.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Only resets the flag, because the layout has no expressions.
			this.mDirtyFlags = 0L;
		}
	}
}
