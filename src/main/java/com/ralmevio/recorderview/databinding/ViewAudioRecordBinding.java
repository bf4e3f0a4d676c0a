/*
 * Binds the four child views of the audio record layout to typed fields, either by inflating that
 * layout into a given parent or by finding the views under an existing root. Both paths end in
 * bind, which looks each view up in a fixed order and stops with an exception at the first one it
 * cannot find.
 */
package com.ralmevio.recorderview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralmevio.recorderview.R;
import com.ralmevio.recorderview.RecordCircleView;
import com.ralmevio.recorderview.SlidePanelView;

public final class ViewAudioRecordBinding implements ViewBinding {
  /**
   * The view the ids were searched under; after inflate this is the parent that was passed in, not
   * a newly created child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecordCircleView recordCircle;

  @NonNull
  public final ImageButton recordIb;

  @NonNull
  public final TextView recordTipTv;

  @NonNull
  public final SlidePanelView slidePanel;

  private ViewAudioRecordBinding(@NonNull View rootView, @NonNull RecordCircleView recordCircle,
      @NonNull ImageButton recordIb, @NonNull TextView recordTipTv,
      @NonNull SlidePanelView slidePanel) {
    this.rootView = rootView;
    this.recordCircle = recordCircle;
    this.recordIb = recordIb;
    this.recordTipTv = recordTipTv;
    this.slidePanel = slidePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached straight into it and then bound from
    // it, so a null parent fails here with its name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind searches parent's
    // tree and getRoot later returns parent itself.
    inflater.inflate(R.layout.view_audio_record, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAudioRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the first view not found,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.record_circle;
      RecordCircleView recordCircle = rootView.findViewById(id);
      if (recordCircle == null) {
        break missingId;
      }

      id = R.id.record_ib;
      ImageButton recordIb = rootView.findViewById(id);
      if (recordIb == null) {
        break missingId;
      }

      id = R.id.record_tip_tv;
      TextView recordTipTv = rootView.findViewById(id);
      if (recordTipTv == null) {
        break missingId;
      }

      id = R.id.slide_panel;
      SlidePanelView slidePanel = rootView.findViewById(id);
      if (slidePanel == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ViewAudioRecordBinding(rootView, recordCircle, recordIb, recordTipTv,
          slidePanel);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
