/*
 * Wraps r_my_library's root, image and title views as fields, with no bound data. Callers inflate
 * by layout id or bind an existing view, and both paths reach the constructor. The constructor
 * looks the views up through the slot table, tags the root with this binding and requests a first
 * rebind. A dirty flag, shared under this object's lock, records whether executeBindings has run
 * since the last invalidateAll.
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
 * Binds r_my_library: one count tile of the content tab (icon and title).
 */
public class RMyLibraryBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// imgView is slot 1 and txtTitleName slot 2. The constructor reads the same numbers, and
		// slot 0 is the root.
		sViewsWithIds.put(R.id.imgView, 1);
		sViewsWithIds.put(R.id.txtTitleName, 2);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgView;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTitleName;

	private long mDirtyFlags = -1L;

	public RMyLibraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 3 counts the root and the two registered ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.imgView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root's layout marker is cleared after the lookup, so the static bind will not accept
		// this view again.
		this.mboundView0.setTag((Object) null);
		this.txtTitleName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RMyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The result comes back as the base binding type chosen by layout id, so it is cast to
		// this class.
		return (RMyLibraryBinding) DataBindingUtil.inflate(inflater, R.layout.r_my_library, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.r_my_library, null, false), bindingComponent);
	}

	@NonNull
	public static RMyLibraryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMyLibraryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Matching the exact marker string ties this binding to variant 0 of r_my_library. Any
		// other tag, null included, ends in the RuntimeException below.
		if ("layout/r_my_library_0".equals(view.getTag()))
			return new RMyLibraryBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// The flag is set first so the pending state is visible before the rebind is scheduled.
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
		// There are no layout variables, so every id is accepted and ignored.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// With nothing to bind, execution just marks the binding clean.
			this.mDirtyFlags = 0L;
		}
	}
}
