/*
 * Gives direct references to the views of the r_upgrade_price layout: a price RecyclerView, a pay
 * button and an e-mail link text view. Every static inflate and bind overload ends in the
 * constructor. The constructor has the data-binding runtime's mapBindings collect the views into a
 * four-slot array, with the root in slot 0 and slots 1 to 3 taken from the id table in the static
 * block. The layout binds no variables, so the dirty flags only ever hold the invalidate-all
 * state, and executeBindings writes nothing to the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvirix.scientificstudy.R;

public class RUpgradePriceBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number here is the array slot that mapBindings fills for that id. The constructor's
    // casts read bindings[1], [2] and [3] by these same numbers, so changing one side means
    // changing the other.
    sViewsWithIds.put(R.id.rvPrice, 1);
    sViewsWithIds.put(R.id.btnPay, 2);
    sViewsWithIds.put(R.id.txtEmailLink, 3);
  }

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final AppCompatTextView txtEmailLink;

  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
   * 1L, the only flag this binding uses.
   */
  private long mDirtyFlags = -1L;

  public RUpgradePriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0 );
    // 4 is the array size: the root plus the three id-mapped views.
    final Object[] bindings = mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds );
    this.btnPay = (MaterialButton) bindings[ 2 ];
    this.rootLayout  = (androidx.appcompat.widget.LinearLayoutCompat) bindings[ 0 ];
    // Clears the root's plain tag, which is the layout marker that bind checks, once mapping is
    // done. setRootTag then attaches the binding to the root under a separate key.
    this.rootLayout .setTag(null );
    this.rvPrice = (RecyclerView) bindings[ 1 ];
    this.txtEmailLink = (AppCompatTextView) bindings[ 3 ];
    setRootTag( root );
    // Marks the binding dirty and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll( ) {
    synchronized( this) {
        // 1L is the invalidate-all bit; with no variables there are no other bits to keep.
        mDirtyFlags =  1L;
    }
    // Only schedules executeBindings, so several invalidations before it runs end in a single
    // pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings( ) {
    synchronized( this) {
        // Stays true from construction or invalidateAll until executeBindings has zeroed the
        // flags.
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
        // Flags are read and cleared under the same lock that invalidateAll uses, so an
        // invalidation arriving mid-pass sets its bit again for the next pass.
        mDirtyFlags = 0;
    }
  }
  /**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RUpgradePriceBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot)  {
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RUpgradePriceBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is true,
    // and creates the binding for this layout id.
    return androidx.databinding.DataBindingUtil.<RUpgradePriceBinding>inflate( inflater, R.layout.r_upgrade_price, root, attachToRoot, bindingComponent);
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RUpgradePriceBinding inflate( @NonNull android.view.LayoutInflater inflater)  {
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RUpgradePriceBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container. The result still has to pass the tag check in bind.
    return bind( inflater.inflate( R.layout.r_upgrade_price, null, false),  bindingComponent );
  }
/**
* Bind a view hierarchy specified by {@code layoutId} and {@code view}
*/
@NonNull
public static RUpgradePriceBinding bind( @NonNull View view)  {
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Binds a view hierarchy starting from {@code view} to data associated with it
*/
@NonNull
public static RUpgradePriceBinding bind( @NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // The root's tag must equal this layout's marker exactly. A view from another layout throws
    // here instead of being cast into the wrong fields, and so does a view whose tag an earlier
    // binding already cleared.
    if (!"layout/r_upgrade_price_0".equals( view.getTag( ) )) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag( ) );
    }
    return new RUpgradePriceBinding( bindingComponent,  view );
  }
}
