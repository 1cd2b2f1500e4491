/*
 * Provides typed access to the subscription dialog layout: two buttons, four check images, two
 * LinearLayoutCompat groups, three RelativeLayouts and five text views. bind checks fifteen
 * children by id in declaration order and takes rllPopup from the root itself. It then passes the
 * root and all sixteen references to the private constructor. inflate only creates the view tree
 * and delegates to bind, so every holder, however created, has passed the same checks.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class SubscriptionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelSubscription;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ImageView imvChecked;

  @NonNull
  public final ImageView imvChecked1;

  @NonNull
  public final ImageView imvChecked2;

  @NonNull
  public final ImageView imvChecked3;

  @NonNull
  public final LinearLayoutCompat lnlButtons;

  @NonNull
  public final LinearLayoutCompat lnlPlanPrice;

  @NonNull
  public final RelativeLayout rllClose;

  @NonNull
  public final RelativeLayout rllFreeTrial;

  @NonNull
  public final RelativeLayout rllPopup;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPrivacyPolicySignIn;

  @NonNull
  public final TextView tvTermsOfUseSigIn;

  @NonNull
  public final TextView txtPlan;

  @NonNull
  public final TextView txtPrice;

  private SubscriptionDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelSubscription, @NonNull Button btnSubscribe,
      @NonNull ImageView imvChecked, @NonNull ImageView imvChecked1,
      @NonNull ImageView imvChecked2, @NonNull ImageView imvChecked3,
      @NonNull LinearLayoutCompat lnlButtons, @NonNull LinearLayoutCompat lnlPlanPrice,
      @NonNull RelativeLayout rllClose, @NonNull RelativeLayout rllFreeTrial,
      @NonNull RelativeLayout rllPopup, @NonNull TextView textView6,
      @NonNull TextView tvPrivacyPolicySignIn, @NonNull TextView tvTermsOfUseSigIn,
      @NonNull TextView txtPlan, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnSubscribe = btnSubscribe;
    this.imvChecked = imvChecked;
    this.imvChecked1 = imvChecked1;
    this.imvChecked2 = imvChecked2;
    this.imvChecked3 = imvChecked3;
    this.lnlButtons = lnlButtons;
    this.lnlPlanPrice = lnlPlanPrice;
    this.rllClose = rllClose;
    this.rllFreeTrial = rllFreeTrial;
    this.rllPopup = rllPopup;
    this.textView6 = textView6;
    this.tvPrivacyPolicySignIn = tvPrivacyPolicySignIn;
    this.tvTermsOfUseSigIn = tvTermsOfUseSigIn;
    this.txtPlan = txtPlan;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the dialog's root view itself, which bind
    // requires. The inflater still uses parent to build the root's layout params.
    View root = inflater.inflate(R.layout.subscription_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Binding stops at the first null lookup: a break leaves this block with id set to that view,
    // and the code after the block reports it. If imvChecked2 and imvChecked3 are both absent,
    // only imvChecked2 is named, because its check runs first.
    missingId: {
      id = R.id.btnCancelSubscription;
      Button btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // The four check images are looked up separately, each with its own id. They are not derived
      // from one another, so each must exist in the layout.
      id = R.id.imvChecked;
      ImageView imvChecked = ViewBindings.findChildViewById(rootView, id);
      if (imvChecked == null) {
        break missingId;
      }

      id = R.id.imvChecked1;
      ImageView imvChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (imvChecked1 == null) {
        break missingId;
      }

      id = R.id.imvChecked2;
      ImageView imvChecked2 = ViewBindings.findChildViewById(rootView, id);
      if (imvChecked2 == null) {
        break missingId;
      }

      id = R.id.imvChecked3;
      ImageView imvChecked3 = ViewBindings.findChildViewById(rootView, id);
      if (imvChecked3 == null) {
        break missingId;
      }

      id = R.id.lnlButtons;
      LinearLayoutCompat lnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnlButtons == null) {
        break missingId;
      }

      id = R.id.lnlPlanPrice;
      LinearLayoutCompat lnlPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (lnlPlanPrice == null) {
        break missingId;
      }

      id = R.id.rllClose;
      RelativeLayout rllClose = ViewBindings.findChildViewById(rootView, id);
      if (rllClose == null) {
        break missingId;
      }

      id = R.id.rllFreeTrial;
      RelativeLayout rllFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (rllFreeTrial == null) {
        break missingId;
      }

      // rllPopup is the root cast to RelativeLayout rather than a child lookup. It sits between
      // the rllFreeTrial and textView6 checks but never sets id, and a root of another type fails
      // here with ClassCastException.
      RelativeLayout rllPopup = (RelativeLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicySignIn;
      TextView tvPrivacyPolicySignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicySignIn == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUseSigIn;
      TextView tvTermsOfUseSigIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUseSigIn == null) {
        break missingId;
      }

      id = R.id.txtPlan;
      TextView txtPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtPlan == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share a type (five
      // TextViews, four ImageViews, three RelativeLayouts), so a swap would compile yet bind the
      // wrong views.
      return new SubscriptionDialogLayoutBinding((RelativeLayout) rootView, btnCancelSubscription,
          btnSubscribe, imvChecked, imvChecked1, imvChecked2, imvChecked3, lnlButtons, lnlPlanPrice,
          rllClose, rllFreeTrial, rllPopup, textView6, tvPrivacyPolicySignIn, tvTermsOfUseSigIn,
          txtPlan, txtPrice);
    }
    // The integer id of the failed lookup is resolved to its resource name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
