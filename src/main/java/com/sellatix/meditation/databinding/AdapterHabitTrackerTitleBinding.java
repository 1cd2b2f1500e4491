/*
 * Binds the adapter_habit_tracker_title layout. inflate builds the view tree and passes its root
 * LinearLayout to bind. bind finds txvTitle and viewHabitTrackerStatus by id and returns an
 * AdapterHabitTrackerTitleBinding holding them, or throws naming whichever id was missing first.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class AdapterHabitTrackerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final View viewHabitTrackerStatus;

  private AdapterHabitTrackerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvTitle, @NonNull View viewHabitTrackerStatus) {
    this.rootView = rootView;
    this.txvTitle = txvTitle;
    this.viewHabitTrackerStatus = viewHabitTrackerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHabitTrackerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHabitTrackerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout params. The optional
    // addView then attaches the root, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_habit_tracker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHabitTrackerTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it still holds the missing view's id. If both
    // views are absent, txvTitle is reported because it is checked first.
    missingId: {
      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.viewHabitTrackerStatus;
      // viewHabitTrackerStatus is read as plain View, so its lookup succeeds for any view type
      // with this id.
      View viewHabitTrackerStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewHabitTrackerStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new AdapterHabitTrackerTitleBinding((LinearLayout) rootView, txvTitle,
          viewHabitTrackerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
