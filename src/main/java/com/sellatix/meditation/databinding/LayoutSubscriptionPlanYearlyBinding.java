/*
 * Gives typed access to the views of the yearly subscription-plan layout: a LinearLayoutCompat
 * root plus one ConstraintLayout, one nested LinearLayoutCompat and six TextViews. An inflate
 * overload builds the tree and hands its root to bind. bind resolves each id beneath the root in a
 * fixed order and throws on the first miss, so a binding either holds all eight views or is never
 * created.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class LayoutSubscriptionPlanYearlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cllYearlyItemView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView txvFreeTrial;

  @NonNull
  public final TextView txvMonthlyCharge;

  @NonNull
  public final TextView txvYearlyAccess;

  @NonNull
  public final TextView txvYearlySubscriptionPrice;

  @NonNull
  public final TextView txvYearlySubscriptionType;

  private LayoutSubscriptionPlanYearlyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cllYearlyItemView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView24,
      @NonNull TextView txvFreeTrial, @NonNull TextView txvMonthlyCharge,
      @NonNull TextView txvYearlyAccess, @NonNull TextView txvYearlySubscriptionPrice,
      @NonNull TextView txvYearlySubscriptionType) {
    this.rootView = rootView;
    this.cllYearlyItemView = cllYearlyItemView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.textView24 = textView24;
    this.txvFreeTrial = txvFreeTrial;
    this.txvMonthlyCharge = txvMonthlyCharge;
    this.txvYearlyAccess = txvYearlyAccess;
    this.txvYearlySubscriptionPrice = txvYearlySubscriptionPrice;
    this.txvYearlySubscriptionType = txvYearlySubscriptionType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionPlanYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand returns a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionPlanYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout's own root may reach bind, so attachToRoot is always false here, and any
    // attaching happens after inflation. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_subscription_plan_yearly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionPlanYearlyBinding bind(@NonNull View rootView) {
    // The labeled block replaces eight nested ifs. Any failed lookup jumps to the code after the
    // block, and id still holds the id that failed.
    int id;
    missingId: {
      id = R.id.cllYearlyItemView;
      // The lookup is generic over the target type. If a view with this id exists but is not a
      // ConstraintLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout cllYearlyItemView = ViewBindings.findChildViewById(rootView, id);
      if (cllYearlyItemView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      // findChildViewById searches only the root's descendants. So this match is always a separate
      // view from the root, even though both are LinearLayoutCompat.
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.txvFreeTrial;
      TextView txvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeTrial == null) {
        break missingId;
      }

      id = R.id.txvMonthlyCharge;
      TextView txvMonthlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyCharge == null) {
        break missingId;
      }

      id = R.id.txvYearlyAccess;
      TextView txvYearlyAccess = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlyAccess == null) {
        break missingId;
      }

      id = R.id.txvYearlySubscriptionPrice;
      TextView txvYearlySubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlySubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.txvYearlySubscriptionType;
      TextView txvYearlySubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlySubscriptionType == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded, and it requires the inflated
      // root to be a LinearLayoutCompat.
      return new LayoutSubscriptionPlanYearlyBinding((LinearLayoutCompat) rootView,
          cllYearlyItemView, linearLayoutCompat, textView24, txvFreeTrial, txvMonthlyCharge,
          txvYearlyAccess, txvYearlySubscriptionPrice, txvYearlySubscriptionType);
    }
    // Turns the numeric id into its full resource name, so the message names the layout entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
