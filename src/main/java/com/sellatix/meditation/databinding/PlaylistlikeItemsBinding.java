/*
 * Gives typed access to the five child views of the playlistlike_items layout. inflate creates the
 * view tree and passes its root to bind. bind resolves the children in declaration order and
 * either returns a fully populated binding or throws, naming the first absent ID.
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

public final class PlaylistlikeItemsBinding implements ViewBinding {
  /**
   * Root view supplied to bind; its declared RelativeLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPlaylist;

  @NonNull
  public final ImageView imvLockPlaylistLike;

  @NonNull
  public final ImageView ivLikePlaylist;

  @NonNull
  public final TextView tvLikeLengthPlaylist;

  @NonNull
  public final TextView tvLikePlayList;

  private PlaylistlikeItemsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPlaylist,
      @NonNull ImageView imvLockPlaylistLike, @NonNull ImageView ivLikePlaylist,
      @NonNull TextView tvLikeLengthPlaylist, @NonNull TextView tvLikePlayList) {
    this.rootView = rootView;
    this.cvPlaylist = cvPlaylist;
    this.imvLockPlaylistLike = imvLockPlaylistLike;
    this.ivLikePlaylist = ivLikePlaylist;
    this.tvLikeLengthPlaylist = tvLikeLengthPlaylist;
    this.tvLikePlayList = tvLikePlayList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistlikeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so it needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistlikeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which keeps root pointing at the layout root rather than at
    // the parent; addView then attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.playlistlike_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistlikeItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Checks run in order cvPlaylist, imvLockPlaylistLike, ivLikePlaylist, tvLikeLengthPlaylist,
    // tvLikePlayList; if the third and fifth are absent, the break after the third lookup means
    // only ivLikePlaylist is reported.
    missingId: {
      id = R.id.cvPlaylist;
      CardView cvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaylist == null) {
        break missingId;
      }

      id = R.id.imvLockPlaylistLike;
      ImageView imvLockPlaylistLike = ViewBindings.findChildViewById(rootView, id);
      if (imvLockPlaylistLike == null) {
        break missingId;
      }

      id = R.id.ivLikePlaylist;
      ImageView ivLikePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivLikePlaylist == null) {
        break missingId;
      }

      id = R.id.tvLikeLengthPlaylist;
      TextView tvLikeLengthPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLengthPlaylist == null) {
        break missingId;
      }

      id = R.id.tvLikePlayList;
      TextView tvLikePlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePlayList == null) {
        break missingId;
      }

      // Every local here is non-null, which is what lets each public field promise non-null to
      // callers.
      return new PlaylistlikeItemsBinding((RelativeLayout) rootView, cvPlaylist,
          imvLockPlaylistLike, ivLikePlaylist, tvLikeLengthPlaylist, tvLikePlayList);
    }
    // Converts the stored numeric ID into its package:id/name string so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
