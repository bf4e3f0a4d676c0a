/*
 * Binds one MappedELearningClass, the teacher variable, to the className text of the
 * r_master_grade row, and exposes the row's other views as fields. setTeacher stores the object,
 * sets dirty bit 0x1, notifies id 137 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, and updates the text when either bit
 * is set. Instances come from inflate or bind, which requires this layout's root tag.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.course.model.MappedELearningClass;

import de.hdodenhof.circleimageview.CircleImageView;

public class RMasterGradeBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 0 (rowClass) and 1 (className) are not listed, because they are located by binding
		// tags.
		sViewsWithIds.put(R.id.imgRow, 2);
		sViewsWithIds.put(R.id.classTeacherImg, 3);
		sViewsWithIds.put(R.id.firstLetter, 4);
	}

	@NonNull
	public final TextView className;

	@NonNull
	public final CircleImageView classTeacherImg;

	@NonNull
	public final TextView firstLetter;

	@NonNull
	public final FrameLayout imgRow;
	/**
	 * -1 has every bit set, so the first executeBindings sees both bit 0x1 and bit 0x2 and writes
	 * the text even if setTeacher was never called.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Kept outside the lock; only the dirty bits are guarded.
	 */
	@Nullable
	private MappedELearningClass mTeacher;

	@NonNull
	public final ConstraintLayout rowClass;

	public RMasterGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		Object[] mappedBindings = mapBindings(bindingComponent, root, 5,
				sIncludes, sViewsWithIds);
		this.className = (TextView) mappedBindings[1];
		// Clears the binding tag used to find className; the same is done for rowClass below.
		this.className.setTag((Object) null);
		this.classTeacherImg = (CircleImageView) mappedBindings[3];
		this.firstLetter = (TextView) mappedBindings[4];
		this.imgRow = (FrameLayout) mappedBindings[2];
		this.rowClass = (ConstraintLayout) mappedBindings[0];
		this.rowClass.setTag((Object) null);
		setRootTag(root);
		// invalidateAll writes 2, replacing the initial -1, so the first pass is still driven by
		// the "all" bit.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registered no observable fields, so the teacher object itself is not
		// observed; only setTeacher triggers updates.
		return false;
	}

	@NonNull
	public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (RMasterGradeBinding) DataBindingUtil.inflate(inflater, R.layout.r_master_grade, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMasterGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent, so the root's layout_ attributes are not applied; bind then
		// enforces the tag.
		return bind(inflater.inflate(R.layout.r_master_grade, null, false), bindingComponent);
	}

	@NonNull
	public static RMasterGradeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static RMasterGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view from any other layout, or with a null tag, causes the RuntimeException.
		if ("layout/r_master_grade_0".equals(view.getTag()))
			return new RMasterGradeBinding(bindingComponent, view);
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which drops a pending 0x1 bit. This is harmless because 2
			// also passes the 0x3 mask in executeBindings.
			this.mDirtyFlags = 2L;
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
		boolean variableSet = true;
		// 137 is the same id that setTeacher passes to notifyPropertyChanged; any other id leaves
		// the binding unchanged and returns false.
		if (137 == variableId) {
			setTeacher((MappedELearningClass) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTeacher(@Nullable MappedELearningClass Teacher) {
		this.mTeacher = Teacher;
		synchronized (this) {
			// OR keeps a pending 0x2 from invalidateAll. For example, flags 2 | 1 = 3 still
			// updates the text once.
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(137);
		// Schedules executeBindings instead of running it now, so several setTeacher calls before
		// the pass lead to one text update with the last value.
		super.requestRebind();
	}

	@Nullable
	public MappedELearningClass getTeacher() {
		return this.mTeacher;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String className = null;
		MappedELearningClass teacher = this.mTeacher;
		// Masks the two meaningful bits: 0x1 means the teacher changed and 0x2 means invalidate
		// all. For example, after setTeacher alone, 1 & 3 = 1 and the text is rewritten.
		long dirtyFlagsOr3 = dirtyFlags & 0x3L;
		// A null teacher leaves className null, so the view is set with null text rather than
		// being left unchanged.
		if (dirtyFlagsOr3 != 0L && teacher != null)
			className = teacher.getValue();
		if (dirtyFlagsOr3 != 0L)
			TextViewBindingAdapter.setText(this.className, className);
	}

}
