/*
 * Gives typed access to the CardView at the root of R.layout.course_calender_popup_diolg and looks
 * up no child views, so the binding holds only the root. Both inflate overloads end in bind, which
 * also binds a tree inflated elsewhere.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sellatix.meditation.R;

public final class CourseCalenderPopupDiolgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CourseCalenderPopupDiolgBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCalenderPopupDiolgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCalenderPopupDiolgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_calender_popup_diolg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCalenderPopupDiolgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseCalenderPopupDiolgBinding((CardView) rootView);
  }
}
