/*
 * Gives typed access to the five views of the r_library_option layout: a MaterialCardView root
 * wrapping conPraise, an image, a letter view and a name view. The constructor fills them from one
 * mapBindings pass and then requests a binding pass. That pass only clears mDirtyFlags, because
 * the layout declares no variables or observable fields. Views are obtained through the static
 * inflate or bind methods, and bind checks the root tag first.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

public class RLibraryOptionBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only slots 1 to 4 are listed. Slot 0, the root card, is located by its binding tag.
		sViewsWithIds.put(R.id.conPraise, 1);
		sViewsWithIds.put(R.id.imgPraise, 2);
		sViewsWithIds.put(R.id.firstLetter, 3);
		sViewsWithIds.put(R.id.txtPraiseName, 4);
	}

	@NonNull
	public final ConstraintLayout conPraise;

	@NonNull
	public final AppCompatTextView firstLetter;

	@NonNull
	public final AppCompatImageView imgPraise;
	/**
	 * Begins at -1 so hasPendingBindings is true before the first executeBindings runs.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final MaterialCardView mboundView0;

	@NonNull
	public final AppCompatTextView txtPraiseName;

	public RLibraryOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 5 slots: index 0 for the root plus the four ids above.
		Object[] mappedBindings = mapBindings(bindingComponent, root, 5,
				sIncludes, sViewsWithIds);
		this.conPraise = (ConstraintLayout) mappedBindings[1];
		this.firstLetter = (AppCompatTextView) mappedBindings[3];
		this.imgPraise = (AppCompatImageView) mappedBindings[2];
		this.mboundView0 = (MaterialCardView) mappedBindings[0];
		// Clears the binding tag that mapBindings relied on to find the root.
		this.mboundView0.setTag((Object) null);
		this.txtPraiseName = (AppCompatTextView) mappedBindings[4];
		// Records this binding on the root for DataBindingUtil.getBinding, then marks everything
		// stale so a first pass runs.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields were registered with super, so this has nothing to handle.
		return false;
	}

	@NonNull
	public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RLibraryOptionBinding) DataBindingUtil.inflate(inflater, R.layout.r_library_option, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibraryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Parentless inflation ignores the root's layout_ attributes; bind then checks the tag
		// before building the binding.
		return bind(inflater.inflate(R.layout.r_library_option, null, false), bindingComponent);
	}

	@NonNull
	public static RLibraryOptionBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibraryOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the r_library_option root has this tag; otherwise bind throws, with the actual tag
		// in the message.
		if ("layout/r_library_option_0".equals(view.getTag()))
			return new RLibraryOptionBinding(bindingComponent, view);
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
			if (this.mDirtyFlags != 0L)
				return true;
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any id is reported as set and the value is dropped, since the layout has no variables.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Reset under the lock; no view is updated.
			this.mDirtyFlags = 0L;
		}
	}
}
