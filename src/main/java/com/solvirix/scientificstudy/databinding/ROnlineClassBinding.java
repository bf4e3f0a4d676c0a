/*
 * Binds the r_online_class row to a ClassModel held as the "teacher" variable: className shows the
 * model's Name, and totalStudents shows its student count as text. setTeacher registers the model
 * in observable slot 0, so its property changes arrive through onFieldChange and set dirty bits,
 * while invalidateAll sets a bit of its own. executeBindings copies and clears these bits and
 * writes only the views whose bits are set. Twelve other views are exposed by id for callers to
 * fill in themselves.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvirix.scientificstudy.Base.Model.ClassModel;
import com.solvirix.scientificstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ROnlineClassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the teacher was replaced or changed as a whole, 0x2 means
     * totalNoStudents changed, and 0x4 means a full invalidation; the initial -1 has all of them
     * set.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final ImageView addTeacher;

    @NonNull
    public final TextView classMonitorLbl;

    @NonNull
    public final TextView className;

    @NonNull
    public final CircleImageView classTeacherImg;

    @NonNull
    public final TextView classTeacherName;

    @NonNull
    public final ConstraintLayout ctRow;

    @NonNull
    public final TextView firstLetter;

    @NonNull
    public final AppCompatImageView imgMore;

    @NonNull
    public final FrameLayout imgRow;

    @NonNull
    public final TextView noClassTeacher;

    @NonNull
    public final ConstraintLayout rowClass;

    @NonNull
    public final TextView studentLbl;

    @NonNull
    public final TextView totalStudents;

    @NonNull
    public final Guideline vg1;

    @NonNull
    public final Guideline vg4;
    /**
     * May be null; executeBindings then shows a null name and the count 0.
     */
    @Nullable
    private ClassModel mTeacher;

    public static ROnlineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ROnlineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ROnlineClassBinding)DataBindingUtil.inflate(inflater, R.layout.r_online_class, root, attachToRoot, bindingComponent);
    }
    public static ROnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ROnlineClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.r_online_class, null, false), bindingComponent);
    }
    public static ROnlineClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ROnlineClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/r_online_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ROnlineClassBinding(bindingComponent, view);
    }
    public ROnlineClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, the slot 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Fifteen slots: 0 to 2 (the root, className and totalStudents) have no id entry and are
        // found by tag, and 3 to 14 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addTeacher = ((ImageView) bindings[9]);
        this.classMonitorLbl = ((TextView) bindings[10]);
        this.className = ((TextView) bindings[1]);
        // Tags are reset only on the three tag-located views, at indices 0, 1 and 2.
        this.className.setTag(null);
        this.classTeacherImg = ((CircleImageView) bindings[4]);
        this.classTeacherName = ((TextView) bindings[7]);
        this.ctRow = ((ConstraintLayout) bindings[6]);
        this.firstLetter = ((TextView) bindings[5]);
        this.imgMore = ((AppCompatImageView) bindings[12]);
        this.imgRow = ((FrameLayout) bindings[3]);
        this.noClassTeacher = ((TextView) bindings[8]);
        this.rowClass = ((ConstraintLayout) bindings[0]);
        this.rowClass.setTag(null);
        this.studentLbl = ((TextView) bindings[11]);
        this.totalStudents = ((TextView) bindings[2]);
        this.totalStudents.setTag(null);
        this.vg1 = ((Guideline) bindings[13]);
        this.vg4 = ((Guideline) bindings[14]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used by executeBindings (0x7 and 0x5), so an
                // invalidation rewrites both text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 137 is the binding id of the "teacher" variable
        if (137 == variableId) {
            setTeacher((ClassModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacher(@Nullable ClassModel Teacher) {
        // Moves observation in slot 0 to the new model, so changes on the old model no longer mark
        // this binding dirty; a null model is simply not observed.
        updateRegistration(0, Teacher);
        this.mTeacher = Teacher;
        synchronized(this) {
            // Bit 0x1 marks the whole teacher as changed, which covers both className and
            // totalStudents.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the teacher variable changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Nullable
    public ClassModel getTeacher() {
        return mTeacher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacher((ClassModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacher(ClassModel Teacher, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that this change needs a rebind.
            return true;
        }
        // 88: totalNoStudents changed
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property of the model are ignored and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherName = null;
        java.lang.String teacherTotalStudentsJavaLangString = null;
        int teacherTotalNoStudents = 0;
        com.solvirix.scientificstudy.Base.Model.ClassModel teacher = mTeacher;

        // 0x7 is the union of all three bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {



                // 0x5 covers bits 0x1 and 0x4 but not 0x2: after setTeacher the flags are 0x1 and
                // the count is recomputed, while a lone totalNoStudents change gives 0x2, which
                // passes 0x7 but not 0x5.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (teacher != null) {
                        // read teacher.totalNoStudents
                        teacherTotalNoStudents = teacher.getTotalNoStudents();
                    }
                    // read String.valueOf(teacher.totalNoStudents)
                    teacherTotalStudentsJavaLangString = java.lang.String.valueOf(teacherTotalNoStudents);
                }


                // Name is read as a public field rather than through a getter; with no teacher it
                // stays null.
                if (teacher != null) {
                    // read teacher.Name
                    teacherName = teacher.Name;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so className is rewritten even when only bit 0x2 is
            // set.
            TextViewBindingAdapter.setText(this.className, teacherName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null teacher the count stays 0, so the view shows "0" rather than being
            // cleared.
            TextViewBindingAdapter.setText(this.totalStudents, teacherTotalStudentsJavaLangString);
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();


        // Indices start at 3 because 0 to 2 are taken by tag-located views, and each one must
        // match the constructor's cast; for example, 6 becomes the ConstraintLayout ctRow.
        sViewsWithIds.put(R.id.imgRow, 3);
        sViewsWithIds.put(R.id.classTeacherImg, 4);
        sViewsWithIds.put(R.id.firstLetter, 5);
        sViewsWithIds.put(R.id.ct_row, 6);
        sViewsWithIds.put(R.id.classTeacherName, 7);
        sViewsWithIds.put(R.id.noClassTeacher, 8);
        sViewsWithIds.put(R.id.addTeacher, 9);
        sViewsWithIds.put(R.id.classMonitorLbl, 10);
        sViewsWithIds.put(R.id.studentLbl, 11);
        sViewsWithIds.put(R.id.imgMore, 12);
        sViewsWithIds.put(R.id.vg1, 13);
        sViewsWithIds.put(R.id.vg4, 14);

    }
}
