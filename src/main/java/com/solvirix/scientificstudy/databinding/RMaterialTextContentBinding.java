/*
 * Gives typed access to the root, the editor and the delete icon of r_material_text_content, with
 * no bound data or variables. Inflation by layout id or binding of an existing view leads to the
 * constructor. The constructor resolves views through the id-to-slot table, attaches the binding
 * to the root and schedules a first, empty rebind. A single dirty flag, guarded by this object's
 * lock, links invalidateAll, executeBindings and hasPendingBindings.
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
 * Binds r_material_text_content: a text attachment row rendered in the rich-text editor, with delete.
 */
public class RMaterialTextContentBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// editor takes slot 1 and imgDeleteImage slot 2. Slot 0 is reserved for the root.
		sViewsWithIds.put(R.id.editor, 1);
		sViewsWithIds.put(R.id.imgDeleteImage, 2);
	}

	@NonNull
	public final com.github.irshulx.Editor editor;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgDeleteImage;

	@NonNull
	private final android.widget.RelativeLayout mboundView0;

	private long mDirtyFlags = -1L;

	public RMaterialTextContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 3 is the root plus two ids. Passing 0 to super above registers no observable fields.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.editor = (com.github.irshulx.Editor) bindings[1];
		this.imgDeleteImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clearing the root's string tag means bind cannot match this same view a second time.
		this.mboundView0.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RMaterialTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Goes through DataBindingUtil, which selects the binding class by layout id and yields
		// the base type; hence the cast.
		return (RMaterialTextContentBinding) DataBindingUtil.inflate(inflater, R.layout.r_material_text_content, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMaterialTextContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialTextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.r_material_text_content, null, false), bindingComponent);
	}

	@NonNull
	public static RMaterialTextContentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMaterialTextContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root carrying the marker for variant 0 of this layout is accepted. For any other
		// tag, including null, bind throws a RuntimeException.
		if ("layout/r_material_text_content_0".equals(view.getTag()))
			return new RMaterialTextContentBinding(bindingComponent, view);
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
		// Reports true from construction until the first executeBindings, and again after each
		// invalidateAll.
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and has no effect.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is computed, so running the bindings resets only the flag.
			this.mDirtyFlags = 0L;
		}
	}
}
