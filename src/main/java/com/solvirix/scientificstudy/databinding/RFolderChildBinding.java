/*
 * Maps an inflated r_folder_child layout onto typed view fields so callers can reach its title,
 * action icons, status row and assigned list. The inflate and bind factories lead to the
 * constructor, which has the library fill a 12-slot array from the view tree and casts each slot
 * into its field. No variables are bound, so the dirty flag is the only state that changes.
 * invalidateAll sets that flag at the end of construction, executeBindings clears it, and
 * hasPendingBindings reports it.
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
 * Binds r_folder_child: a learning item of a folder, its actions, status and the classes it is assigned to.
 */
public class RFolderChildBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slot numbers start at 1 because slot 0 holds the root view. The 11 ids here plus the
		// root give the size 12 passed to mapBindings, so adding a view means adding an entry here
		// and raising that count.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.txtTitle, 1);
		sViewsWithIds.put(R.id.cbEdit, 2);
		sViewsWithIds.put(R.id.imgShare, 3);
		sViewsWithIds.put(R.id.txtCommentCount, 4);
		sViewsWithIds.put(R.id.cbDiscussion, 5);
		sViewsWithIds.put(R.id.imgMoreOption, 6);
		sViewsWithIds.put(R.id.linStatus, 7);
		sViewsWithIds.put(R.id.cbStatus, 8);
		sViewsWithIds.put(R.id.txtStatusName, 9);
		sViewsWithIds.put(R.id.rvAssigned, 10);
		// includeBinding is found by its id like any other view. It is not registered as an
		// included layout, which is why sIncludes stays null.
		sViewsWithIds.put(R.id.includeBinding, 11);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView cbDiscussion;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView cbEdit;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView cbStatus;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgMoreOption;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imgShare;

	@NonNull
	public final android.widget.LinearLayout includeBinding;

	@NonNull
	public final android.widget.LinearLayout linStatus;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvAssigned;

	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView txtCommentCount;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtStatusName;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtTitle;

	/**
	 * Starts with every bit set, so the binding counts as pending even before invalidateAll
	 * narrows the value to 1.
	 */
	private long mDirtyFlags = -1L;

	public RFolderChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 0 is the number of observable fields this binding watches, which matches
		// onFieldChange always returning false.
		super(bindingComponent, root, 0);
		// For example, txtTitle is registered as slot 1, so the view with R.id.txtTitle ends up in
		// bindings[1] and is cast below. If a view's class differs from the cast type,
		// construction fails with a ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		this.cbDiscussion = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
		this.cbEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
		this.cbStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
		this.imgMoreOption = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
		this.imgShare = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
		this.includeBinding = (android.widget.LinearLayout) bindings[11];
		this.linStatus = (android.widget.LinearLayout) bindings[7];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the layout tag that marked the root for mapping, now that the root has been
		// found.
		this.mboundView0.setTag((Object) null);
		this.rvAssigned = (androidx.recyclerview.widget.RecyclerView) bindings[10];
		this.txtCommentCount = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.txtStatusName = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
		this.txtTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		// Stores this binding on the root view so that DataBindingUtil can return it for that view
		// later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static RFolderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RFolderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RFolderChildBinding) DataBindingUtil.inflate(inflater, R.layout.r_folder_child, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RFolderChildBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RFolderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.r_folder_child, null, false), bindingComponent);
	}

	@NonNull
	public static RFolderChildBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RFolderChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a view inflated from r_folder_child carries this tag. Any other view throws, and a
		// view with no tag gives a message ending in "null".
		if ("layout/r_folder_child_0".equals(view.getTag()))
			return new RFolderChildBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		// Asks the library to schedule executeBindings, which only resets the flag to 0.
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
		// Reports every variable id as accepted but stores nothing, since the layout declares no
		// variables.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
