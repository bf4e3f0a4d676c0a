/*
 * Binds the fragment_lib_overview layout to typed view fields, with an activity_no_record binding
 * nested inside a private wrapper. Construction maps the inflated tree once into a 20-slot array,
 * casts each slot into a final field, and then invalidates everything so that a first pass is
 * queued. One long of dirty bits is shared across invalidateAll, onChangeIncludeBinding,
 * hasPendingBindings and executeBindings. executeBindings itself sets no views here; its only
 * effect is to drive the included binding. The static inflate and bind methods are the entry
 * points; bind accepts only a root that carries this layout's tag.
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

public class FragmentLibOverviewBinding extends ViewDataBinding {
  /**
   * The view in slot 1 holds the include, whose binding is placed in slot 2. The size of 20
   * matches the slot count handed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id-based views fill slots 3 through 19, and each slot number here is the index the constructor
   * later reads, such as progressBar at 19.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] {R.layout.activity_no_record});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtSearch, 3);
    sViewsWithIds.put(R.id.relativeLayout, 4);
    sViewsWithIds.put(R.id.imgFilter, 5);
    sViewsWithIds.put(R.id.appCompatSpinner, 6);
    sViewsWithIds.put(R.id.svForOverView, 7);
    sViewsWithIds.put(R.id.linLibName, 8);
    sViewsWithIds.put(R.id.txtSchoolName, 9);
    sViewsWithIds.put(R.id.imgEdit, 10);
    sViewsWithIds.put(R.id.imgArrow, 11);
    sViewsWithIds.put(R.id.linearLayout, 12);
    sViewsWithIds.put(R.id.txtCategoryName, 13);
    sViewsWithIds.put(R.id.txtSubCategoryName, 14);
    sViewsWithIds.put(R.id.txtSchoolDis, 15);
    sViewsWithIds.put(R.id.txtDetail, 16);
    sViewsWithIds.put(R.id.txtContributors, 17);
    sViewsWithIds.put(R.id.rvContributor, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout contentLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner appCompatSpinner;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtSearch;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgArrow;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgEdit;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgFilter;
  /**
   * Slot 2, registered through setContainedBinding so that invalidateAll, setLifecycleOwner and
   * executeBindings reach it too.
   */
  @Nullable
  public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linLibName;
  /**
   * The LinearLayout in slot 0, which is the root of this layout.
   */
  @NonNull
  public final android.widget.LinearLayout linearFolder;
  /**
   * Taken from slot 12 by id; it is a LinearLayoutCompat and is separate from the private
   * RelativeLayout in slot 1 that wraps the include.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.RelativeLayout relativeLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContributor;
  @NonNull
  public final androidx.core.widget.NestedScrollView svForOverView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCategoryName;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtContributors;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDetail;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSchoolDis;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSchoolName;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSubCategoryName;

  /**
   * The value -1 has every bit set, so hasPendingBindings is true from the start. 0x1 tracks the
   * included binding and 0x2 tracks a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentLibOverviewBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // The trailing 1 sizes the observed local fields, and local field 0 is the included binding
    // handled in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.appCompatSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[6];
    this.edtSearch = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
    this.imgArrow = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
    this.imgEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
    this.imgFilter = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
    this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
    setContainedBinding(this.includeBinding);
    this.linLibName = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
    this.linearFolder = (android.widget.LinearLayout) bindings[0];
    // Only the root and the slot 1 wrapper were located by binding tags, so only those two have
    // their tags set to null after mapping.
    this.linearFolder.setTag(null);
    this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
    this.contentLayout = (android.widget.RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[19];
    this.relativeLayout = (android.widget.RelativeLayout) bindings[4];
    this.rvContributor = (androidx.recyclerview.widget.RecyclerView) bindings[18];
    this.svForOverView = (androidx.core.widget.NestedScrollView) bindings[7];
    this.txtCategoryName = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
    this.txtContributors = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
    this.txtDetail = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
    this.txtSchoolDis = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
    this.txtSchoolName = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
    this.txtSubCategoryName = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
    // Attaches this binding to the root view so DataBindingUtil can retrieve it from there.
    setRootTag(root);
    // Leaves mDirtyFlags at 0x2 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so its own first pass also happens.
    includeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked under the same lock that executeBindings uses to clear them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both follow one lifecycle.
    includeBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 is the included binding; every other id is ignored and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeBinding(com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding Binding, int fieldId) {
    // 0 means all fields changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
          return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variableId is reported as set, and the value is kept nowhere.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset in one locked step, so work signalled while the pass runs is
    // not lost but waits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings, which is the only effect of this pass.
    executeBindingsOn(includeBinding);
  }

  @NonNull
  public static FragmentLibOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil maps the layout id to this class, so the cast is safe for
    // fragment_lib_overview.
    return (FragmentLibOverviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_lib_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // The layout is inflated without a parent and not attached, and the result is then passed
    // through bind's tag check.
    return bind(inflater.inflate(R.layout.fragment_lib_overview, null, false), component);
  }

  @NonNull
  public static FragmentLibOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibOverviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only the exact tag "layout/fragment_lib_overview_0" is accepted. A null or different tag
    // throws a RuntimeException that includes the tag found.
    if (!"layout/fragment_lib_overview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLibOverviewBinding(component, view);
  }
  /* flag mapping
      flag 0 (0x1L): includeBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
