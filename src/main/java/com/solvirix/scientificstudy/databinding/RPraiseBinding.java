/*
 * Holds typed references to the views of the r_praise layout and provides the ways to create them.
 * The inflate methods either go through DataBindingUtil with the layout id, or inflate the layout
 * and hand it to bind, which checks the root's tag before calling the constructor. The constructor
 * collects the five views from the tree in one pass and marks the binding dirty. No variable,
 * observable field or expression is bound here, so a rebind only clears the dirty flags.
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
 * Binds r_praise: one praise behaviour with its icon or letter badge, and its name.
 */
public class RPraiseBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is
		// reserved for the root, so these numbers run from 1 to 4 and the array passed as 5 below
		// must hold all five slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.conPraise, 1);
		sViewsWithIds.put(R.id.firstLetter, 2);
		sViewsWithIds.put(R.id.txtPraiseName, 3);
		sViewsWithIds.put(R.id.imgPraise, 4);
	}

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout conPraise;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView firstLetter;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgPraise;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtPraiseName;

	/**
	 * Starts with every bit set, so a new binding reports pending work before its first rebind.
	 * After that only the value 1 is ever written.
	 */
	private long mDirtyFlags = -1L;

	public RPraiseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The last argument is the count of observed local fields. It is 0 because nothing in this
		// layout is observed, which is also why onFieldChange always returns false.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.conPraise = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.firstLetter = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.imgPraise = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the plain layout tag from the root once mapBindings has read it. A later call of
		// this class's bind on the same root then sees a null tag and throws.
		this.mboundView0.setTag((Object) null);
		this.txtPraiseName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RPraiseBinding) DataBindingUtil.inflate(inflater, R.layout.r_praise, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RPraiseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, so the root gets no layout params from a
		// parent until a caller adds it to one.
		return bind(inflater.inflate(R.layout.r_praise, null, false), bindingComponent);
	}

	@NonNull
	public static RPraiseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RPraiseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws unless the view carries this layout's binding tag.
		if ("layout/r_praise_0".equals(view.getTag()))
			return new RPraiseBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		// The flags are only read or written under this object's lock, in this method,
		// hasPendingBindings and executeBindings alike.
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
			// Clearing the flags is the whole rebind, since there are no bound expressions to push
			// into the views.
			this.mDirtyFlags = 0L;
		}
	}
}
