/*
 * Holds typed references to the views of the badge_item_for_detail layout: a LinearLayout root
 * with three text views, two image views, a BlendColorImageView and a ShimmerFrameLayout. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind. Both routes end in bind, which looks up each child by id and builds the instance
 * through the private constructor. Every field is final and set once, so an instance stays tied to
 * the view tree it was bound from.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellatix.meditation.R;
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView;

public final class BadgeItemForDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is private, so callers reach it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeEarnDate;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final BlendColorImageView imageOverlayListBadge;

  @NonNull
  public final ImageView imageTintLayer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private BadgeItemForDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeEarnDate, @NonNull TextView badgeLabel, @NonNull TextView badgeNumber,
      @NonNull ImageView imageBackground, @NonNull BlendColorImageView imageOverlayListBadge,
      @NonNull ImageView imageTintLayer, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.badgeEarnDate = badgeEarnDate;
    this.badgeLabel = badgeLabel;
    this.badgeNumber = badgeNumber;
    this.imageBackground = imageBackground;
    this.imageOverlayListBadge = imageOverlayListBadge;
    this.imageTintLayer = imageTintLayer;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static BadgeItemForDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemForDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent, which is the
    // view bind expects. At this point parent only supplies layout params.
    View root = inflater.inflate(R.layout.badge_item_for_detail, parent, false);
    // Attaching happens here instead. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemForDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // Ids are checked in a fixed order, and the first one not found ends the search. For example,
    // if badgeEarnDate is found but badgeLabel is not, id still holds R.id.badgeLabel at the
    // break, so the message names badgeLabel and the later views are never checked.
    missingId: {
      id = R.id.badgeEarnDate;
      TextView badgeEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (badgeEarnDate == null) {
        break missingId;
      }

      id = R.id.badgeLabel;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badgeNumber;
      TextView badgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumber == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageOverlayListBadge;
      BlendColorImageView imageOverlayListBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayListBadge == null) {
        break missingId;
      }

      id = R.id.imageTintLayer;
      ImageView imageTintLayer = ViewBindings.findChildViewById(rootView, id);
      if (imageTintLayer == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new BadgeItemForDetailBinding((LinearLayout) rootView, badgeEarnDate, badgeLabel,
          badgeNumber, imageBackground, imageOverlayListBadge, imageTintLayer, shimmerLayout);
    }
    // Turns the numeric id into its resource name for a readable message. This line is reached
    // only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
