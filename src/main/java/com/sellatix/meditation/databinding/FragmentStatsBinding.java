/*
 * Gives the stats fragment typed access to its layout: a NestedScrollView root holding a button,
 * an MPAndroidChart BarChart and seven TextViews. Both inflate overloads inflate the layout
 * without attaching, add it to the parent when asked, and hand the root to bind. bind looks up the
 * nine child views in a fixed order and builds the binding only when every one is found, so
 * callers can use the public fields without null checks. The first ID not found stops the search
 * and is named in the exception.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.sellatix.meditation.R;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnShareWithFriends;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView tvConsecutiveDays;

  @NonNull
  public final TextView tvConsecutiveMonths;

  @NonNull
  public final TextView tvConsecutiveWeeks;

  @NonNull
  public final TextView tvLastMedidated;

  @NonNull
  public final TextView tvTotalMediatingTime;

  @NonNull
  public final TextView tvTotalNumberSession;

  @NonNull
  public final TextView tvTotalSession;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private FragmentStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnShareWithFriends, @NonNull BarChart chart,
      @NonNull TextView tvConsecutiveDays, @NonNull TextView tvConsecutiveMonths,
      @NonNull TextView tvConsecutiveWeeks, @NonNull TextView tvLastMedidated,
      @NonNull TextView tvTotalMediatingTime, @NonNull TextView tvTotalNumberSession,
      @NonNull TextView tvTotalSession) {
    this.rootView = rootView;
    this.btnShareWithFriends = btnShareWithFriends;
    this.chart = chart;
    this.tvConsecutiveDays = tvConsecutiveDays;
    this.tvConsecutiveMonths = tvConsecutiveMonths;
    this.tvConsecutiveWeeks = tvConsecutiveWeeks;
    this.tvLastMedidated = tvLastMedidated;
    this.tvTotalMediatingTime = tvTotalMediatingTime;
    this.tvTotalNumberSession = tvTotalNumberSession;
    this.tvTotalSession = tvTotalSession;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout root rather
    // than the parent. The root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on the missing view. For
    // example, if tvConsecutiveWeeks is absent, the four lookups before it succeed, id holds
    // R.id.tvConsecutiveWeeks, and the last four are never tried.
    missingId: {
      id = R.id.btnShareWithFriends;
      Button btnShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWithFriends == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvConsecutiveDays;
      TextView tvConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveDays == null) {
        break missingId;
      }

      id = R.id.tvConsecutiveMonths;
      TextView tvConsecutiveMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveMonths == null) {
        break missingId;
      }

      id = R.id.tvConsecutiveWeeks;
      TextView tvConsecutiveWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveWeeks == null) {
        break missingId;
      }

      id = R.id.tvLastMedidated;
      TextView tvLastMedidated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMedidated == null) {
        break missingId;
      }

      id = R.id.tvTotalMediatingTime;
      TextView tvTotalMediatingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMediatingTime == null) {
        break missingId;
      }

      id = R.id.tvTotalNumberSession;
      TextView tvTotalNumberSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberSession == null) {
        break missingId;
      }

      id = R.id.tvTotalSession;
      TextView tvTotalSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSession == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new FragmentStatsBinding((NestedScrollView) rootView, btnShareWithFriends, chart,
          tvConsecutiveDays, tvConsecutiveMonths, tvConsecutiveWeeks, tvLastMedidated,
          tvTotalMediatingTime, tvTotalNumberSession, tvTotalSession);
    }
    // getResourceName gives the package-qualified name, in the form package:id/chart, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
