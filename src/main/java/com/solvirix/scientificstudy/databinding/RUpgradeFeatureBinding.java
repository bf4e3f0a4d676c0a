/*
 * Resolves the views of an inflated r_upgrade_feature layout: a LinearLayoutCompat root, an image
 * view and two text views. It offers inflate with a parent and bind, but no inflate that takes
 * only a LayoutInflater. bind checks the root's tag before the constructor maps the views, clears
 * that tag and marks the binding dirty. No variables exist. executeBindings only resets the flag,
 * and setVariable reports every id as not handled.
 */
package com.solvirix.scientificstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirix.scientificstudy.R;

/**
 * Binding for the r_upgrade_feature layout (an upgrade banner of type "feature"). It has no
 * variables and only looks up the root and the banner's image and texts.
 */
public class RUpgradeFeatureBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image and the two texts take slots 1 to 3; the root takes slot 0, so mapBindings is
    // sized 4.
    sViewsWithIds.put(R.id.imgBanner, 1);
    sViewsWithIds.put(R.id.txtBannerTitle, 2);
    sViewsWithIds.put(R.id.txtBannerMessage, 3);
  }

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final LinearLayoutCompat linMain;

  @NonNull
  public final AppCompatTextView txtBannerMessage;

  @NonNull
  public final AppCompatTextView txtBannerTitle;

  /**
   * -1L leaves all bits dirty until invalidateAll in the constructor sets it to 1L.
   */
  private long mDirtyFlags = -1L;

  public RUpgradeFeatureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0 );
    // For example, the view with id txtBannerMessage lands in bindings[3] and is cast to a text
    // view below.
    final Object[] bindings = mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds );
    this.linMain = (LinearLayoutCompat) bindings[ 0 ];
    // Clearing the root's tag means a later bind on this view fails the check and throws.
    this.linMain.setTag(null );
    this.imgBanner = (AppCompatImageView) bindings[ 1 ];
    this.txtBannerTitle = (AppCompatTextView) bindings[ 2 ];
    this.txtBannerMessage = (AppCompatTextView) bindings[ 3 ];
    // Attaches this binding to its root view.
    setRootTag( root );
    invalidateAll();
  }

  @Override
  public void invalidateAll( ) {
    synchronized( this) {
        mDirtyFlags =  1L;
    }
    // Schedules executeBindings; hasPendingBindings stays true until it runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings( ) {
    synchronized( this) {
        if ( mDirtyFlags != 0 ) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable( int variableId, @Nullable Object variable ) {
      // Returns false for every id, so a caller setting a variable learns that this layout took
      // none.
      return false;
  }

  @Override
  protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
    return false;
  }

  @Override
  protected void executeBindings( ) {
    synchronized( this) {
        // Only clears the flag; the banner's image and texts are never written here.
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static RUpgradeFeatureBinding inflate( @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
    return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }

  @NonNull
  public static RUpgradeFeatureBinding inflate( @NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)  {
    // DataBindingUtil chooses the binding class from the r_upgrade_feature layout id, which
    // matches this type.
    return androidx.databinding.DataBindingUtil.<RUpgradeFeatureBinding>inflate( inflater, R.layout.r_upgrade_feature, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RUpgradeFeatureBinding bind( @NonNull View view)  {
    return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
  }

  @NonNull
  public static RUpgradeFeatureBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
    // Only a root still tagged layout/r_upgrade_feature_0 is accepted; any other tag, null
    // included, throws.
    if (!"layout/r_upgrade_feature_0".equals( view.getTag( ) )) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag( ) );
    }
    return new RUpgradeFeatureBinding( bindingComponent,  view );
  }
}
