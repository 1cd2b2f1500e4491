/*
 * Binds the fit_activity layout, whose CoordinatorLayout root is also the one view exposed to
 * callers. No child lookup happens here: inflate builds the view and bind only checks it for null
 * and casts it.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sellatix.meditation.R;

public final class FitActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the one cast.
   */
  @NonNull
  public final CoordinatorLayout fitActivityContainer;

  private FitActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fitActivityContainer) {
    this.rootView = rootView;
    this.fitActivityContainer = fitActivityContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.fit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout fails here with ClassCastException.
    CoordinatorLayout fitActivityContainer = (CoordinatorLayout) rootView;

    return new FitActivityBinding((CoordinatorLayout) rootView, fitActivityContainer);
  }
}
