/*
 * Binds the fit_stats_fragment layout: a ConstraintLayout root with four TextViews, a RecyclerView
 * and a FloatingActionButton. Either inflate overload creates the tree and passes it to bind. bind
 * looks up the six children by ID in a fixed order and builds the binding only when all six are
 * found. The first missing child aborts the lookup with a NullPointerException that carries its
 * resource name.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sellatix.meditation.R;

public final class FitStatsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statsActivityCount;

  @NonNull
  public final TextView statsDistanceCount;

  @NonNull
  public final TextView statsDurationCount;

  @NonNull
  public final RecyclerView statsList;

  @NonNull
  public final FloatingActionButton statsStartButton;

  @NonNull
  public final TextView statsTitle;

  private FitStatsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statsActivityCount, @NonNull TextView statsDistanceCount,
      @NonNull TextView statsDurationCount, @NonNull RecyclerView statsList,
      @NonNull FloatingActionButton statsStartButton, @NonNull TextView statsTitle) {
    this.rootView = rootView;
    this.statsActivityCount = statsActivityCount;
    this.statsDistanceCount = statsDistanceCount;
    this.statsDurationCount = statsDurationCount;
    this.statsList = statsList;
    this.statsStartButton = statsStartButton;
    this.statsTitle = statsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitStatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here; attaching happens below, just
    // once, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fit_stats_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitStatsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming exactly the view that was not found.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, if
      // statsActivityCount is present but statsDistanceCount and statsList are both absent, the
      // message names statsDistanceCount.
      id = R.id.statsActivityCount;
      TextView statsActivityCount = ViewBindings.findChildViewById(rootView, id);
      if (statsActivityCount == null) {
        break missingId;
      }

      id = R.id.statsDistanceCount;
      TextView statsDistanceCount = ViewBindings.findChildViewById(rootView, id);
      if (statsDistanceCount == null) {
        break missingId;
      }

      id = R.id.statsDurationCount;
      TextView statsDurationCount = ViewBindings.findChildViewById(rootView, id);
      if (statsDurationCount == null) {
        break missingId;
      }

      id = R.id.statsList;
      RecyclerView statsList = ViewBindings.findChildViewById(rootView, id);
      if (statsList == null) {
        break missingId;
      }

      id = R.id.statsStartButton;
      FloatingActionButton statsStartButton = ViewBindings.findChildViewById(rootView, id);
      if (statsStartButton == null) {
        break missingId;
      }

      id = R.id.statsTitle;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      // By this point every child exists; the only remaining failure is a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FitStatsFragmentBinding((ConstraintLayout) rootView, statsActivityCount,
          statsDistanceCount, statsDurationCount, statsList, statsStartButton, statsTitle);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
