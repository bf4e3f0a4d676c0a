/*
 * Binds an inflated r_lear_tech_status layout, exposing its single name text view. The constructor
 * fills a two-slot array (the root and txtName) through mapBindings and casts each slot. The
 * factories lead to that constructor, and the dirty flag set on construction is cleared by
 * executeBindings.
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
 * Binds r_lear_tech_status: one learning/teaching status name.
 */
public class RLearTechStatusBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// txtName takes slot 1 because slot 0 holds the root, which is why the constructor asks
		// mapBindings for two slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtName, 1);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtName;

	private long mDirtyFlags = -1L;

	public RLearTechStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The count 2 must match the largest slot number plus one. A smaller value would leave no
		// room for txtName.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the layout tag used to find the root, after the root has been stored.
		this.mboundView0.setTag((Object) null);
		this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RLearTechStatusBinding) DataBindingUtil.inflate(inflater, R.layout.r_lear_tech_status, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLearTechStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and attachToRoot false, then bind verifies that the root carries
		// the r_lear_tech_status tag.
		return bind(inflater.inflate(R.layout.r_lear_tech_status, null, false), bindingComponent);
	}

	@NonNull
	public static RLearTechStatusBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLearTechStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if ("layout/r_lear_tech_status_0".equals(view.getTag()))
			return new RLearTechStatusBinding(bindingComponent, view);
		// Thrown for any view not inflated from this layout, with the tag it actually had in the
		// message.
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Schedules executeBindings through the library. That call only resets mDirtyFlags.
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
		// Accepts any id and keeps nothing, since there are no variables to set.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
