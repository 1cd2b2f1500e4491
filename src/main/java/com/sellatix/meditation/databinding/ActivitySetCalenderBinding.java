/*
 * Binds the activity_set_calender layout, which holds two Buttons and one EditText in a
 * LinearLayout root, and exposes them as final fields set once in the constructor.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivitySetCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelCourse;

  @NonNull
  public final Button btnDoneCourse;

  @NonNull
  public final EditText etCalenderDate;

  /**
   * Private; bind is its only caller in this class, and bind reaches it only after
   * btnCancelCourse, btnDoneCourse and etCalenderDate have all been found.
   */
  private ActivitySetCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelCourse, @NonNull Button btnDoneCourse,
      @NonNull EditText etCalenderDate) {
    this.rootView = rootView;
    this.btnCancelCourse = btnCancelCourse;
    this.btnDoneCourse = btnDoneCourse;
    this.etCalenderDate = etCalenderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. attachToParent is honoured by parent.addView afterwards,
   * and bind runs on the root whether or not it was attached.
   */
  @NonNull
  public static ActivitySetCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCalenderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block with id still set to that view's id, which the code
    // after the block turns into a resource name for the NullPointerException. Lookups stop at the
    // first failure, so later views are not searched.
    missingId: {
      id = R.id.btnCancelCourse;
      Button btnCancelCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCourse == null) {
        break missingId;
      }

      id = R.id.btnDoneCourse;
      Button btnDoneCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneCourse == null) {
        break missingId;
      }

      id = R.id.etCalenderDate;
      EditText etCalenderDate = ViewBindings.findChildViewById(rootView, id);
      if (etCalenderDate == null) {
        break missingId;
      }

      return new ActivitySetCalenderBinding((LinearLayout) rootView, btnCancelCourse, btnDoneCourse,
          etCalenderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
