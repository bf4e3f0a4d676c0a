/*
 * Exposes the views of an inflated r_lib_material card, whose root is a MaterialCardView: title,
 * description, counts, like group and the view, edit, delete and share actions. The constructor
 * has mapBindings fill a 13-slot array, one slot for the root and 12 for the registered ids, and
 * casts each slot into a field. Callers reach it through the inflate and bind factories. The only
 * changing state is the dirty flag, set on construction and cleared by executeBindings.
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
 * Binds r_lib_material: a topic row with its counts, like, view/edit/delete and more option.
 */
public class RLibMaterialBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The twelve ids take slots 1 through 12. With the root in slot 0, that gives the 13
		// passed to mapBindings, and the two must change together.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtTitle, 1);
		sViewsWithIds.put(R.id.imgMore, 2);
		sViewsWithIds.put(R.id.txtDis, 3);
		sViewsWithIds.put(R.id.txtCount, 4);
		sViewsWithIds.put(R.id.txtIncludeMedia, 5);
		// relLike takes slot 6, and imgLike and txtLike, registered next, take slots 7 and 8.
		sViewsWithIds.put(R.id.relLike, 6);
		sViewsWithIds.put(R.id.imgLike, 7);
		sViewsWithIds.put(R.id.txtLike, 8);
		sViewsWithIds.put(R.id.txtView, 9);
		sViewsWithIds.put(R.id.txtEdit, 10);
		sViewsWithIds.put(R.id.txtDelete, 11);
		sViewsWithIds.put(R.id.txtShare, 12);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgLike;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgMore;

	/**
	 * Kept private because callers reach the root through the binding's root view rather than
	 * through a field.
	 */
	@NonNull
	private final com.google.android.material.card.MaterialCardView mboundView0;

	@NonNull
	public final android.widget.RelativeLayout relLike;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtCount;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtDelete;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtDis;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtEdit;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtIncludeMedia;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtLike;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtShare;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTitle;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtView;

	/**
	 * Starts with all bits set so the binding reads as pending before anything runs.
	 */
	private long mDirtyFlags = -1L;

	public RLibMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// For example, R.id.txtShare is slot 12, the last index of the 13-slot array, and is cast
		// into txtShare below.
		final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
		this.imgLike = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
		this.imgMore = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
		// Clears the tag that let the library identify the root, once it is stored.
		this.mboundView0.setTag((Object) null);
		this.relLike = (android.widget.RelativeLayout) bindings[6];
		this.txtCount = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.txtDelete = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
		this.txtDis = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		this.txtEdit = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
		this.txtIncludeMedia = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.txtLike = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
		this.txtShare = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
		this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		this.txtView = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
		// Records this binding on the root so DataBindingUtil can later return it for that view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RLibMaterialBinding) DataBindingUtil.inflate(inflater, R.layout.r_lib_material, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then leans on bind's tag check to reject a view from a
		// different layout.
		return bind(inflater.inflate(R.layout.r_lib_material, null, false), bindingComponent);
	}

	@NonNull
	public static RLibMaterialBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the r_lib_material tag passes, and anything else, including null, ends in the
		// exception below.
		if ("layout/r_lib_material_0".equals(view.getTag()))
			return new RLibMaterialBinding(bindingComponent, view);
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
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every variable id is reported as handled, though no variable is stored.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Resetting to 0 is all this binding does on a rebind, since no view values are bound.
			this.mDirtyFlags = 0L;
		}
	}
}
