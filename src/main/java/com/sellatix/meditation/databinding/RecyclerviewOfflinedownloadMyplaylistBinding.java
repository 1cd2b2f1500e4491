/*
 * Holds typed references to the views of the offline-download playlist row layout. inflate
 * inflates that layout and passes the root to bind. bind looks up a card, an image and two text
 * children by id, in a fixed order, and wraps them with the RelativeLayout root. Any absent child
 * stops binding with a NullPointerException naming its id, so a caller gets either a holder with
 * all four views or an exception.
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

public final class RecyclerviewOfflinedownloadMyplaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvOffline;

  @NonNull
  public final ImageView ivOfflineVideo;

  @NonNull
  public final TextView tvOfflineVideoNumberPlaylist;

  @NonNull
  public final TextView tvPlayListImageName;

  private RecyclerviewOfflinedownloadMyplaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvOffline, @NonNull ImageView ivOfflineVideo,
      @NonNull TextView tvOfflineVideoNumberPlaylist, @NonNull TextView tvPlayListImageName) {
    this.rootView = rootView;
    this.cvOffline = cvOffline;
    this.ivOfflineVideo = ivOfflineVideo;
    this.tvOfflineVideoNumberPlaylist = tvOfflineVideoNumberPlaylist;
    this.tvPlayListImageName = tvPlayListImageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewOfflinedownloadMyplaylistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewOfflinedownloadMyplaylistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is the layout root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.recyclerview_offlinedownload_myplaylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewOfflinedownloadMyplaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is cvOffline, ivOfflineVideo, tvOfflineVideoNumberPlaylist,
    // tvPlayListImageName. A break leaves id at the failing lookup, so if both text views are
    // missing only tvOfflineVideoNumberPlaylist is reported.
    missingId: {
      id = R.id.cvOffline;
      CardView cvOffline = ViewBindings.findChildViewById(rootView, id);
      if (cvOffline == null) {
        break missingId;
      }

      id = R.id.ivOfflineVideo;
      ImageView ivOfflineVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineVideo == null) {
        break missingId;
      }

      id = R.id.tvOfflineVideoNumberPlaylist;
      TextView tvOfflineVideoNumberPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineVideoNumberPlaylist == null) {
        break missingId;
      }

      id = R.id.tvPlayListImageName;
      TextView tvPlayListImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayListImageName == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, not the missing-view error.
      return new RecyclerviewOfflinedownloadMyplaylistBinding((RelativeLayout) rootView, cvOffline,
          ivOfflineVideo, tvOfflineVideoNumberPlaylist, tvPlayListImageName);
    }
    // The numeric id is turned into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
