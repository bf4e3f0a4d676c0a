/*
 * Binds an inflated r_folder_group layout to typed fields for its title, material count and
 * more-option icon. Each factory ends in the constructor, which has the library fill a four-slot
 * array (the root plus three ids) and casts each slot into its field. After construction the only
 * state that changes is the dirty flag. It is set by invalidateAll and cleared by executeBindings.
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
 * Binds r_folder_group: a folder row (title, material count, more option).
 */
public class RFolderGroupBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Each id maps to its slot in the bindings array. Slot 0 stays reserved for the root, so
		// three ids need the size 4 given to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtTitle, 1);
		sViewsWithIds.put(R.id.txtMaterialCount, 2);
		sViewsWithIds.put(R.id.imgMoreOption, 3);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgMoreOption;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtMaterialCount;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTitle;

	/**
	 * Set to -1 (all bits) so the binding counts as pending until executeBindings first runs.
	 */
	private long mDirtyFlags = -1L;

	public RFolderGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// For example, txtMaterialCount is registered as slot 2 and is read from bindings[2]. A
		// layout whose view there has another class fails at the cast.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.imgMoreOption = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the mapping tag on the root after use. setRootTag below then records this binding
		// on the root view.
		this.mboundView0.setTag((Object) null);
		this.txtMaterialCount = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RFolderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RFolderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RFolderGroupBinding) DataBindingUtil.inflate(inflater, R.layout.r_folder_group, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RFolderGroupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RFolderGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, then relies on bind to check the root tag. A layout lacking
		// the expected tag therefore throws instead of returning a binding.
		return bind(inflater.inflate(R.layout.r_folder_group, null, false), bindingComponent);
	}

	@NonNull
	public static RFolderGroupBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RFolderGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if ("layout/r_folder_group_0".equals(view.getTag()))
			return new RFolderGroupBinding(bindingComponent, view);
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
			// Stays true from construction until executeBindings has reset the flag to 0.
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
			this.mDirtyFlags = 0L;
		}
	}
}
