/*
 * Binds the fragment_lib_folder layout to typed view fields and nests an activity_no_record
 * binding inside it. The constructor maps the inflated tree once into a 14-slot array, copies each
 * slot into a final field, then calls invalidateAll so that a first binding pass is scheduled.
 * mDirtyFlags is the shared state: invalidateAll and changes in the included binding set its bits,
 * hasPendingBindings reads them, and executeBindings clears them before driving the included
 * binding. The inflate and bind factories all create instances either through DataBindingUtil or
 * through the tag-checked bind.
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

public class FragmentLibFolderBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array is the parent of the include, and the activity_no_record binding
   * lands in slot 2. The size of 14 matches the array length passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id rather than by binding tag get the fixed slots 3 to 13, which is why the
   * constructor casts bindings[3] through bindings[13].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] {R.layout.activity_no_record});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearFolder, 3);
    sViewsWithIds.put(R.id.edtSearch, 4);
    sViewsWithIds.put(R.id.relativeLayout, 5);
    sViewsWithIds.put(R.id.imgFilter, 6);
    sViewsWithIds.put(R.id.appCompatSpinner, 7);
    sViewsWithIds.put(R.id.svForFolder, 8);
    sViewsWithIds.put(R.id.txtMyLib, 9);
    sViewsWithIds.put(R.id.rvMyLibrary, 10);
    sViewsWithIds.put(R.id.txtFolder, 11);
    sViewsWithIds.put(R.id.txtBulkAssignment, 12);
    sViewsWithIds.put(R.id.exFolderOne, 13);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner appCompatSpinner;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText edtSearch;
  @NonNull
  public final pokercc.android.expandablerecyclerview.ExpandableRecyclerView exFolderOne;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgFilter;
  /**
   * Filled from slot 2 and registered with setContainedBinding. The methods below pass
   * invalidation, the lifecycle owner and rebinding down to it.
   */
  @Nullable
  public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
  @NonNull
  public final android.widget.LinearLayout linearFolder;
  /**
   * Despite its name, this is the RelativeLayout in slot 1 that wraps the include.
   */
  @NonNull
  public final android.widget.RelativeLayout linearLayout;
  @NonNull
  public final android.widget.RelativeLayout relativeLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyLibrary;
  @NonNull
  public final androidx.core.widget.NestedScrollView svForFolder;
  /**
   * Slot 0, the root view of the layout.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtBulkAssignment;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFolder;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtMyLib;

  /**
   * Bit 0x1 marks a change in the included binding, and bit 0x2 marks a full invalidation.
   * Starting at -1 sets every bit, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentLibFolderBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // The 1 is the count of local field ids this binding observes; here that is only id 0, the
    // included binding.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.appCompatSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[7];
    this.edtSearch = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
    this.exFolderOne = (pokercc.android.expandablerecyclerview.ExpandableRecyclerView) bindings[13];
    this.imgFilter = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
    setContainedBinding(this.includeBinding);
    this.linearFolder = (android.widget.LinearLayout) bindings[3];
    this.linearLayout = (android.widget.RelativeLayout) bindings[1];
    // Slots 0 and 1 carry tags that are used only to find them during mapping, so those tags are
    // cleared once the views are in the array.
    this.linearLayout.setTag(null);
    this.relativeLayout = (android.widget.RelativeLayout) bindings[5];
    this.rvMyLibrary = (androidx.recyclerview.widget.RecyclerView) bindings[10];
    this.svForFolder = (androidx.core.widget.NestedScrollView) bindings[8];
    this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
    this.swipeRefresh.setTag(null);
    this.txtBulkAssignment = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
    this.txtFolder = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
    this.txtMyLib = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
    // Stores this binding on the root view so that DataBindingUtil can later find it from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the constructor's -1 with just the full-rebind bit
        // 0x2.
        mDirtyFlags = 0x2L;
    }
    includeBinding.invalidateAll();
    // requestRebind schedules executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work comes either from this binding's own bits or from the included binding.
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
    includeBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeBinding((com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, meaning every field changed, sets bit 0x1; for example, flags at 0x2 become
   * 0x3. Any other id returns false and leaves the flags unchanged.
   */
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
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed under the lock, so a change that arrives during the pass sets a
    // bit again and is picked up by a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The only work done here is running the included binding's pending bindings.
    executeBindingsOn(includeBinding);
  }

  @NonNull
  public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, so the cast holds for
    // fragment_lib_folder.
    return (FragmentLibFolderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_lib_folder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, then goes through the tag check in bind.
    return bind(inflater.inflate(R.layout.fragment_lib_folder, null, false), component);
  }

  @NonNull
  public static FragmentLibFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibFolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The root must carry exactly this tag. Any other value, including null, throws a
    // RuntimeException that shows the tag it found.
    if (!"layout/fragment_lib_folder_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLibFolderBinding(component, view);
  }
  /* flag mapping
      flag 0 (0x1L): includeBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
