/*
 * Wraps an inflated r_course_theme view tree and hands out a linear layout and a text view as
 * typed fields, with no data expressions behind them. Every inflate or bind path ends in the
 * constructor. The constructor finds the views once through mapBindings, clears the root's tag and
 * marks the binding dirty. The only mutable state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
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
 * Binds r_course_theme: one question template of the theme screen, shown by its name.
 */
public class RCourseThemeBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Each id maps to its slot in the array mapBindings returns; slot 0 is the root
		// FrameLayout, so main lands in 1 and txtThemeName in 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main, 1);
		sViewsWithIds.put(R.id.txtThemeName, 2);
	}

	@NonNull
	public final androidx.appcompat.widget.LinearLayoutCompat main;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtThemeName;

	@NonNull
	private final android.widget.FrameLayout mboundView0;

	/**
	 * Starts as -1 with all bits set; the constructor's invalidateAll narrows it to 1 and
	 * executeBindings brings it to 0.
	 */
	private long mDirtyFlags = -1L;

	public RCourseThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.main = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
		this.txtThemeName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		// Once the views are found, the root's layout tag is cleared, so passing this same view to
		// bind again fails the tag check and throws.
		this.mboundView0.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RCourseThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RCourseThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RCourseThemeBinding) DataBindingUtil.inflate(inflater, R.layout.r_course_theme, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RCourseThemeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RCourseThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.r_course_theme, null, false), bindingComponent);
	}

	@NonNull
	public static RCourseThemeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RCourseThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view with no tag also fails equals and reaches the throw, whose message then ends in
		// null.
		if ("layout/r_course_theme_0".equals(view.getTag()))
			return new RCourseThemeBinding(bindingComponent, view);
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
		// There are no expressions to evaluate, so this only clears the flag, and the views keep
		// whatever the layout file or calling code set.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
