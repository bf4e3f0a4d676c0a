/*
 * Gives direct access to the single text view of the r_upgrde_group layout, txtTitle, which is
 * also the layout's root. The factories inflate the layout or take an existing view, check its
 * layout marker tag and construct the binding. With no id table and no variables, mapBindings
 * fills one slot and the dirty flag only records the invalidate-all state.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

public class RUpgrdeGroupBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; the only view mapped is the root.
    sViewsWithIds = null;
  }

  @NonNull
  public final AppCompatTextView txtTitle;

  private long mDirtyFlags = -1L;

  public RUpgrdeGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 observed slots, since the layout declares no variables.
    super(bindingComponent, root, 0 );
    // One slot: bindings[0] is the root, which here is the text view itself.
    final Object[] bindings = mapBindings( bindingComponent, root, 1, sIncludes, sViewsWithIds );
    this.txtTitle = (AppCompatTextView) bindings[ 0 ];
    // txtTitle is the root, so this clears the layout marker tag that bind checked. setRootTag
    // then stores the binding on the same view under a separate key.
    this.txtTitle.setTag(null );
    setRootTag( root );
    // Sets the invalidate-all bit and schedules a pass, which here only zeroes the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll( ) {
    synchronized( this) {
        // 1L, invalidate all, is the only bit in use.
        mDirtyFlags =  1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings( ) {
    synchronized( this) {
        // True from construction until executeBindings runs.
        if ( mDirtyFlags != 0 ) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable( int variableId, @Nullable Object variable ) {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
    switch( localFieldId ) {
    }
    return false;
  }

  @Override
  protected void executeBindings( ) {
    long dirtyFlags = 0;
    synchronized( this) {
        dirtyFlags = mDirtyFlags;
        // Reading and zeroing together under the lock keeps a concurrent invalidateAll from being
        // lost.
        mDirtyFlags = 0;
    }
  }
  /**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RUpgrdeGroupBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot)  {
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RUpgrdeGroupBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Hands layout id r_upgrde_group to DataBindingUtil, which inflates it and builds the binding.
    return androidx.databinding.DataBindingUtil.<RUpgrdeGroupBinding>inflate( inflater, R.layout.r_upgrde_group, root, attachToRoot, bindingComponent);
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RUpgrdeGroupBinding inflate( @NonNull android.view.LayoutInflater inflater)  {
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RUpgrdeGroupBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Inflates with no parent and not attached, then goes through the tag check in bind.
    return bind( inflater.inflate( R.layout.r_upgrde_group, null, false),  bindingComponent );
  }
/**
* Bind a view hierarchy specified by {@code layoutId} and {@code view}
*/
@NonNull
public static RUpgrdeGroupBinding bind( @NonNull View view)  {
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Binds a view hierarchy starting from {@code view} to data associated with it
*/
@NonNull
public static RUpgrdeGroupBinding bind( @NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // The root's tag must be this layout's marker; a view from any other layout throws instead of
    // being cast as a text view.
    if (!"layout/r_upgrde_group_0".equals( view.getTag( ) )) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag( ) );
    }
    return new RUpgrdeGroupBinding( bindingComponent,  view );
  }
}
