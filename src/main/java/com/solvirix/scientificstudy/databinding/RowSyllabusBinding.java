/*
 * Fills a syllabus row's title, class and subject text views from a SyllabusResponse through its
 * getters. setModel stores the model and marks bit 0, and the next executeBindings pass reads all
 * three values together. No change listener is attached, so later edits inside the model appear
 * only after another setModel or invalidateAll. The remaining views are only mapped by id for
 * callers to use. A null model leaves all three values null.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.Syllabus.model.SyllabusResponse;

public class RowSyllabusBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 hold the views without bindings; slots 0 to 3 hold the root and the three bound
     * text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.downloadIc, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.txtDownloadAttachment, 7);
        sViewsWithIds.put(R.id.txtNote, 8);
        sViewsWithIds.put(R.id.pb, 9);
    }
    // views
    @NonNull
    public final TextView classTxt;
    @NonNull
    public final ImageView downloadIc;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView subject;
    @NonNull
    public final ConstraintLayout syllabusRow;
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatTextView txtDownloadAttachment;
    @NonNull
    public final AppCompatTextView txtNote;
    @NonNull
    public final TextView view;
    // variables
    @Nullable
    private SyllabusResponse mModel;
    // setter lifecycle
    public void setModel(@Nullable SyllabusResponse Model) {
        // Only the reference is kept; nothing is registered to observe the model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 13 changed, the id that setVariable maps to this
        // setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public SyllabusResponse getModel() {
        return this.mModel;
    }

    private long mDirtyFlags = -1;
    public RowSyllabusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Ten slots: 0 is syllabusRow, 1 is title, 2 is classTxt and 3 is subject, then 4 to 9
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.classTxt = (TextView) bindings[2];
        this.classTxt.setTag(null);
        this.downloadIc = (ImageView) bindings[5];
        this.guideline = (Guideline) bindings[4];
        this.pb = (ProgressBar) bindings[9];
        this.subject = (TextView) bindings[3];
        this.subject.setTag(null);
        this.syllabusRow = (ConstraintLayout) bindings[0];
        this.syllabusRow.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.txtDownloadAttachment = (AppCompatTextView) bindings[7];
        this.txtNote = (AppCompatTextView) bindings[8];
        this.view = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means full invalidation. Mask 0x3 covers it together with bit 0, so either
                // one rewrites all three texts.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (13 == variableId) {
            setModel((SyllabusResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setModel call during this pass
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelClassName = null;
        java.lang.String modelTitle = null;
        java.lang.String modelSubjectName = null;
        com.solvirix.scientificstudy.Syllabus.model.SyllabusResponse model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    // If the model is null, all three strings stay null and are passed to the
                    // views as null.
                    if (model != null) {
                        // read model.className
                        modelClassName = model.getClassName();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.subjectName
                        modelSubjectName = model.getSubjectName();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are set together. There are no per-property bits, so any rebind
            // rewrites every view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classTxt, modelClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, modelSubjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
