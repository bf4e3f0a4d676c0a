/*
 * Holds typed references to the views of the content_subject_teacher layout: a NestedScrollView
 * root, a ProgressBar, the school logo and name, the selfModules, academic and communication
 * RecyclerViews, and the onEx, groupMsg, ptm and parentHD sections, including the onlineClass and
 * onlineExam rows. The constructor resolves all these views in one mapBindings pass driven by the
 * static id-to-slot table and casts each slot to its field type. The static inflate and bind
 * overloads all end in that constructor after the root's layout tag has been checked. No variables
 * or observable fields exist, so the dirty flags only track whether a rebind is pending, and a
 * rebind just resets them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvirix.scientificstudy.R;

public class ContentSubjectTeacherBinding extends ViewDataBinding {
  /**
   * Null because the layout contains no included layouts whose bindings mapBindings would need to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each layout view id to the slot that mapBindings fills for it. Slot 0 is reserved for the
   * root scroll view, which is not listed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The values here are 1 to 45, each used once. The constructor relies on these exact numbers,
    // so changing one means changing the matching cast below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dashboard_subject_teacher, 1);
    sViewsWithIds.put(R.id.pb, 2);
    sViewsWithIds.put(R.id.imgSchoolLogo, 3);
    sViewsWithIds.put(R.id.txtSchoolName, 4);
    sViewsWithIds.put(R.id.selfModulesIc, 5);
    sViewsWithIds.put(R.id.selfModulesLbl, 6);
    sViewsWithIds.put(R.id.selfModulesDiv, 7);
    sViewsWithIds.put(R.id.selfModulestRV, 8);
    sViewsWithIds.put(R.id.academicLbl, 9);
    sViewsWithIds.put(R.id.academicIc, 10);
    sViewsWithIds.put(R.id.academicDiv, 11);
    sViewsWithIds.put(R.id.academicToolsRV, 12);
    sViewsWithIds.put(R.id.communicationLbl, 13);
    sViewsWithIds.put(R.id.communicationIc, 14);
    sViewsWithIds.put(R.id.communicationDiv, 15);
    sViewsWithIds.put(R.id.communicationRV, 16);
    sViewsWithIds.put(R.id.msgDiv, 17);
    sViewsWithIds.put(R.id.onExIc, 18);
    sViewsWithIds.put(R.id.onExLbl, 19);
    sViewsWithIds.put(R.id.onExRow, 20);
    sViewsWithIds.put(R.id.onEx, 21);
    sViewsWithIds.put(R.id.onlineClassRow, 22);
    sViewsWithIds.put(R.id.bulletonClass1, 23);
    sViewsWithIds.put(R.id.onlineClassLbl, 24);
    sViewsWithIds.put(R.id.arrowonClass1, 25);
    sViewsWithIds.put(R.id.onlineExamRow, 26);
    sViewsWithIds.put(R.id.bulletOnExam2, 27);
    sViewsWithIds.put(R.id.onlineExamLbl, 28);
    sViewsWithIds.put(R.id.arrowOnExam2, 29);
    sViewsWithIds.put(R.id.onExGuideline5, 30);
    sViewsWithIds.put(R.id.groupMsgIc, 31);
    sViewsWithIds.put(R.id.groupMsgLbl, 32);
    sViewsWithIds.put(R.id.groupMsgRow, 33);
    sViewsWithIds.put(R.id.groupMsg, 34);
    sViewsWithIds.put(R.id.sendMsgBtn, 35);
    sViewsWithIds.put(R.id.guideline5, 36);
    sViewsWithIds.put(R.id.ptmIc, 37);
    sViewsWithIds.put(R.id.ptmLbl, 38);
    sViewsWithIds.put(R.id.ptmRow, 39);
    sViewsWithIds.put(R.id.ptmMsg, 40);
    sViewsWithIds.put(R.id.ptmBtn, 41);
    sViewsWithIds.put(R.id.guideline6, 42);
    sViewsWithIds.put(R.id.parentHDIc, 43);
    sViewsWithIds.put(R.id.parentHDLbl, 44);
    sViewsWithIds.put(R.id.parentHDMsg, 45);
  }

  /**
   * Starts at -1, with every bit set, so the binding reads as pending until the first
   * executeBindings clears it; invalidateAll in the constructor then sets it to 1.
   */
  private long mDirtyFlags = -1L;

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

  @NonNull
  public final TextView groupMsg;

  @NonNull
  public final ImageView groupMsgIc;

  @NonNull
  public final TextView groupMsgLbl;

  @NonNull
  public final CardView groupMsgRow;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imgSchoolLogo;

  /**
   * Private because it is the root view, which callers reach through getRoot().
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

  /**
   * All views are resolved once at construction and cached in final fields, so later access needs
   * no findViewById search.
   */
  public ContentSubjectTeacherBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 0 tells the base class that no observable fields are tracked, which matches the
    // onFieldChange below that always returns false.
    super(bindingComponent, root, 0);
    // 46 slots are needed: index 0 for the root plus indices 1 to 45 from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
    // The index of each cast must equal the value put for that id in the static block; for
    // example, selfModulestRV reads slot 8 and pb reads slot 2. A mismatch throws
    // ClassCastException or silently binds the wrong view.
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
    this.groupMsg = (TextView) bindings[34];
    this.groupMsgIc = (ImageView) bindings[31];
    this.groupMsgLbl = (TextView) bindings[32];
    this.groupMsgRow = (CardView) bindings[33];
    this.guideline5 = (Guideline) bindings[36];
    this.guideline6 = (Guideline) bindings[42];
    this.imgSchoolLogo = (ImageView) bindings[3];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // The root's "layout/content_subject_teacher_0" tag is removed once mapping is done, so
    // passing this same view to bind a second time fails the tag check.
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
    // Attaches this binding to the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Flags everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  /**
   * The flag is written under the lock to pair with the read-and-reset in executeBindings; the
   * rebind request happens after the lock is released.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Reports true from invalidateAll until executeBindings has run and left the flags at 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No variables exist to store, yet every id is reported as accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  /**
   * Returns false because nothing is observed, so no field change can trigger a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Swaps the flags out under the lock and leaves them at 0; since the layout binds no
   * expressions, no view is updated here.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Supplies the default DataBindingComponent and forwards the call to the four-argument overload.
   */
  @NonNull
  public static ContentSubjectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentSubjectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.content_subject_teacher through DataBindingUtil, optionally attaching it
    // to root, and casts the binding that comes back.
    return (ContentSubjectTeacherBinding)DataBindingUtil.<ContentSubjectTeacherBinding>inflate(inflater, R.layout.content_subject_teacher, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentSubjectTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and no attachment, and then routes the view through bind
   * so that the tag is still checked.
   */
  @NonNull
  public static ContentSubjectTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.content_subject_teacher, null, false), bindingComponent);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static ContentSubjectTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentSubjectTeacherBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The tag must equal this exact string. A missing tag, the root of a different layout, or a
    // root already bound once (with its tag cleared) raises a RuntimeException that reports the
    // tag it saw.
    if (!"layout/content_subject_teacher_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ContentSubjectTeacherBinding(bindingComponent, view);
  }
}
