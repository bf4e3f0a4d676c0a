/*
 * Binds an inflated r_material_document row, whose root is a RelativeLayout, giving typed fields
 * for its attachment icon, name text and delete icon. The constructor has mapBindings fill a
 * four-slot array and casts each slot. The inflate and bind factories create the binding, and the
 * dirty flag it sets on construction is cleared by executeBindings.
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
 * Binds r_material_document: a document attachment row with its file icon, name and delete.
 */
public class RMaterialDocumentBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// txtImageAttachment is registered as slot 1, although the constructor casts it to an
		// image view. The slot order sets which array entry each field reads.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtImageAttachment, 1);
		sViewsWithIds.put(R.id.txtMediaLink, 2);
		sViewsWithIds.put(R.id.imgDeleteImage, 3);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;

	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView txtImageAttachment;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtMediaLink;

	/**
	 * Starts with all bits set so the binding counts as pending before the first rebind.
	 */
	private long mDirtyFlags = -1L;

	public RMaterialDocumentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// For example, R.id.imgDeleteImage is slot 3, so bindings[3] is cast into imgDeleteImage.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the tag used to locate the root during mapping.
		this.mboundView0.setTag((Object) null);
		this.txtImageAttachment = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.txtMediaLink = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		// Records this binding on the root so DataBindingUtil can look it up for that view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RMaterialDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil picks the binding class from the layout id, so the cast matches only
		// R.layout.r_material_document.
		return (RMaterialDocumentBinding) DataBindingUtil.inflate(inflater, R.layout.r_material_document, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMaterialDocumentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.r_material_document, null, false), bindingComponent);
	}

	@NonNull
	public static RMaterialDocumentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if ("layout/r_material_document_0".equals(view.getTag()))
			return new RMaterialDocumentBinding(bindingComponent, view);
		// Reached for any view without the r_material_document tag, including one with a null tag.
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
		// Returns true for any id while storing nothing, as the layout has no variables.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// A rebind here only resets the flag, after which hasPendingBindings returns false.
			this.mDirtyFlags = 0L;
		}
	}
}
