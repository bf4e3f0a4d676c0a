/*
 * Gives direct references to the two text views of the r_upgrde_child layout, txtPlanName and
 * txtPlanType, found by id. The inflate overloads either hand off to DataBindingUtil or inflate
 * with no parent and pass the view to bind. bind checks the root's layout tag and then calls the
 * constructor. The constructor maps a three-slot array, root first, and sets the single
 * invalidate-all flag. No variables are declared, so rebinding only clears that flag.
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

public class RUpgrdeChildBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 and 2 here must match the indexes the constructor casts from bindings.
    sViewsWithIds.put(R.id.txtPlanName, 1);
    sViewsWithIds.put(R.id.txtPlanType, 2);
  }

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView txtPlanName;

  @NonNull
  public final AppCompatTextView txtPlanType;

  /**
   * -1L is overwritten with 1L by the constructor's invalidateAll before any pass can run.
   */
  private long mDirtyFlags = -1L;

  public RUpgrdeChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0 );
    // 3 slots: the root at index 0 and the two id-mapped text views.
    final Object[] bindings = mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds );
    this.rootLayout  = (androidx.appcompat.widget.LinearLayoutCompat) bindings[ 0 ];
    // Clears the layout marker tag on the root, which is the view bind received. setRootTag then
    // stores the binding on the root under its own key.
    this.rootLayout .setTag(null );
    this.txtPlanName = (AppCompatTextView) bindings[ 1 ];
    this.txtPlanType = (AppCompatTextView) bindings[ 2 ];
    setRootTag( root );
    invalidateAll();
  }

  @Override
  public void invalidateAll( ) {
    synchronized( this) {
        // 1L is the only flag this binding has and means rebind everything.
        mDirtyFlags =  1L;
    }
    // Defers the actual pass, so repeated calls before it runs collapse into one executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings( ) {
    synchronized( this) {
        // Any nonzero flag means a pass is still owed; executeBindings is the only place that sets
        // it back to 0.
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
        // Snapshot and clear under the lock, so an invalidation that lands during the pass sets
        // its bit again rather than being lost.
        mDirtyFlags = 0;
    }
  }
  /**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RUpgrdeChildBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot)  {
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId} and {@code root},
*/
@NonNull
public static RUpgrdeChildBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Uses the r_upgrde_child layout id; attachToRoot decides whether the inflated view is added
    // to root.
    return androidx.databinding.DataBindingUtil.<RUpgrdeChildBinding>inflate( inflater, R.layout.r_upgrde_child, root, attachToRoot, bindingComponent);
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RUpgrdeChildBinding inflate( @NonNull android.view.LayoutInflater inflater)  {
    return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Inflates the view hierarchy specified by {@code layoutId},
*/
@NonNull
public static RUpgrdeChildBinding inflate( @NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // A null parent with attachToRoot false returns the inflated root itself, which bind then
    // checks.
    return bind( inflater.inflate( R.layout.r_upgrde_child, null, false),  bindingComponent );
  }
/**
* Bind a view hierarchy specified by {@code layoutId} and {@code view}
*/
@NonNull
public static RUpgrdeChildBinding bind( @NonNull View view)  {
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }
/**
* Binds a view hierarchy starting from {@code view} to data associated with it
*/
@NonNull
public static RUpgrdeChildBinding bind( @NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent)  {
    // Only a root carrying this layout's marker is accepted; anything else, including a null tag,
    // throws with the tag in the message.
    if (!"layout/r_upgrde_child_0".equals( view.getTag( ) )) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag( ) );
    }
    return new RUpgrdeChildBinding( bindingComponent,  view );
  }
}
