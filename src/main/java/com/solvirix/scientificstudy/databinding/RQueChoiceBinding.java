/*
 * Provides typed handles on the views of one r_que_choice row: a radio button, the true-answer
 * box, an editable text and an option icon. No data or variables are bound. Each factory produces
 * a validated root and runs the constructor, which fills the fields from the slot array, tags the
 * root and schedules an initial rebind. The dirty flag is the only shared state, read and written
 * under this object's lock by invalidateAll, hasPendingBindings and executeBindings.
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
 * Binds r_que_choice: one option of a choice question: right-answer mark, colour, text and remove icon.
 */
public class RQueChoiceBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot order is radioButton 1, viewTrue 2, edtDetail 3, imgOption 4. Each cast in the
		// constructor depends on these exact numbers.
		sViewsWithIds.put(R.id.radioButton, 1);
		sViewsWithIds.put(R.id.viewTrue, 2);
		sViewsWithIds.put(R.id.edtDetail, 3);
		sViewsWithIds.put(R.id.imgOption, 4);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText edtDetail;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgOption;

	@NonNull
	public final androidx.appcompat.widget.AppCompatRadioButton radioButton;

	@NonNull
	public final android.widget.RelativeLayout viewTrue;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	private long mDirtyFlags = -1L;

	public RQueChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 5 slots are the root plus four ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.radioButton = (androidx.appcompat.widget.AppCompatRadioButton) bindings[1];
		this.viewTrue = (android.widget.RelativeLayout) bindings[2];
		this.edtDetail = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
		this.imgOption = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the root's layout marker after mapping, so a second direct bind on this view
		// throws.
		this.mboundView0.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RQueChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RQueChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RQueChoiceBinding) DataBindingUtil.inflate(inflater, R.layout.r_que_choice, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RQueChoiceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RQueChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// With no parent, the root's XML layout params are dropped. The view then passes through
		// bind's tag check.
		return bind(inflater.inflate(R.layout.r_que_choice, null, false), bindingComponent);
	}

	@NonNull
	public static RQueChoiceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RQueChoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only the marker for variant 0 of this layout. Any other tag, including null,
		// leads to the exception.
		if ("layout/r_que_choice_0".equals(view.getTag()))
			return new RQueChoiceBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Schedules executeBindings instead of running it inline.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first executeBindings, since the flag starts at -1
			// and invalidateAll then sets it to 1.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id without storing anything.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No expressions exist, so the bindings reduce to clearing the flag.
			this.mDirtyFlags = 0L;
		}
	}
}
