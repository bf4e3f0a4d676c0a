/*
 * Holds typed references to the views of the content_parent layout: a NestedScrollView root, the
 * school logo and name, the academic and communication tool RecyclerViews, the groupMsg, ptm, fee
 * and onlineClass card rows, and a ProgressBar. The constructor walks the inflated tree once with
 * mapBindings, using the static id-to-slot table, and then casts each slot into its public field.
 * Every static inflate and bind entry point ends in that constructor, and bind checks the root's
 * layout tag first. No variables or observable fields are bound, so the dirty-flag methods only
 * record whether a rebind is pending, and a rebind simply clears them.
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

public class ContentParentBinding extends ViewDataBinding {
  /**
   * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings to
   * create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each layout view id to the array slot that mapBindings fills for it. The root scroll view
   * is not listed because it always takes slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers run from 1 to 46 and must be unique, because the constructor reads each
    // field back from exactly these indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dashboard_parent, 1);
    sViewsWithIds.put(R.id.imgSchoolLogo, 2);
    sViewsWithIds.put(R.id.txtSchoolName, 3);
    sViewsWithIds.put(R.id.academicLbl, 4);
    sViewsWithIds.put(R.id.academicIc, 5);
    sViewsWithIds.put(R.id.academicDiv, 6);
    sViewsWithIds.put(R.id.academicToolsRv, 7);
    sViewsWithIds.put(R.id.communicationLbl, 8);
    sViewsWithIds.put(R.id.communicationIc, 9);
    sViewsWithIds.put(R.id.communicationDiv, 10);
    sViewsWithIds.put(R.id.communicationToolsRv, 11);
    sViewsWithIds.put(R.id.msgDiv, 12);
    sViewsWithIds.put(R.id.groupMsgIc, 13);
    sViewsWithIds.put(R.id.groupMsgLbl, 14);
    sViewsWithIds.put(R.id.groupMsgRow, 15);
    sViewsWithIds.put(R.id.groupMsg, 16);
    sViewsWithIds.put(R.id.sendMsgBtn, 17);
    sViewsWithIds.put(R.id.guideline5, 18);
    sViewsWithIds.put(R.id.ptmIc, 19);
    sViewsWithIds.put(R.id.ptmLbl, 20);
    sViewsWithIds.put(R.id.ptmRow, 21);
    sViewsWithIds.put(R.id.ptmMsg, 22);
    sViewsWithIds.put(R.id.ptmBtn, 23);
    sViewsWithIds.put(R.id.guideline8, 24);
    sViewsWithIds.put(R.id.feeIc, 25);
    sViewsWithIds.put(R.id.feeLbl, 26);
    sViewsWithIds.put(R.id.feeRow, 27);
    sViewsWithIds.put(R.id.paidFeeRow, 28);
    sViewsWithIds.put(R.id.bulletIc1, 29);
    sViewsWithIds.put(R.id.paidFeeLbl, 30);
    sViewsWithIds.put(R.id.arrowIc1, 31);
    sViewsWithIds.put(R.id.dueFeeRow, 32);
    sViewsWithIds.put(R.id.bulletIc2, 33);
    sViewsWithIds.put(R.id.dueFeeLbl, 34);
    sViewsWithIds.put(R.id.arrowIc2, 35);
    sViewsWithIds.put(R.id.feeBtn, 36);
    sViewsWithIds.put(R.id.guideline7, 37);
    sViewsWithIds.put(R.id.onlineClassIc, 38);
    sViewsWithIds.put(R.id.onlineClassLbl, 39);
    sViewsWithIds.put(R.id.onlineClassRow, 40);
    sViewsWithIds.put(R.id.onlineClass, 41);
    sViewsWithIds.put(R.id.onlineClassBtn, 42);
    sViewsWithIds.put(R.id.guideline6, 43);
    sViewsWithIds.put(R.id.hGuideline30, 44);
    sViewsWithIds.put(R.id.pb, 45);
    sViewsWithIds.put(R.id.groupChatMessage, 46);
  }

  /**
   * Holds one bit per pending binding. It starts at -1 (all bits set) so hasPendingBindings
   * reports true even before the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  public final View academicDiv;

  @NonNull
  public final ImageView academicIc;

  @NonNull
  public final TextView academicLbl;

  @NonNull
  public final RecyclerView academicToolsRv;

  @NonNull
  public final ImageView arrowIc1;

  @NonNull
  public final ImageView arrowIc2;

  @NonNull
  public final ImageView bulletIc1;

  @NonNull
  public final ImageView bulletIc2;

  @NonNull
  public final View communicationDiv;

  @NonNull
  public final ImageView communicationIc;

  @NonNull
  public final TextView communicationLbl;

  @NonNull
  public final RecyclerView communicationToolsRv;

  @NonNull
  public final ConstraintLayout dashboardParent;

  @NonNull
  public final TextView dueFeeLbl;

  @NonNull
  public final ConstraintLayout dueFeeRow;

  @NonNull
  public final MaterialButton feeBtn;

  @NonNull
  public final ImageView feeIc;

  @NonNull
  public final TextView feeLbl;

  @NonNull
  public final CardView feeRow;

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

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline hGuideline30;

  @NonNull
  public final ImageView imgSchoolLogo;

  /**
   * Private because it is the root view itself, which callers reach through getRoot() rather than
   * a named field.
   */
  @NonNull
  private final NestedScrollView mboundView0;

  @NonNull
  public final View msgDiv;

  @NonNull
  public final TextView onlineClass;

  @NonNull
  public final MaterialButton onlineClassBtn;

  @NonNull
  public final ImageView onlineClassIc;

  @NonNull
  public final TextView onlineClassLbl;

  @NonNull
  public final CardView onlineClassRow;

  @NonNull
  public final TextView paidFeeLbl;

  @NonNull
  public final ConstraintLayout paidFeeRow;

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
  public final MaterialButton sendMsgBtn;

  @NonNull
  public final TextView txtSchoolName;

  /**
   * Views are looked up once here and then cached in final fields, so later access costs no
   * findViewById search.
   */
  public ContentParentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The final 0 is the number of observable fields this binding watches, which is why
    // onFieldChange never has anything to handle.
    super(bindingComponent, root, 0);
    // The array has 47 slots, one for the root at index 0 and one for each of the 46 ids in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
    // Each index must match the value put for that id in the static block; for example,
    // R.id.academicDiv was put at 6. A wrong index either throws ClassCastException or binds the
    // wrong view.
    this.academicDiv = (View) bindings[6];
    this.academicIc = (ImageView) bindings[5];
    this.academicLbl = (TextView) bindings[4];
    this.academicToolsRv = (RecyclerView) bindings[7];
    this.arrowIc1 = (ImageView) bindings[31];
    this.arrowIc2 = (ImageView) bindings[35];
    this.bulletIc1 = (ImageView) bindings[29];
    this.bulletIc2 = (ImageView) bindings[33];
    this.communicationDiv = (View) bindings[10];
    this.communicationIc = (ImageView) bindings[9];
    this.communicationLbl = (TextView) bindings[8];
    this.communicationToolsRv = (RecyclerView) bindings[11];
    this.dashboardParent = (ConstraintLayout) bindings[1];
    this.dueFeeLbl = (TextView) bindings[34];
    this.dueFeeRow = (ConstraintLayout) bindings[32];
    this.feeBtn = (MaterialButton) bindings[36];
    this.feeIc = (ImageView) bindings[25];
    this.feeLbl = (TextView) bindings[26];
    this.feeRow = (CardView) bindings[27];
    this.groupChatMessage = (Group) bindings[46];
    this.groupMsg = (TextView) bindings[16];
    this.groupMsgIc = (ImageView) bindings[13];
    this.groupMsgLbl = (TextView) bindings[14];
    this.groupMsgRow = (CardView) bindings[15];
    this.guideline5 = (Guideline) bindings[18];
    this.guideline6 = (Guideline) bindings[43];
    this.guideline7 = (Guideline) bindings[37];
    this.guideline8 = (Guideline) bindings[24];
    this.hGuideline30 = (Guideline) bindings[44];
    this.imgSchoolLogo = (ImageView) bindings[2];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // This clears the "layout/content_parent_0" string tag after mapping, so calling bind again on
    // this same view throws, because the tag check then sees null.
    this.mboundView0.setTag(null);
    this.msgDiv = (View) bindings[12];
    this.onlineClass = (TextView) bindings[41];
    this.onlineClassBtn = (MaterialButton) bindings[42];
    this.onlineClassIc = (ImageView) bindings[38];
    this.onlineClassLbl = (TextView) bindings[39];
    this.onlineClassRow = (CardView) bindings[40];
    this.paidFeeLbl = (TextView) bindings[30];
    this.paidFeeRow = (ConstraintLayout) bindings[28];
    this.pb = (ProgressBar) bindings[45];
    this.ptmBtn = (MaterialButton) bindings[23];
    this.ptmIc = (ImageView) bindings[19];
    this.ptmLbl = (TextView) bindings[20];
    this.ptmMsg = (TextView) bindings[22];
    this.ptmRow = (CardView) bindings[21];
    this.sendMsgBtn = (MaterialButton) bindings[17];
    this.txtSchoolName = (TextView) bindings[3];
    // Stores this binding on the root view so the binding can later be found again from the view.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass of executeBindings.
    invalidateAll();
  }

  /**
   * The flag is set under the object's lock so that a concurrent executeBindings cannot swap it
   * out halfway; requestRebind is then called outside the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns true between an invalidateAll and the next executeBindings, and false after
   * executeBindings has reset the flags to 0.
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
   * No variable is stored whatever the id is, yet the method always reports true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  /**
   * Returns false because there are no observed fields, so nothing ever asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes the flags and resets them to 0 atomically; the layout has no expressions, so nothing
   * else is applied to the views.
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
   * Uses the app-wide default DataBindingComponent and delegates to the four-argument overload.
   */
  @NonNull
  public static ContentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.content_parent under the optional parent and returns the
    // binding it builds for that layout.
    return (ContentParentBinding)DataBindingUtil.<ContentParentBinding>inflate(inflater, R.layout.content_parent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view stays detached, and then
   * passes it through bind so that the tag check still runs.
   */
  @NonNull
  public static ContentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.content_parent, null, false), bindingComponent);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  @NonNull
  public static ContentParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentParentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only the root of content_parent carries this tag. Passing any other view, a view whose tag
    // is null, or one already bound (where the constructor cleared the tag) throws a
    // RuntimeException that quotes the tag it found.
    if (!"layout/content_parent_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ContentParentBinding(bindingComponent, view);
  }
}
