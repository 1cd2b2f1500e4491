/*
 * Wraps the adapter_habit_tracker_titles layout. Its root LinearLayout has no child views bound by
 * id, so the binding holds only the root, and getRoot returns it.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellatix.meditation.R;

public final class AdapterHabitTrackerTitlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterHabitTrackerTitlesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHabitTrackerTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHabitTrackerTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this step. Attachment is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_habit_tracker_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHabitTrackerTitlesBinding bind(@NonNull View rootView) {
    // No child lookups happen here. The only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterHabitTrackerTitlesBinding((LinearLayout) rootView);
  }
}
