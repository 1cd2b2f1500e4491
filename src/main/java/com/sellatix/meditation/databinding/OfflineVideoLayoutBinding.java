/*
 * Wraps the views of the offline_video_layout resource so callers reach them through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * by ID, casts the root to ConstraintLayout and calls the private constructor. Because a missing
 * child makes bind throw, a returned binding has every field set.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class OfflineVideoLayoutBinding implements ViewBinding {
  /**
   * Root as received by bind; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPlaylist;

  @NonNull
  public final ImageView ivOffline;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout mainLayoutDownlod;

  @NonNull
  public final TextView tvPlaylistOffline;

  private OfflineVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPlaylist, @NonNull ImageView ivOffline,
      @NonNull ConstraintLayout mainLayoutDownlod, @NonNull TextView tvPlaylistOffline) {
    this.rootView = rootView;
    this.cardViewPlaylist = cardViewPlaylist;
    this.ivOffline = ivOffline;
    this.mainLayoutDownlod = mainLayoutDownlod;
    this.tvPlaylistOffline = tvPlaylistOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps root as the layout's own top view for bind; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.offline_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // On the first null lookup the break skips the constructor and leaves id holding that view's
    // ID; if ivOffline is absent, id equals R.id.ivOffline and the message names it.
    missingId: {
      id = R.id.cardViewPlaylist;
      CardView cardViewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPlaylist == null) {
        break missingId;
      }

      id = R.id.ivOffline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      // No lookup and no change to id here; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout mainLayoutDownlod = (ConstraintLayout) rootView;

      id = R.id.tvPlaylistOffline;
      TextView tvPlaylistOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistOffline == null) {
        break missingId;
      }

      return new OfflineVideoLayoutBinding((ConstraintLayout) rootView, cardViewPlaylist, ivOffline,
          mainLayoutDownlod, tvPlaylistOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
