/*
 * Gives typed access to the adapter_video_header_teacher layout: three ImageViews, a
 * RelativeLayout and two TextViews under a RelativeLayout root. inflate and bind share one failure
 * rule, a NullPointerException naming the first view that cannot be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

/**
 * Each instance is tied to one inflated tree; its fields keep referring to those views for as long
 * as the instance lives.
 */
public final class AdapterVideoHeaderTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final RelativeLayout rltImage;

  @NonNull
  public final TextView txvBook;

  @NonNull
  public final TextView txvName;

  private AdapterVideoHeaderTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvInfo, @NonNull ImageView imvPlay, @NonNull ImageView imvVideo,
      @NonNull RelativeLayout rltImage, @NonNull TextView txvBook, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.imvInfo = imvInfo;
    this.imvPlay = imvPlay;
    this.imvVideo = imvVideo;
    this.rltImage = rltImage;
    this.txvBook = txvBook;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoHeaderTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, the combination in which a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoHeaderTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; with true the inflater would hand back
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.adapter_video_header_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoHeaderTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow the constructor's parameter order; a layout lacking both imvInfo and txvBook
    // is reported as missing imvInfo only.
    missingId: {
      id = R.id.imvInfo;
      ImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvInfo == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvVideo;
      ImageView imvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.rltImage;
      RelativeLayout rltImage = ViewBindings.findChildViewById(rootView, id);
      if (rltImage == null) {
        break missingId;
      }

      id = R.id.txvBook;
      TextView txvBook = ViewBindings.findChildViewById(rootView, id);
      if (txvBook == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      // The root cast demands a RelativeLayout; a view with all six ids but a different root type
      // fails here, after every lookup has passed.
      return new AdapterVideoHeaderTeacherBinding((RelativeLayout) rootView, imvInfo, imvPlay,
          imvVideo, rltImage, txvBook, txvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
