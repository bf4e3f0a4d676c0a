/*
 * Gives typed access to the views of the fragment_library layout: a LinearLayout root holding a
 * TabLayout and a ViewPager, each located by id. The bind overloads check the root's tag and then
 * run the constructor, which asks mapBindings for three slots and casts each one to its field.
 * Nothing is written into the views, so the dirty flag only records that a rebind was asked for,
 * and executeBindings just clears it.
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
 * Binds fragment_library: the library tab's ViewPager and its TabLayout.
 */
public class FragmentLibraryBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slot numbers for the views found by id; slot 0 is kept for the root, so the tabs and the
		// pager take 1 and 2.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tabs, 1);
		sViewsWithIds.put(R.id.viewPager, 2);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final com.google.android.material.tabs.TabLayout tabs;

	@NonNull
	public final androidx.viewpager.widget.ViewPager viewPager;

	/**
	 * Starts at -1L, every bit set, so the binding counts as pending from the start; the
	 * constructor's invalidateAll then sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	public FragmentLibraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Three slots: the root plus the two ids above, so the count is one more than the highest
		// slot in sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag((Object) null);
		this.tabs = (com.google.android.material.tabs.TabLayout) bindings[1];
		this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentLibraryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_library, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then runs the tag check in bind on the
		// new root.
		return bind(inflater.inflate(R.layout.fragment_library, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentLibraryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a view carrying this layout's tag is accepted; any other tag, null included, ends
		// in a RuntimeException.
		if ("layout/fragment_library_0".equals(view.getTag()))
			return new FragmentLibraryBinding(bindingComponent, view);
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
