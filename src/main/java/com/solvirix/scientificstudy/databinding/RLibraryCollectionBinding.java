/*
 * Gives typed access to the views of the r_library_collection layout, whose root MaterialCardView
 * is exposed as conPraise. The constructor runs mapBindings once over the inflated hierarchy and
 * casts each slot into a final field, so callers work with the widgets and menus directly. No
 * variables or observable fields exist: setVariable ignores its input, and executeBindings only
 * resets mDirtyFlags. Callers get an instance from inflate, or from bind on an existing view whose
 * root tag matches this layout.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class RLibraryCollectionBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids map to slots 2 to 19. Slot 0 (the root card) and slot 1 (relAssignedTo) are found by
		// binding tag instead, which is why neither appears here.
		sViewsWithIds.put(R.id.includeBinding, 2);
		sViewsWithIds.put(R.id.mainRow, 3);
		sViewsWithIds.put(R.id.imgCollection, 4);
		sViewsWithIds.put(R.id.txtQueCount, 5);
		sViewsWithIds.put(R.id.linearLayout, 6);
		sViewsWithIds.put(R.id.txtTitle, 7);
		sViewsWithIds.put(R.id.txtTime, 8);
		sViewsWithIds.put(R.id.txtCreatedBy, 9);
		sViewsWithIds.put(R.id.rvAssigned, 10);
		sViewsWithIds.put(R.id.collPracMenu, 11);
		sViewsWithIds.put(R.id.imgCollPrackEdit, 12);
		sViewsWithIds.put(R.id.imgCollPrackReport, 13);
		sViewsWithIds.put(R.id.btnAction, 14);
		sViewsWithIds.put(R.id.collListMenu, 15);
		sViewsWithIds.put(R.id.txtShare, 16);
		sViewsWithIds.put(R.id.txtEdit, 17);
		sViewsWithIds.put(R.id.txtDelete, 18);
		sViewsWithIds.put(R.id.imgMore, 19);
	}

	@NonNull
	public final AppCompatTextView btnAction;

	@NonNull
	public final LinearLayoutCompat collListMenu;

	@NonNull
	public final LinearLayoutCompat collPracMenu;

	@NonNull
	public final MaterialCardView conPraise;

	@NonNull
	public final AppCompatTextView imgCollPrackEdit;

	@NonNull
	public final AppCompatTextView imgCollPrackReport;

	@NonNull
	public final AppCompatImageView imgCollection;

	@NonNull
	public final AppCompatImageView imgMore;

	/**
	 * Cast to a plain View and marked nullable, unlike every other field here, so callers should
	 * null-check it.
	 */
	@Nullable
	public final View includeBinding;

	@NonNull
	public final LinearLayoutCompat linearLayout;

	@NonNull
	public final RelativeLayout mainRow;
	/**
	 * Initialised to -1 so the binding counts as pending from construction until the first
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	public final RelativeLayout relAssignedTo;

	@NonNull
	public final ExpandableRecyclerView rvAssigned;

	@NonNull
	public final AppCompatTextView txtCreatedBy;

	@NonNull
	public final AppCompatTextView txtDelete;

	@NonNull
	public final AppCompatTextView txtEdit;

	@NonNull
	public final AppCompatTextView txtQueCount;

	@NonNull
	public final AppCompatTextView txtShare;

	@NonNull
	public final AppCompatTextView txtTime;

	@NonNull
	public final AppCompatTextView txtTitle;

	public RLibraryCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 20 slots cover indexes 0 to 19. The index given to a new id in sViewsWithIds must stay
		// below this count, or mapBindings has no slot for it.
		Object[] mappedBindings = mapBindings(bindingComponent, root, 20,
				sIncludes, sViewsWithIds);
		this.btnAction = (AppCompatTextView) mappedBindings[14];
		this.collListMenu = (LinearLayoutCompat) mappedBindings[15];
		this.collPracMenu = (LinearLayoutCompat) mappedBindings[11];
		// Slot 0 is the layout root; the following setTag(null) removes the binding tag that
		// located it, and relAssignedTo at slot 1 gets the same treatment.
		this.conPraise = (MaterialCardView) mappedBindings[0];
		this.conPraise.setTag((Object) null);
		this.imgCollPrackEdit = (AppCompatTextView) mappedBindings[12];
		this.imgCollPrackReport = (AppCompatTextView) mappedBindings[13];
		this.imgCollection = (AppCompatImageView) mappedBindings[4];
		this.imgMore = (AppCompatImageView) mappedBindings[19];
		this.includeBinding = (View) mappedBindings[2];
		this.linearLayout = (LinearLayoutCompat) mappedBindings[6];
		this.mainRow = (RelativeLayout) mappedBindings[3];
		this.relAssignedTo = (RelativeLayout) mappedBindings[1];
		this.relAssignedTo.setTag((Object) null);
		this.rvAssigned = (ExpandableRecyclerView) mappedBindings[10];
		this.txtCreatedBy = (AppCompatTextView) mappedBindings[9];
		this.txtDelete = (AppCompatTextView) mappedBindings[18];
		this.txtEdit = (AppCompatTextView) mappedBindings[17];
		this.txtQueCount = (AppCompatTextView) mappedBindings[5];
		this.txtShare = (AppCompatTextView) mappedBindings[16];
		this.txtTime = (AppCompatTextView) mappedBindings[8];
		this.txtTitle = (AppCompatTextView) mappedBindings[7];
		// Stores this binding on the root so DataBindingUtil.getBinding can return it.
		// invalidateAll then requests the first rebind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero observable fields were passed to super, so there is never a field change to react
		// to.
		return false;
	}

	@NonNull
	public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Delegates to DataBindingUtil, which honours root and attachToRoot and builds the binding
		// from the inflated view.
		return (RLibraryCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.r_library_collection, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibraryCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the root's layout_ attributes are not applied; the result
		// must still pass bind's tag check.
		return bind(inflater.inflate(R.layout.r_library_collection, null, false), bindingComponent);
	}

	@NonNull
	public static RLibraryCollectionBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibraryCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root of r_library_collection carries this tag. Any other view, including one with no
		// tag, leads to the RuntimeException below.
		if ("layout/r_library_collection_0".equals(view.getTag()))
			return new RLibraryCollectionBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A single bit stands for "everything is stale", since there is nothing finer to
			// track.
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L)
				return true;
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id without storing the value; this layout binds no variables.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Swaps the flags to zero under the lock; nothing is written to the views afterwards.
			this.mDirtyFlags = 0L;
		}
	}
}
