/*
 * Gives typed access to the fragment_question_type layout: a LinearLayout root holding six
 * MaterialCardViews, one for each kind of question. The bind overloads confirm the root's tag and
 * then call the constructor, which gets seven slots from mapBindings and casts each one to its
 * card field. The inflate overloads either inflate the layout and bind it, or hand the layout id
 * to DataBindingUtil. Nothing is written into the views, so a rebind only clears the dirty flag.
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
 * Binds fragment_question_type: one card per question type.
 */
public class FragmentQuestionTypeBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Each card's id maps to its own slot, 1 to 6; slot 0 is the root. The slot numbers here
		// must match the indexes the constructor reads.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cardTrueFalse, 1);
		sViewsWithIds.put(R.id.cardMultipleChoice, 2);
		sViewsWithIds.put(R.id.cardMultipleSelection, 3);
		sViewsWithIds.put(R.id.cardFillInTheBlank, 4);
		sViewsWithIds.put(R.id.cardShortAnswer, 5);
		sViewsWithIds.put(R.id.cardDescriptive, 6);
	}

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardDescriptive;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardFillInTheBlank;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardMultipleChoice;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardMultipleSelection;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardShortAnswer;

	@NonNull
	public final com.google.android.material.card.MaterialCardView cardTrueFalse;

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	/**
	 * -1L sets every bit, so the binding is pending from the start; invalidateAll in the
	 * constructor then sets it to 1.
	 */
	private long mDirtyFlags = -1L;

	public FragmentQuestionTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Seven slots: the root and the six cards, one more than the highest slot listed above.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		// Fields are filled by slot number, not in card order: cardDescriptive reads slot 6 and
		// cardTrueFalse reads slot 1, as sViewsWithIds maps them.
		this.cardDescriptive = (com.google.android.material.card.MaterialCardView) bindings[6];
		this.cardFillInTheBlank = (com.google.android.material.card.MaterialCardView) bindings[4];
		this.cardMultipleChoice = (com.google.android.material.card.MaterialCardView) bindings[2];
		this.cardMultipleSelection = (com.google.android.material.card.MaterialCardView) bindings[3];
		this.cardShortAnswer = (com.google.android.material.card.MaterialCardView) bindings[5];
		this.cardTrueFalse = (com.google.android.material.card.MaterialCardView) bindings[1];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Clears the tag on the root LinearLayout once it has been mapped; setRootTag then
		// attaches this binding to the root.
		this.mboundView0.setTag((Object) null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@NonNull
	public static FragmentQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (FragmentQuestionTypeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_question_type, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then binds the new root through the tag
		// check below.
		return bind(inflater.inflate(R.layout.fragment_question_type, null, false), bindingComponent);
	}

	@NonNull
	public static FragmentQuestionTypeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentQuestionTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a view tagged for this layout is bound; a null tag or any other tag throws a
		// RuntimeException.
		if ("layout/fragment_question_type_0".equals(view.getTag()))
			return new FragmentQuestionTypeBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value means a rebind is due, and requestRebind asks for one.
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
		// Clears the flag under the same lock that invalidateAll and hasPendingBindings take;
		// nothing else runs, because no value is bound into the cards.
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}
}
