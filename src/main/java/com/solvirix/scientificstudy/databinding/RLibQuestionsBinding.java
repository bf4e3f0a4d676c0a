/*
 * Gives typed access to the views of the r_lib_questions layout: the constructor finds each view
 * once through mapBindings and keeps it in a final field, so callers use the fields instead of
 * looking views up. The layout has no variables, so setVariable stores nothing and executeBindings
 * only clears mDirtyFlags, which means a rebind never writes to a view. Instances come from the
 * static inflate or bind methods, and bind accepts a view only if it carries this layout's root
 * tag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvirix.scientificstudy.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public class RLibQuestionsBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are
		// absent because those two views are found by their binding tags instead.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.includeBinding, 2);
		sViewsWithIds.put(R.id.imgView, 3);
		sViewsWithIds.put(R.id.txtQueTitle, 4);
		sViewsWithIds.put(R.id.imgMore, 5);
		sViewsWithIds.put(R.id.txtQuestionDetail, 6);
		sViewsWithIds.put(R.id.rvAssigned, 7);
		sViewsWithIds.put(R.id.txtIncludeMedia, 8);
		sViewsWithIds.put(R.id.txtShare, 9);
		sViewsWithIds.put(R.id.txtEdit, 10);
		sViewsWithIds.put(R.id.txtView, 11);
		sViewsWithIds.put(R.id.txtPreview, 12);
		sViewsWithIds.put(R.id.txtDelete, 13);
	}

	@NonNull
	public final AppCompatImageView imgMore;

	@NonNull
	public final RelativeLayout imgView;

	/**
	 * This is the only view kept as a plain View and marked nullable, so callers should null-check
	 * it before use.
	 */
	@Nullable
	public final View includeBinding;
	/**
	 * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final MaterialCardView mboundView0;

	@NonNull
	private final RelativeLayout mboundView1;

	@NonNull
	public final ExpandableRecyclerView rvAssigned;

	@NonNull
	public final AppCompatTextView txtDelete;

	@NonNull
	public final AppCompatTextView txtEdit;

	@NonNull
	public final AppCompatTextView txtIncludeMedia;

	@NonNull
	public final AppCompatTextView txtPreview;

	@NonNull
	public final AppCompatTextView txtQueTitle;

	@NonNull
	public final AppCompatTextView txtQuestionDetail;

	@NonNull
	public final AppCompatTextView txtShare;

	@NonNull
	public final AppCompatTextView txtView;

	public RLibQuestionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 14 is the slot count, one more than the highest index (13) in sViewsWithIds; a new id
		// needs a new index below this count.
		Object[] mappedBindings = mapBindings(bindingComponent, root, 14,
				sIncludes, sViewsWithIds);
		this.imgMore = (AppCompatImageView) mappedBindings[5];
		this.imgView = (RelativeLayout) mappedBindings[3];
		this.includeBinding = (View) mappedBindings[2];
		this.mboundView0 = (MaterialCardView) mappedBindings[0];
		// Clears the binding tag that mapBindings used to locate this view.
		this.mboundView0.setTag((Object) null);
		this.mboundView1 = (RelativeLayout) mappedBindings[1];
		this.mboundView1.setTag((Object) null);
		this.rvAssigned = (ExpandableRecyclerView) mappedBindings[7];
		this.txtDelete = (AppCompatTextView) mappedBindings[13];
		this.txtEdit = (AppCompatTextView) mappedBindings[10];
		this.txtIncludeMedia = (AppCompatTextView) mappedBindings[8];
		this.txtPreview = (AppCompatTextView) mappedBindings[12];
		this.txtQueTitle = (AppCompatTextView) mappedBindings[4];
		this.txtQuestionDetail = (AppCompatTextView) mappedBindings[6];
		this.txtShare = (AppCompatTextView) mappedBindings[9];
		this.txtView = (AppCompatTextView) mappedBindings[11];
		// Ties the root to this binding so DataBindingUtil.getBinding can find it later;
		// invalidateAll then schedules the first binding pass.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registered no observable fields, so no field change ever needs handling.
		return false;
	}

	@NonNull
	public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RLibQuestionsBinding) DataBindingUtil.inflate(inflater, R.layout.r_lib_questions, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
		// resolved against a parent; the view then goes through bind and its tag check.
		return bind(inflater.inflate(R.layout.r_lib_questions, null, false), bindingComponent);
	}

	@NonNull
	public static RLibQuestionsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RLibQuestionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only the root of r_lib_questions carries this tag. A view from another layout, or one
		// with a null tag, makes bind throw.
		if ("layout/r_lib_questions_0".equals(view.getTag()))
			return new RLibQuestionsBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs the flags; with no variables, any non-zero value is
			// enough to mark the binding stale.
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
		// Reports success for every id but stores nothing, because the layout declares no
		// variables.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Clearing under the lock means an invalidateAll that runs after this point still
			// leaves a pending flag for the next pass.
			this.mDirtyFlags = 0L;
		}
	}
}
