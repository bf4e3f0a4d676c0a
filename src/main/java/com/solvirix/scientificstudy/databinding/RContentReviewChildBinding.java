/*
 * Wraps the r_content_review_child layout, whose root holds a relative layout, a text view named
 * firstLetter and four more text views. A view reaches the constructor through inflate or bind,
 * and bind first confirms the view's layout tag. The constructor fills a seven-slot array from the
 * tree and casts each slot to its field. Since the layout binds no variables, the dirty flag
 * starts set, is reset to 1 on invalidation and is cleared by executeBindings.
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
 * Binds r_content_review_child: one report of an item.
 */
public class RContentReviewChildBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// No included layouts, so nothing to pass to mapBindings but null.
		sIncludes = null;
		// Six ids take slots 1 to 6, in the order txtName 3, txtAdmission 4, txtReason 5 and
		// txtStatusName 6 after teacherImg and firstLetter.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.teacherImg, 1);
		sViewsWithIds.put(R.id.firstLetter, 2);
		sViewsWithIds.put(R.id.txtName, 3);
		sViewsWithIds.put(R.id.txtAdmission, 4);
		sViewsWithIds.put(R.id.txtReason, 5);
		sViewsWithIds.put(R.id.txtStatusName, 6);
	}

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView firstLetter;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	@NonNull
	public final android.widget.RelativeLayout teacherImg;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtAdmission;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtName;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtReason;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView txtStatusName;

	/**
	 * Starts at -1, so a pending pass is reported before any invalidation. It is set to 1 by
	 * invalidateAll and to 0 by executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public RContentReviewChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Seven slots are the root plus the six ids above. Adding an id to sViewsWithIds without
		// raising this count would overflow the array.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.firstLetter = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The root tag is cleared only after mapping, so bind's earlier check on this same view
		// has already passed.
		this.mboundView0.setTag((Object) null);
		this.teacherImg = (android.widget.RelativeLayout) bindings[1];
		this.txtAdmission = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.txtName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
		this.txtReason = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.txtStatusName = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
		setRootTag(root);
		// Forces an initial binding pass by marking the binding dirty and asking for a rebind.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is bound, so every field change is reported as unhandled.
		return false;
	}

	@NonNull
	public static RContentReviewChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RContentReviewChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The parent supplies layout params here whether or not the root is attached.
		return (RContentReviewChildBinding) DataBindingUtil.inflate(inflater, R.layout.r_content_review_child, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RContentReviewChildBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RContentReviewChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, and the later bind call checks the resulting root's tag
		// before building the binding.
		return bind(inflater.inflate(R.layout.r_content_review_child, null, false), bindingComponent);
	}

	@NonNull
	public static RContentReviewChildBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RContentReviewChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view from any other layout, or one with a null tag, falls through to the exception
		// below, whose message includes that tag.
		if ("layout/r_content_review_child_0".equals(view.getTag()))
			return new RContentReviewChildBinding(bindingComponent, view);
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
		// With no declared variables there is nothing to store; true comes back for every
		// variableId.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The only work is clearing the flag, and taking the lock keeps this from interleaving
			// with invalidateAll on another thread.
			this.mDirtyFlags = 0L;
		}
	}
}
