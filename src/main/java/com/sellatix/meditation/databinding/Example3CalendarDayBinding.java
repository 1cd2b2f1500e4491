/*
 * Binds one calendar day cell layout: a FrameLayout root holding a TextView and a second view.
 * bind requires both children and throws with the resource name of the first one it cannot find.
 * inflate wraps layout creation around bind.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class Example3CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exThreeDayText;

  /**
   * Declared as plain View, so any view class with this id satisfies bind, and callers get only
   * the base View API.
   */
  @NonNull
  public final View exThreeDotView;

  private Example3CalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exThreeDayText, @NonNull View exThreeDotView) {
    this.rootView = rootView;
    this.exThreeDayText = exThreeDayText;
    this.exThreeDotView = exThreeDotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the cell's root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static Example3CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example3CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_3_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example3CalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // exThreeDayText is checked first, so if both ids were missing the error would name
    // exThreeDayText only.
    missingId: {
      id = R.id.exThreeDayText;
      TextView exThreeDayText = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDayText == null) {
        break missingId;
      }

      id = R.id.exThreeDotView;
      View exThreeDotView = ViewBindings.findChildViewById(rootView, id);
      if (exThreeDotView == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, so bind must be given this layout's root and not one of its
      // children.
      return new Example3CalendarDayBinding((FrameLayout) rootView, exThreeDayText,
          exThreeDotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
