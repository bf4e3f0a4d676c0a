/*
 * Gives typed access to the views of the r_color_choice layout: a linear root, an inner row, an
 * image and a plain view named selectedLine. Callers either inflate the layout or pass an existing
 * view to bind. Both paths check the layout tag and then build the binding, which maps the tree
 * into a four-slot array. With no variables declared, executeBindings only resets the pending
 * flag.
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
 * Binds r_color_choice: one theme colour swatch with its selected line.
 */
public class RColorChoiceBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Null because r_color_choice pulls in no included layouts.
		sIncludes = null;
		// Gives each listed view id its index in the bindings array; index 0 is reserved for the
		// root, which needs no entry here.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.linearLayout, 1);
		sViewsWithIds.put(R.id.imgCPForFalse, 2);
		sViewsWithIds.put(R.id.selectedLine, 3);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgCPForFalse;

	@NonNull
	public final android.widget.LinearLayout linearLayout;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final android.view.View selectedLine;

	/**
	 * All bits are set at construction, so hasPendingBindings returns true from the start. Every
	 * change to this flag is made under the lock on this.
	 */
	private long mDirtyFlags = -1L;

	public RColorChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Four slots hold the root at 0 and linearLayout, imgCPForFalse and selectedLine at 1 to
		// 3, as set in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.imgCPForFalse = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.linearLayout = (android.widget.LinearLayout) bindings[1];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the marker tag on the root only after the tree has been mapped, because bind
		// relies on that tag.
		this.mboundView0.setTag((Object) null);
		this.selectedLine = (android.view.View) bindings[3];
		setRootTag(root);
		// Sets the flag to 1 and schedules a pass, so executeBindings runs once even though it has
		// nothing to write.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RColorChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RColorChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RColorChoiceBinding) DataBindingUtil.inflate(inflater, R.layout.r_color_choice, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RColorChoiceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RColorChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent means no layout params are created for the root; the result then goes
		// through bind's tag check.
		return bind(inflater.inflate(R.layout.r_color_choice, null, false), bindingComponent);
	}

	@NonNull
	public static RColorChoiceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RColorChoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root inflated from r_color_choice carries this exact tag, so a view from another
		// layout is rejected before any cast is tried.
		if ("layout/r_color_choice_0".equals(view.getTag()))
			return new RColorChoiceBinding(bindingComponent, view);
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
		// Nothing is stored, and the result is true for any variableId.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
