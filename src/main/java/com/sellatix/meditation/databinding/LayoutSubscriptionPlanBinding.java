/*
 * Gives typed access to the views of the monthly subscription-plan layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up four descendant ids in a fixed order and stops at the first one it cannot find. A
 * caller that already holds the inflated root can call bind directly. Once built, the object never
 * changes, and every field points into the tree that getRoot returns.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class LayoutSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rllMonthlyItemView;

  @NonNull
  public final TextView txvMonthlyAccess;

  @NonNull
  public final TextView txvMonthlySubscriptionPrice;

  @NonNull
  public final TextView txvMonthlySubscriptionType;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private LayoutSubscriptionPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rllMonthlyItemView, @NonNull TextView txvMonthlyAccess,
      @NonNull TextView txvMonthlySubscriptionPrice, @NonNull TextView txvMonthlySubscriptionType) {
    this.rootView = rootView;
    this.rllMonthlyItemView = rllMonthlyItemView;
    this.txvMonthlyAccess = txvMonthlyAccess;
    this.txvMonthlySubscriptionPrice = txvMonthlySubscriptionPrice;
    this.txvMonthlySubscriptionType = txvMonthlySubscriptionType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent instead of the layout's root, and bind would then search the wrong view. The
    // parent still supplies layout params. Attaching is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break, id still holds the view that was
    // missing. If two views are missing, the one earlier in this order is reported.
    int id;
    missingId: {
      id = R.id.rllMonthlyItemView;
      RelativeLayout rllMonthlyItemView = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView == null) {
        break missingId;
      }

      id = R.id.txvMonthlyAccess;
      TextView txvMonthlyAccess = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyAccess == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionPrice;
      TextView txvMonthlySubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionType;
      TextView txvMonthlySubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionType == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new LayoutSubscriptionPlanBinding((LinearLayoutCompat) rootView, rllMonthlyItemView,
          txvMonthlyAccess, txvMonthlySubscriptionPrice, txvMonthlySubscriptionType);
    }
    // Gives messages like "Missing required view with ID:
    // com.sellatix.meditation:id/txvMonthlyAccess".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
