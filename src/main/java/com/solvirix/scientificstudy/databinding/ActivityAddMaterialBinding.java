/*
 * Gives typed fields for the views of activity_add_material, filled once in the constructor from
 * the slot array that mapBindings builds with sViewsWithIds. No variables or observable fields are
 * bound, so a rebind only sets and clears mDirtyFlags. Every inflate and bind path ends in the
 * constructor, and bind first checks the view's layout tag.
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
 * Binds activity_add_material: the toolbar with the material type picker, its description, cancel and save, over the container that holds the form.
 */
public class ActivityAddMaterialBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.appBar, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.imgCancel, 3);
		sViewsWithIds.put(R.id.txtQuestionsType, 4);
		sViewsWithIds.put(R.id.txtDis, 5);
		sViewsWithIds.put(R.id.txtSave, 6);
		sViewsWithIds.put(R.id.container, 7);
	}

	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;

	@NonNull
	public final android.widget.FrameLayout container;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgCancel;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtDis;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtQuestionsType;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtSave;

	private long mDirtyFlags = -1L;

	public ActivityAddMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The casts below read the slots out of index order, but each field still takes the slot
		// that sViewsWithIds gives its id.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
		this.container = (android.widget.FrameLayout) bindings[7];
		this.imgCancel = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Drops the layout tag from the root once the views are mapped.
		this.mboundView0.setTag((Object) null);
		this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
		this.txtDis = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.txtQuestionsType = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.txtSave = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
		setRootTag(root);
		// Marks the binding dirty and schedules the first executeBindings, which binds nothing.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false means a change to an observed field never triggers a rebind.
		return false;
	}

	@NonNull
	public static ActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With a parent given, DataBindingUtil inflates and binds in one step, and attachToRoot
		// decides whether the root is added to that parent.
		return (ActivityAddMaterialBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_material, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_add_material, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityAddMaterialBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityAddMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a view tagged as this layout's root binds; any other tag, null included, throws.
		if ("layout/activity_add_material_0".equals(view.getTag()))
			return new ActivityAddMaterialBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag in use.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction, with flags at -1, until executeBindings clears them.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts every id without storing anything, so a caller never sees a variable rejected.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound to the views; only the pending flag is cleared.
			this.mDirtyFlags = 0L;
		}
	}
}
