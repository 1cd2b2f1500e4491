/*
 * Holds typed references to the seven child views of the paywall_images layout, whose root is a
 * RelativeLayout. inflate loads the layout without attaching, optionally adds it to the parent,
 * then defers to bind. bind looks each child up by ID in a fixed order and builds the binding only
 * if every lookup succeeds. Callers can either inflate afresh or bind to a view tree they already
 * hold.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class PaywallImagesBinding implements ViewBinding {
  /**
   * Root received by bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvPaywall;

  @NonNull
  public final ImageView imvTitle;

  @NonNull
  public final LinearLayout lnlReview;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvSubTitle;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvUser;

  private PaywallImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvPaywall,
      @NonNull ImageView imvTitle, @NonNull LinearLayout lnlReview,
      @NonNull TextView txvDescription, @NonNull TextView txvSubTitle, @NonNull TextView txvTitle,
      @NonNull TextView txvUser) {
    this.rootView = rootView;
    this.imvPaywall = imvPaywall;
    this.imvTitle = imvTitle;
    this.lnlReview = lnlReview;
    this.txvDescription = txvDescription;
    this.txvSubTitle = txvSubTitle;
    this.txvTitle = txvTitle;
    this.txvUser = txvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaywallImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so attachToParent is false and parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout parameters without
    // adding it; the addView below adds it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.paywall_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing only the first one reached is
    // reported; without both imvTitle and txvUser the message names imvTitle.
    missingId: {
      id = R.id.imvPaywall;
      ImageView imvPaywall = ViewBindings.findChildViewById(rootView, id);
      if (imvPaywall == null) {
        break missingId;
      }

      id = R.id.imvTitle;
      ImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvTitle == null) {
        break missingId;
      }

      id = R.id.lnlReview;
      LinearLayout lnlReview = ViewBindings.findChildViewById(rootView, id);
      if (lnlReview == null) {
        break missingId;
      }

      id = R.id.txvDescription;
      TextView txvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txvSubTitle;
      TextView txvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSubTitle == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvUser;
      TextView txvUser = ViewBindings.findChildViewById(rootView, id);
      if (txvUser == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new PaywallImagesBinding((RelativeLayout) rootView, imvPaywall, imvTitle, lnlReview,
          txvDescription, txvSubTitle, txvTitle, txvUser);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its
    // package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
