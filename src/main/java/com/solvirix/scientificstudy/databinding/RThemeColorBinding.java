/*
 * Exposes the views of an inflated r_theme_color layout: a FrameLayout root holding a
 * ConstraintLayout and a plain View. Instances come from the inflate overloads, or from bind once
 * the root's layout tag has been checked. The constructor fills its fields from mapBindings,
 * clears the root's tag and marks the binding dirty. The later executeBindings only resets that
 * mark, because no variable drives any view.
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
 * Binds r_theme_color: one colour of the theme colour sheet, a filled circle.
 */
public class RThemeColorBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// conPraise takes slot 1 and firstLetter slot 2; the root takes slot 0 without an entry.
		sViewsWithIds.put(R.id.conPraise, 1);
		sViewsWithIds.put(R.id.firstLetter, 2);
	}

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout conPraise;

	/**
	 * Typed as a plain View, so only View methods are available on it without a cast.
	 */
	@NonNull
	public final android.view.View firstLetter;

	@NonNull
	private final android.widget.FrameLayout mboundView0;

	private long mDirtyFlags = -1L;

	public RThemeColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Three slots: 0 is the FrameLayout root, 1 is conPraise and 2 is firstLetter.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.conPraise = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.firstLetter = (android.view.View) bindings[2];
		// The root is read after the children; the order does not matter because every view is
		// already in the array.
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		// Clears the layout tag so this root cannot be bound a second time.
		this.mboundView0.setTag((Object) null);
		// Attaches this binding to the root view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RThemeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RThemeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds because DataBindingUtil builds the class generated for r_theme_color.
		return (RThemeColorBinding) DataBindingUtil.inflate(inflater, R.layout.r_theme_color, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RThemeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then bind validates the root tag.
		return bind(inflater.inflate(R.layout.r_theme_color, null, false), bindingComponent);
	}

	@NonNull
	public static RThemeColorBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RThemeColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Any tag but layout/r_theme_color_0, null included, reaches the RuntimeException below.
		if ("layout/r_theme_color_0".equals(view.getTag()))
			return new RThemeColorBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Marks the one dirty bit; requestRebind schedules executeBindings.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until executeBindings has run.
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
			// Only clears the flag; no view is updated, so its colour is left to the caller.
			this.mDirtyFlags = 0L;
		}
	}
}
