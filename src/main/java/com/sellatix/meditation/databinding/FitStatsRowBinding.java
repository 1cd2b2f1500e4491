/*
 * Binds the fit_stats_row layout, a ConstraintLayout holding two TextViews and a ProgressBar.
 * inflate creates the row, and bind collects the three children by ID. If one is absent, bind
 * throws a NullPointerException naming the first one missing.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FitStatsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statsRowContent;

  @NonNull
  public final ProgressBar statsRowProgress;

  @NonNull
  public final TextView statsRowTitle;

  private FitStatsRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statsRowContent,
      @NonNull ProgressBar statsRowProgress, @NonNull TextView statsRowTitle) {
    this.rootView = rootView;
    this.statsRowContent = statsRowContent;
    this.statsRowProgress = statsRowProgress;
    this.statsRowTitle = statsRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so a view added to parent below is added once;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fit_stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitStatsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break carries the failing view's ID to the error
    // below; views already found are dropped.
    missingId: {
      id = R.id.statsRowContent;
      TextView statsRowContent = ViewBindings.findChildViewById(rootView, id);
      if (statsRowContent == null) {
        break missingId;
      }

      id = R.id.statsRowProgress;
      ProgressBar statsRowProgress = ViewBindings.findChildViewById(rootView, id);
      if (statsRowProgress == null) {
        break missingId;
      }

      id = R.id.statsRowTitle;
      TextView statsRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsRowTitle == null) {
        break missingId;
      }

      // All three children exist here; a root that is not a ConstraintLayout still fails the cast
      // with ClassCastException.
      return new FitStatsRowBinding((ConstraintLayout) rootView, statsRowContent,
          statsRowProgress, statsRowTitle);
    }
    // For example, a missing statsRowProgress yields a message ending in id/statsRowProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
