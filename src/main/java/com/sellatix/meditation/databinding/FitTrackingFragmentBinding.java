/*
 * Binds fit_tracking_fragment: a ConstraintLayout root with an ImageButton and two TextViews. bind
 * looks up the button, the countdown text and the title text by ID, in that order. It exposes the
 * root a second time as startActivityRoot instead of searching for it.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FitTrackingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton startActivityButton;

  @NonNull
  public final TextView startActivityCountDown;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout startActivityRoot;

  @NonNull
  public final TextView startActivityTitle;

  private FitTrackingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton startActivityButton, @NonNull TextView startActivityCountDown,
      @NonNull ConstraintLayout startActivityRoot, @NonNull TextView startActivityTitle) {
    this.rootView = rootView;
    this.startActivityButton = startActivityButton;
    this.startActivityCountDown = startActivityCountDown;
    this.startActivityRoot = startActivityRoot;
    this.startActivityTitle = startActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitTrackingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitTrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the view is added to parent once, below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fit_tracking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitTrackingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.startActivityButton;
      ImageButton startActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (startActivityButton == null) {
        break missingId;
      }

      id = R.id.startActivityCountDown;
      TextView startActivityCountDown = ViewBindings.findChildViewById(rootView, id);
      if (startActivityCountDown == null) {
        break missingId;
      }

      // Neither a lookup nor an update to id happens here, because the root itself is this view. A
      // later missing title is still reported under its own ID, and a root of another type fails
      // with ClassCastException.
      ConstraintLayout startActivityRoot = (ConstraintLayout) rootView;

      id = R.id.startActivityTitle;
      TextView startActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (startActivityTitle == null) {
        break missingId;
      }

      return new FitTrackingFragmentBinding((ConstraintLayout) rootView, startActivityButton,
          startActivityCountDown, startActivityRoot, startActivityTitle);
    }
    // The numeric ID becomes its package:id/name resource name, so the message names the absent
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
