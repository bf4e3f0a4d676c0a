/*
 * Gives typed access to the views of the r_material_image layout and binds no data to them. Every
 * static factory ends in the constructor, which looks the views up by the index table, tags the
 * root with this binding and marks it dirty. The only mutable state is a dirty flag: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under this object's
 * lock.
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
 * Binds r_material_image: an image attachment row with delete.
 */
public class RMaterialImageBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is always the
	 * root, so imgQuestion lands in slot 1 and imgDeleteImage in slot 2.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imgQuestion, 1);
		sViewsWithIds.put(R.id.imgDeleteImage, 2);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgQuestion;

	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	/**
	 * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
	 * invalidateAll narrows the flag to 1.
	 */
	private long mDirtyFlags = -1L;

	public RMaterialImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The count 3 is the root plus the two ids registered in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.imgQuestion = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the layout marker tag once the root has been matched. A later direct bind(view)
		// on the same view then sees a null tag and throws.
		this.mboundView0.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RMaterialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RMaterialImageBinding) DataBindingUtil.inflate(inflater, R.layout.r_material_image, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMaterialImageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// With no parent, the inflater ignores the root's XML layout params. The new view goes
		// through bind, so the tag check still applies.
		return bind(inflater.inflate(R.layout.r_material_image, null, false), bindingComponent);
	}

	@NonNull
	public static RMaterialImageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if ("layout/r_material_image_0".equals(view.getTag()))
			return new RMaterialImageBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is set before requestRebind, so hasPendingBindings stays true until the
			// scheduled executeBindings clears it.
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
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so running the bindings only clears the flag.
			this.mDirtyFlags = 0L;
		}
	}
}
