/*
 * Wraps the badge_item layout as two TextViews and two ImageViews under a LinearLayout root.
 * inflate builds the tree and calls bind, which resolves the four views in order and either
 * returns them together or throws for the first one absent.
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

import com.sellatix.meditation.R;

/**
 * Holds no state beyond the root and the four view references set in the private constructor.
 */
public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final TextView badgeNumber;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageOverlay;

  private BadgeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeLabel,
      @NonNull TextView badgeNumber, @NonNull ImageView imageBackground,
      @NonNull ImageView imageOverlay) {
    this.rootView = rootView;
    this.badgeLabel = badgeLabel;
    this.badgeNumber = badgeNumber;
    this.imageBackground = imageBackground;
    this.imageOverlay = imageOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the inflater; the caller sets them, or
    // the container supplies them when the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    // Only a true flag adds the root, and then parent cannot be null; with false the root stays
    // detached and parent only informs its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A badge_item without imageOverlay still passes the first three lookups, then breaks with id
    // at R.id.imageOverlay.
    missingId: {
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

      id = R.id.imageOverlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      return new BadgeItemBinding((LinearLayout) rootView, badgeLabel, badgeNumber,
          imageBackground, imageOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, ending in id/badgeNumber when
    // that view is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
