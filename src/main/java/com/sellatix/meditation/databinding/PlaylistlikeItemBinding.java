/*
 * Binds the playlistlike_item layout, a RelativeLayout root holding a card, an image and two text
 * views, into one object with a field per view. Both inflate overloads end in bind, which fetches
 * the four children by ID and fails fast on the first one it cannot find.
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

public final class PlaylistlikeItemBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLikeVideosImages;

  @NonNull
  public final TextView tvLikedVideoLength;

  @NonNull
  public final TextView tvLikedVideoName;

  private PlaylistlikeItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivLikeVideosImages, @NonNull TextView tvLikedVideoLength,
      @NonNull TextView tvLikedVideoName) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public static PlaylistlikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistlikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so root is the layout's own top view, the one bind
    // expects; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.playlistlike_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistlikeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A labeled block instead of nested ifs: any null result breaks out with id left at the
    // failing ID and falls through to the throw below.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      // Only reached when all four views exist; casting the root fails with ClassCastException if
      // it is not a RelativeLayout.
      return new PlaylistlikeItemBinding((RelativeLayout) rootView, cardView, ivLikeVideosImages,
          tvLikedVideoLength, tvLikedVideoName);
    }
    // For a missing tvLikedVideoName the message ends with that ID's qualified resource name, as
    // getResourceName reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
