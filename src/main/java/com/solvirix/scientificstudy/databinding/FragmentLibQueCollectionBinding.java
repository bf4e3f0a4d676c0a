/*
 * Binds the fragment_lib_que_collection layout to typed view fields and holds a nested
 * activity_no_record binding. The constructor maps the view tree into six slots, assigns the
 * fields, and invalidates once. Dirty bits in mDirtyFlags are set by invalidateAll and by changes
 * in the included binding, checked by hasPendingBindings, and cleared by executeBindings, which
 * then runs the included binding.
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

public class FragmentLibQueCollectionBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 1 contains the include, and its binding goes into slot 2. The total of 6
    // slots is the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"activity_no_record"},
            new int[] {2},
            new int[] {R.layout.activity_no_record});
    // rvMenu, recyclerView and progressBar are found by id into slots 3, 4 and 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvMenu, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  // views
  @Nullable
  public final com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding includeBinding;
  /**
   * Slot 1, the RelativeLayout that wraps the include.
   */
  @NonNull
  private final android.widget.RelativeLayout contentLayout;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMenu;
  /**
   * Slot 0, the root view.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The initial value -1 sets every bit until invalidateAll narrows it to 0x2. Bit 0x1 marks a
   * change in the included binding.
   */
  private long mDirtyFlags = -1L;

  public FragmentLibQueCollectionBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
    // The 1 is the number of local fields observed, and only local field 0, the included binding,
    // is handled.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.includeBinding = (com.solvirix.scientificstudy.databinding.ActivityNoRecordBinding) bindings[2];
    setContainedBinding(this.includeBinding);
    this.contentLayout = (android.widget.RelativeLayout) bindings[1];
    // The two tag-located views, slots 0 and 1, have their tags set to null once mapping is done.
    this.contentLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[5];
    this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.rvMenu = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
    this.swipeRefresh.setTag(null);
    // Lets DataBindingUtil find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child too means its first pass runs alongside this one.
    includeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits or child bits both count as pending.
    synchronized(this) {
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
      // Returns true for every variableId without storing the value.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock means a change made mid-pass re-marks the flags for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeBinding);
  }

  @NonNull
  public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentLibQueCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_lib_que_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibQueCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflated with no parent, then validated by bind.
    return bind(inflater.inflate(R.layout.fragment_lib_que_collection, null, false), component);
  }

  @NonNull
  public static FragmentLibQueCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibQueCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // A root whose tag is missing or differs throws a RuntimeException that shows the tag it
    // actually has.
    if (!"layout/fragment_lib_que_collection_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLibQueCollectionBinding(component, view);
  }
  /* flag mapping
      flag 0 (0x1L): includeBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
