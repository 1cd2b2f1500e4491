/*
 * Maps the adapter_video layout onto seven view fields: two ImageViews, three TextViews and two
 * LinearLayouts, one of which is the root itself. bind searches the root's tree for six of them
 * and reuses the root for the seventh, so that field and getRoot return the same view.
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

public final class AdapterVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvLock;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final LinearLayout llAdapterVideo;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching, so it can never
   * cause a missing-view failure.
   */
  @NonNull
  public final LinearLayout llAdapterVideoContainer;

  @NonNull
  public final TextView tvNewTag;

  @NonNull
  public final TextView txvSubTitle;

  @NonNull
  public final TextView txvTitle;

  private AdapterVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvLock,
      @NonNull ImageView imvVideo, @NonNull LinearLayout llAdapterVideo,
      @NonNull LinearLayout llAdapterVideoContainer, @NonNull TextView tvNewTag,
      @NonNull TextView txvSubTitle, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvLock = imvLock;
    this.imvVideo = imvVideo;
    this.llAdapterVideo = llAdapterVideo;
    this.llAdapterVideoContainer = llAdapterVideoContainer;
    this.tvNewTag = tvNewTag;
    this.txvSubTitle = txvSubTitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always inflated detached; the flag below decides separately whether it
    // joins parent.
    View root = inflater.inflate(R.layout.adapter_video, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Six searches can fail here; the container step in the middle has no id and no break, so a
    // failure message never names it.
    missingId: {
      id = R.id.imvLock;
      ImageView imvLock = ViewBindings.findChildViewById(rootView, id);
      if (imvLock == null) {
        break missingId;
      }

      id = R.id.imvVideo;
      ImageView imvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.llAdapterVideo;
      LinearLayout llAdapterVideo = ViewBindings.findChildViewById(rootView, id);
      if (llAdapterVideo == null) {
        break missingId;
      }

      // The root itself is used, not searched, so id stays at R.id.llAdapterVideo; a root that is
      // not a LinearLayout throws ClassCastException here, before tvNewTag is searched.
      LinearLayout llAdapterVideoContainer = (LinearLayout) rootView;

      id = R.id.tvNewTag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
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

      // Reached only with all six searched views found; the root and container arguments are the
      // same view.
      return new AdapterVideoBinding((LinearLayout) rootView, imvLock, imvVideo, llAdapterVideo,
          llAdapterVideoContainer, tvNewTag, txvSubTitle, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
