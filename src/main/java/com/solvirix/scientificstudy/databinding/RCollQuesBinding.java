/*
 * Holds typed references to the views of the r_coll_ques layout: a card root, a row, an image and
 * two text views. Both the inflate methods and bind end in the constructor. The constructor walks
 * the tagged view tree into an array and copies each slot into its field. The layout declares no
 * variables, so the flag methods only track whether a binding pass is pending.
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
 * Binds r_coll_ques: one question row of a quiz.
 */
public class RCollQuesBinding extends ViewDataBinding {
	/**
	 * Stays null because the layout includes no other layouts; mapBindings is passed this null
	 * directly.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so
		// these four ids take slots 1 to 4; for example, txtTitle lands in bindings[3].
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mainRow, 1);
		sViewsWithIds.put(R.id.imgCollection, 2);
		sViewsWithIds.put(R.id.txtTitle, 3);
		sViewsWithIds.put(R.id.txtTime, 4);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgCollection;

	@NonNull
	public final android.widget.LinearLayout mainRow;

	@NonNull
	private final com.google.android.material.card.MaterialCardView mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTime;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTitle;

	/**
	 * Starts as -1 with every bit set, so a pending binding is reported even before the
	 * constructor's invalidateAll narrows it to 1. executeBindings sets it to 0.
	 */
	private long mDirtyFlags = -1L;

	public RCollQuesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The size 5 covers the root plus the four mapped ids, so every slot number read below
		// must stay under 5.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.imgCollection = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.mainRow = (android.widget.LinearLayout) bindings[1];
		this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
		// The root still carries the layout tag that bind checked, and it is cleared only after
		// mapBindings has walked the tree.
		this.mboundView0.setTag((Object) null);
		this.txtTime = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates against the given parent, so the root gets that parent's layout
		// params even when attachToRoot is false.
		return (RCollQuesBinding) DataBindingUtil.inflate(inflater, R.layout.r_coll_ques, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RCollQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and then runs the tag check in bind, so the root has no layout
		// params from a parent until it is added to one.
		return bind(inflater.inflate(R.layout.r_coll_ques, null, false), bindingComponent);
	}

	@NonNull
	public static RCollQuesBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RCollQuesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view whose tag is anything else fails below; a null tag, for example, gives the
		// message ending in "null".
		if ("layout/r_coll_ques_0".equals(view.getTag()))
			return new RCollQuesBinding(bindingComponent, view);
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
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
