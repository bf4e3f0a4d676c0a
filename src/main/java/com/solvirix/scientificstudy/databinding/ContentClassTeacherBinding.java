/*
 * Ties the views of the content_class_teacher layout to typed public fields, so callers can reach
 * each one without looking it up. The constructor maps the inflated hierarchy into a 47-slot
 * array: slot 0 is the NestedScrollView root, and slots 1 to 46 come from the id table built once
 * in the static block. There are no included layouts and no observed fields, so the dirty-flag
 * methods track only one full-invalidation bit, which executeBindings clears without updating any
 * view. Static inflate and bind overloads either inflate the layout or wrap an existing view after
 * checking its layout tag.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvirix.scientificstudy.R;

public class ContentClassTeacherBinding extends ViewDataBinding {
    /**
     * Stays null because nothing is included, so mapBindings receives no include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, which the constructor then casts slot
     * by slot to the matching field type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Fields are listed alphabetically, not in slot order; each slot is fixed in the static block,
     * for example academicDiv is in slot 11 and academicIc in slot 10.
     */
    @NonNull
    public final View academicDiv;
    @NonNull
    public final ImageView academicIc;
    @NonNull
    public final TextView academicLbl;
    @NonNull
    public final RecyclerView academicToolsRV;
    @NonNull
    public final ImageView arrowOnExam2;
    @NonNull
    public final ImageView arrowonClass1;
    @NonNull
    public final ImageView bulletOnExam2;
    @NonNull
    public final ImageView bulletonClass1;
    @NonNull
    public final View communicationDiv;
    @NonNull
    public final ImageView communicationIc;
    @NonNull
    public final TextView communicationLbl;
    @NonNull
    public final RecyclerView communicationRV;
    @NonNull
    public final ConstraintLayout dashboardSubjectTeacher;
    /**
     * Sits in slot 46; as a ConstraintLayout Group, its visibility applies to every view the
     * layout lists as its member.
     */
    @NonNull
    public final Group groupChatMessage;
    @NonNull
    public final TextView groupMsg;
    @NonNull
    public final ImageView groupMsgIc;
    @NonNull
    public final TextView groupMsgLbl;
    @NonNull
    public final CardView groupMsgRow;
    /**
     * The guidelines in slots 36 and 42 only position other views and carry no content.
     */
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final ImageView imgSchoolLogo;
    /**
     * Private root in slot 0; it has no entry in the id table because mapBindings always puts the
     * root first.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final View msgDiv;
    @NonNull
    public final TextView onEx;
    @NonNull
    public final Guideline onExGuideline5;
    @NonNull
    public final ImageView onExIc;
    @NonNull
    public final TextView onExLbl;
    @NonNull
    public final CardView onExRow;
    @NonNull
    public final TextView onlineClassLbl;
    @NonNull
    public final ConstraintLayout onlineClassRow;
    @NonNull
    public final TextView onlineExamLbl;
    @NonNull
    public final ConstraintLayout onlineExamRow;
    @NonNull
    public final ImageView parentHDIc;
    @NonNull
    public final TextView parentHDLbl;
    @NonNull
    public final TextView parentHDMsg;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final MaterialButton ptmBtn;
    @NonNull
    public final ImageView ptmIc;
    @NonNull
    public final TextView ptmLbl;
    @NonNull
    public final TextView ptmMsg;
    @NonNull
    public final CardView ptmRow;
    @NonNull
    public final View selfModulesDiv;
    @NonNull
    public final ImageView selfModulesIc;
    @NonNull
    public final TextView selfModulesLbl;
    @NonNull
    public final RecyclerView selfModulestRV;
    @NonNull
    public final MaterialButton sendMsgBtn;
    @NonNull
    public final TextView txtSchoolName;

    static {
        // Indices run from 1 to 46 without gaps, so a new view with an id needs the next index and
        // a larger count in the constructor's mapBindings call.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.dashboard_subject_teacher, 1);
        viewIds.put(R.id.pb, 2);
        viewIds.put(R.id.imgSchoolLogo, 3);
        viewIds.put(R.id.txtSchoolName, 4);
        viewIds.put(R.id.selfModulesIc, 5);
        viewIds.put(R.id.selfModulesLbl, 6);
        viewIds.put(R.id.selfModulesDiv, 7);
        viewIds.put(R.id.selfModulestRV, 8);
        viewIds.put(R.id.academicLbl, 9);
        viewIds.put(R.id.academicIc, 10);
        viewIds.put(R.id.academicDiv, 11);
        viewIds.put(R.id.academicToolsRV, 12);
        viewIds.put(R.id.communicationLbl, 13);
        viewIds.put(R.id.communicationIc, 14);
        viewIds.put(R.id.communicationDiv, 15);
        viewIds.put(R.id.communicationRV, 16);
        viewIds.put(R.id.msgDiv, 17);
        viewIds.put(R.id.onExIc, 18);
        viewIds.put(R.id.onExLbl, 19);
        viewIds.put(R.id.onExRow, 20);
        viewIds.put(R.id.onEx, 21);
        viewIds.put(R.id.onlineClassRow, 22);
        viewIds.put(R.id.bulletonClass1, 23);
        viewIds.put(R.id.onlineClassLbl, 24);
        viewIds.put(R.id.arrowonClass1, 25);
        viewIds.put(R.id.onlineExamRow, 26);
        viewIds.put(R.id.bulletOnExam2, 27);
        viewIds.put(R.id.onlineExamLbl, 28);
        viewIds.put(R.id.arrowOnExam2, 29);
        viewIds.put(R.id.onExGuideline5, 30);
        viewIds.put(R.id.groupMsgIc, 31);
        viewIds.put(R.id.groupMsgLbl, 32);
        viewIds.put(R.id.groupMsgRow, 33);
        viewIds.put(R.id.groupMsg, 34);
        viewIds.put(R.id.sendMsgBtn, 35);
        viewIds.put(R.id.guideline5, 36);
        viewIds.put(R.id.ptmIc, 37);
        viewIds.put(R.id.ptmLbl, 38);
        viewIds.put(R.id.ptmRow, 39);
        viewIds.put(R.id.ptmMsg, 40);
        viewIds.put(R.id.ptmBtn, 41);
        viewIds.put(R.id.guideline6, 42);
        viewIds.put(R.id.parentHDIc, 43);
        viewIds.put(R.id.parentHDLbl, 44);
        viewIds.put(R.id.parentHDMsg, 45);
        viewIds.put(R.id.groupChatMessage, 46);
    }

    public ContentClassTeacherBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The third argument, 0, means no local fields are observed, which matches onFieldChange
        // always returning false.
        super(component, view, 0);
        // 47 is one more than the highest index in the id table, 46; a smaller array could not
        // hold slot 46.
        Object[] bindings = mapBindings(component, view, 47, sIncludes, sViewsWithIds);
        this.academicDiv = (View) bindings[11];
        this.academicIc = (ImageView) bindings[10];
        this.academicLbl = (TextView) bindings[9];
        this.academicToolsRV = (RecyclerView) bindings[12];
        this.arrowOnExam2 = (ImageView) bindings[29];
        this.arrowonClass1 = (ImageView) bindings[25];
        this.bulletOnExam2 = (ImageView) bindings[27];
        this.bulletonClass1 = (ImageView) bindings[23];
        this.communicationDiv = (View) bindings[15];
        this.communicationIc = (ImageView) bindings[14];
        this.communicationLbl = (TextView) bindings[13];
        this.communicationRV = (RecyclerView) bindings[16];
        this.dashboardSubjectTeacher = (ConstraintLayout) bindings[1];
        this.groupChatMessage = (Group) bindings[46];
        this.groupMsg = (TextView) bindings[34];
        this.groupMsgIc = (ImageView) bindings[31];
        this.groupMsgLbl = (TextView) bindings[32];
        this.groupMsgRow = (CardView) bindings[33];
        this.guideline5 = (Guideline) bindings[36];
        this.guideline6 = (Guideline) bindings[42];
        this.imgSchoolLogo = (ImageView) bindings[3];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Only the root has its tag cleared here; views found by id are left as they are.
        this.mboundView0.setTag(null);
        this.msgDiv = (View) bindings[17];
        this.onEx = (TextView) bindings[21];
        this.onExGuideline5 = (Guideline) bindings[30];
        this.onExIc = (ImageView) bindings[18];
        this.onExLbl = (TextView) bindings[19];
        this.onExRow = (CardView) bindings[20];
        this.onlineClassLbl = (TextView) bindings[24];
        this.onlineClassRow = (ConstraintLayout) bindings[22];
        this.onlineExamLbl = (TextView) bindings[28];
        this.onlineExamRow = (ConstraintLayout) bindings[26];
        this.parentHDIc = (ImageView) bindings[43];
        this.parentHDLbl = (TextView) bindings[44];
        this.parentHDMsg = (TextView) bindings[45];
        this.pb = (ProgressBar) bindings[2];
        this.ptmBtn = (MaterialButton) bindings[41];
        this.ptmIc = (ImageView) bindings[37];
        this.ptmLbl = (TextView) bindings[38];
        this.ptmMsg = (TextView) bindings[40];
        this.ptmRow = (CardView) bindings[39];
        this.selfModulesDiv = (View) bindings[7];
        this.selfModulesIc = (ImageView) bindings[5];
        this.selfModulesLbl = (TextView) bindings[6];
        this.selfModulestRV = (RecyclerView) bindings[8];
        this.sendMsgBtn = (MaterialButton) bindings[35];
        this.txtSchoolName = (TextView) bindings[4];
        // Records this binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag this binding sets.
            this.mDirtyFlags = 1L;
        }

        // Asks the framework to run executeBindings later rather than running it inline.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 before the
            // constructor's invalidateAll has run.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change callback is ignored and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and clears the flags under the lock; nothing in this method updates a view, so
            // clearing them is its whole effect.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ContentClassTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentClassTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent, DataBindingUtil.inflate builds the binding, and the new view is added to
        // root only when attachToRoot is true.
        return (ContentClassTeacherBinding) DataBindingUtil.inflate(inflater, R.layout.content_class_teacher, root, attachToRoot, component);
    }

    @NonNull
    public static ContentClassTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentClassTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Without a parent, the view is inflated detached and handed to bind, so its tag is
        // checked before the constructor runs.
        return bind(inflater.inflate(R.layout.content_class_teacher, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ContentClassTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentClassTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag must equal the layout marker exactly; a view from another layout, or one with a
        // null tag, throws a RuntimeException that shows the tag found.
        if ("layout/content_class_teacher_0".equals(view.getTag())) {
            return new ContentClassTeacherBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and stores nothing, so setting a variable never
        // changes a view.
        return true;
    }
}
