/*
 * Binds the student question row: a LinearLayoutCompat root with text views for the index, type,
 * author, action, topic, title and label. It also holds a question image, a result container, a
 * divider and two RecyclerViews for answers and media. bind checks the root tag, the constructor
 * fills all fourteen fields from slots resolved by id, and then a rebind is queued. No variables
 * are bound, so executeBindings only clears the pending flag, and callers fill the views
 * themselves, including setting adapters on rvAnswer and rvMedia.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;

public class RStudentQuesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView imgQue;
    @NonNull
    public final LinearLayoutCompat linResult;
    @NonNull
    public final View line;
    /**
     * Root of the row, from slot 0. It is the only field whose tag is cleared in the constructor.
     */
    @NonNull
    public final LinearLayoutCompat mainRow;
    /**
     * Any nonzero value means a rebind is pending; 1 is the only value set after construction.
     */
    private long mDirtyFlags;
    /**
     * Hold an answer list and a media list. No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvAnswer;
    @NonNull
    public final RecyclerView rvMedia;
    @NonNull
    public final AppCompatTextView txtAction;
    @NonNull
    public final AppCompatTextView txtCreatedBy;
    @NonNull
    public final AppCompatTextView txtCreatedByDetail;
    @NonNull
    public final AppCompatTextView txtLbl;
    @NonNull
    public final AppCompatTextView txtQueIndex;
    @NonNull
    public final AppCompatTextView txtQueTitle;
    @NonNull
    public final AppCompatTextView txtQuesType;
    @NonNull
    public final AppCompatTextView txtTopic;

    @NonNull
    public static RStudentQuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent, so the row's root layout params are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.r_student_ques, null, false), component);
    }

    @NonNull
    public static RStudentQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The result is cast to this class, so the cast throws if the layout id maps to a
        // different binding.
        return (RStudentQuesBinding) DataBindingUtil.inflate(inflater, R.layout.r_student_ques, root, attachToRoot, component);
    }

    @NonNull
    public static RStudentQuesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RStudentQuesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must be tagged layout/r_student_ques_0; otherwise the exception message
        // includes the tag actually found.
        if ("layout/r_student_ques_0".equals(view.getTag())) {
            return new RStudentQuesBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Thirteen ids are mapped to slots 1 through 13 in layout order, for example rvMedia to 13
        // and line to 1. Slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.txtQueIndex, 2);
        sViewsWithIds.put(R.id.txtQuesType, 3);
        sViewsWithIds.put(R.id.txtCreatedBy, 4);
        sViewsWithIds.put(R.id.txtAction, 5);
        sViewsWithIds.put(R.id.txtCreatedByDetail, 6);
        sViewsWithIds.put(R.id.txtTopic, 7);
        sViewsWithIds.put(R.id.imgQue, 8);
        sViewsWithIds.put(R.id.txtQueTitle, 9);
        sViewsWithIds.put(R.id.linResult, 10);
        sViewsWithIds.put(R.id.txtLbl, 11);
        sViewsWithIds.put(R.id.rvAnswer, 12);
        sViewsWithIds.put(R.id.rvMedia, 13);
    }

    public RStudentQuesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fourteen slots: the thirteen mapped ids plus the root. A slot number of 14 or higher
        // would fall outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. Each index must match the number
        // mapped in the static block, for example imgQue to 8 and linResult to 10.
        this.imgQue = (AppCompatImageView) bindings[8];
        this.linResult = (LinearLayoutCompat) bindings[10];
        this.line = (View) bindings[1];
        this.mainRow = (LinearLayoutCompat) bindings[0];
        this.mainRow.setTag((Object) null);
        this.rvAnswer = (RecyclerView) bindings[12];
        this.rvMedia = (RecyclerView) bindings[13];
        this.txtAction = (AppCompatTextView) bindings[5];
        this.txtCreatedBy = (AppCompatTextView) bindings[4];
        this.txtCreatedByDetail = (AppCompatTextView) bindings[6];
        this.txtLbl = (AppCompatTextView) bindings[11];
        this.txtQueIndex = (AppCompatTextView) bindings[2];
        this.txtQueTitle = (AppCompatTextView) bindings[9];
        this.txtQuesType = (AppCompatTextView) bindings[3];
        this.txtTopic = (AppCompatTextView) bindings[7];
        // Records this binding on the root after the layout tag has been cleared, so the two tags
        // do not collide.
        setRootTag(root);
        // Queues the first rebind with the dirty flag set to 1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is swapped to 0 under the lock; dirtyFlags is read but not used, since no
            // views are written.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable field exists, so any id returns true without effect.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
