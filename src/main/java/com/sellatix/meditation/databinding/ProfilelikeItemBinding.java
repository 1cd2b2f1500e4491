/*
 * Wraps the profilelike_item layout, a RelativeLayout root with a card, two image views and two
 * text views, in an object exposing each as a typed final field. Both inflate paths end in bind,
 * which resolves the five children by ID in field order. bind builds the binding only after every
 * lookup returns a view; otherwise it throws with the name of the first absent ID.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ProfilelikeItemBinding implements ViewBinding {
  /**
   * Root received by bind; getRoot returns this exact object as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imvLockedProfileLikeVideo;

  @NonNull
  public final ImageView ivLikeVideosImages;

  @NonNull
  public final TextView tvLikedVideoLength;

  @NonNull
  public final TextView tvLikedVideoName;

  private ProfilelikeItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imvLockedProfileLikeVideo, @NonNull ImageView ivLikeVideosImages,
      @NonNull TextView tvLikedVideoLength, @NonNull TextView tvLikedVideoName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imvLockedProfileLikeVideo = imvLockedProfileLikeVideo;
    this.ivLikeVideosImages = ivLikeVideosImages;
    this.tvLikedVideoLength = tvLikedVideoLength;
    this.tvLikedVideoName = tvLikedVideoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilelikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attachToParent is false and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilelikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, keeping root as the layout's top view; addView attaches
    // afterwards on request and throws if parent is null.
    View root = inflater.inflate(R.layout.profilelike_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilelikeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order matters for reporting: with imvLockedProfileLikeVideo and tvLikedVideoName both
    // missing, the break after the second lookup reports imvLockedProfileLikeVideo only.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imvLockedProfileLikeVideo;
      ImageView imvLockedProfileLikeVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvLockedProfileLikeVideo == null) {
        break missingId;
      }

      id = R.id.ivLikeVideosImages;
      ImageView ivLikeVideosImages = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeVideosImages == null) {
        break missingId;
      }

      id = R.id.tvLikedVideoLength;
      TextView tvLikedVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedVideoLength == null) {
        break missingId;
      }

      id = R.id.tvLikedVideoName;
      TextView tvLikedVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedVideoName == null) {
        break missingId;
      }

      // Reached only with five non-null views; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ProfilelikeItemBinding((RelativeLayout) rootView, cardView,
          imvLockedProfileLikeVideo, ivLikeVideosImages, tvLikedVideoLength, tvLikedVideoName);
    }
    // id holds the failing ID at this point, converted to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
