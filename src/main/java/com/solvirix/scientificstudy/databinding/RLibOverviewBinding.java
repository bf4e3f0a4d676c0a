/*
 * Binds an inflated r_lib_overview row to typed fields for its first-letter badge, teacher name
 * and detail text. The constructor has mapBindings fill a four-slot array, the root plus three
 * registered ids, and casts each slot. The inflate and bind factories create it, and the dirty
 * flag is set on construction and cleared by executeBindings.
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
 * Binds r_lib_overview: one contributor row of the library overview.
 */
public class RLibOverviewBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The slots follow registration order, 1 to 3, leaving slot 0 for the root, which makes
		// the array size 4.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.firstLetter, 1);
		sViewsWithIds.put(R.id.txtTeacherName, 2);
		sViewsWithIds.put(R.id.txtDetail, 3);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView firstLetter;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtDetail;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTeacherName;

	/**
	 * Starts at -1 so a fresh binding reports pending work until executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;

	public RLibOverviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// For example, R.id.txtTeacherName is slot 2, so that view comes from bindings[2].
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.firstLetter = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Drops the layout tag from the root once mapping has used it.
		this.mboundView0.setTag((Object) null);
		this.txtDetail = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		this.txtTeacherName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		setRootTag(root);
		// Marks the flag dirty and requests a rebind, so the first executeBindings runs without
		// outside prompting.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RLibOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RLibOverviewBinding) DataBindingUtil.inflate(inflater, R.layout.r_lib_overview, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RLibOverviewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached from a parent, then bind checks the root tag before any field is cast.
		return bind(inflater.inflate(R.layout.r_lib_overview, null, false), bindingComponent);
	}

	@NonNull
	public static RLibOverviewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibOverviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A mismatched or missing tag throws a RuntimeException that quotes the tag.
		if ("layout/r_lib_overview_0".equals(view.getTag()))
			return new RLibOverviewBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Schedules executeBindings through the library, and that call only clears the flag.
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
			this.mDirtyFlags = 0L;
		}
	}
}
