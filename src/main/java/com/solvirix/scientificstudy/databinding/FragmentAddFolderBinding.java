/*
 * Maps the fragment_add_folder tree into typed fields: a header text, two edit texts and a button
 * under a LinearLayout root, with no includes and no observed fields. The constructor fills five
 * slots through mapBindings. The dirty flag only records whether a rebind has been requested since
 * the last executeBindings. Callers get instances from the inflate and bind factories and then
 * read the public view fields directly.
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
 * Binds fragment_add_folder: the add/rename folder sheet's header, title and description fields and its button.
 */
public class FragmentAddFolderBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The layout has no included layouts, so mapBindings gets null here and only the id table
		// assigns slots 1 to 4.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtHeader, 1);
		sViewsWithIds.put(R.id.edtTitle, 2);
		sViewsWithIds.put(R.id.edtDescription, 3);
		sViewsWithIds.put(R.id.btnAddFolder, 4);
	}

	@NonNull
	public final com.google.android.material.button.MaterialButton btnAddFolder;

	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText edtDescription;

	@NonNull
	public final androidx.appcompat.widget.AppCompatEditText edtTitle;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtHeader;

	/**
	 * A single bit: 1 after invalidateAll and 0 after executeBindings. The starting -1 is replaced
	 * in the constructor.
	 */
	private long mDirtyFlags = -1L;

	public FragmentAddFolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 0 tells the base class there are no local fields to observe, which is why
		// onFieldChange has nothing to match.
		super(bindingComponent, root, 0);
		// Fills five slots: the root at 0 and the four id-only views at the indexes set in
		// sViewsWithIds. A cast throws if the layout changes a view's type.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.btnAddFolder = (com.google.android.material.button.MaterialButton) bindings[4];
		this.edtDescription = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
		this.edtTitle = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the layout marker from the root once mapping is done, before setRootTag records
		// this binding on it.
		this.mboundView0.setTag((Object) null);
		this.txtHeader = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static FragmentAddFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAddFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Goes through DataBindingUtil, so a given parent supplies the root's layout params and
		// attachToRoot decides whether the root is added to it.
		return (FragmentAddFolderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_folder, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAddFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then relies on bind to check the tag.
		return bind(inflater.inflate(R.layout.fragment_add_folder, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentAddFolderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentAddFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The tag check guards the constructor: any view without this layout's root tag, including
		// one with a null tag, ends in the RuntimeException below.
		if ("layout/fragment_add_folder_0".equals(view.getTag()))
			return new FragmentAddFolderBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	/**
	 * Sets the single bit and schedules a rebind. With no bound expressions, that pass only clears
	 * the flag.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	/**
	 * Reads the flag under the same instance lock that invalidateAll and executeBindings take.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for every id and stores nothing, so setting a variable never fails.
		return true;
	}

	/**
	 * Only resets the flag: there are no expressions to evaluate and no included bindings to run.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
