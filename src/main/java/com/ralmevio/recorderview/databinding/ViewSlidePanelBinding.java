/*
 * Binds the five views of the slide panel layout, which are a cancel frame, two text views for
 * cancel prompts, a linear layout and a time text view, to typed fields. A caller either inflates
 * the layout into a parent with inflate or binds an existing tree with bind. Both paths finish in
 * bind, which checks the views in a fixed order and throws on the first one that is absent.
 */
package com.ralmevio.recorderview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralmevio.recorderview.R;

public final class ViewSlidePanelBinding implements ViewBinding {
  /**
   * The root that bind searched; when built by inflate this is the caller's parent, since the
   * layout's views are added into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout cancelFl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView slideCancelTv;

  @NonNull
  public final LinearLayout slideLl;

  @NonNull
  public final TextView timeTv;

  private ViewSlidePanelBinding(@NonNull View rootView, @NonNull FrameLayout cancelFl,
      @NonNull TextView cancelTv, @NonNull TextView slideCancelTv, @NonNull LinearLayout slideLl,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.cancelFl = cancelFl;
    this.cancelTv = cancelTv;
    this.slideCancelTv = slideCancelTv;
    this.slideLl = slideLl;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlidePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and bound from it, so without a parent there is nothing
    // to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views, which is why the returned view is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.view_slide_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSlidePanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported: if both slide_ll and time_tv are missing, id
    // still holds slide_ll when the block is left, so the error names slide_ll.
    missingId: {
      id = R.id.cancel_fl;
      FrameLayout cancelFl = rootView.findViewById(id);
      if (cancelFl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.slide_cancel_tv;
      TextView slideCancelTv = rootView.findViewById(id);
      if (slideCancelTv == null) {
        break missingId;
      }

      id = R.id.slide_ll;
      LinearLayout slideLl = rootView.findViewById(id);
      if (slideLl == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached when every one of the five lookups returned a view.
      return new ViewSlidePanelBinding(rootView, cancelFl, cancelTv, slideCancelTv, slideLl,
          timeTv);
    }
    // The resource name replaces the raw integer id so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
