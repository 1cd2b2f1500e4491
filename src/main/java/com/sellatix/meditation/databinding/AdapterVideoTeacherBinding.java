/*
 * Holds the adapter_video_teacher views, one ImageView and two TextViews inside a LinearLayout
 * root. Both inflate overloads reach bind, which is also the entry point for a tree inflated
 * elsewhere.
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
 * Only bind can construct it, after confirming all three views exist, so no field is ever null.
 */
public final class AdapterVideoTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvTitle;

  private AdapterVideoTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvVideo,
      @NonNull TextView txvDuration, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvVideo = imvVideo;
    this.txvDuration = txvDuration;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are split so bind always receives the layout's own root, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.adapter_video_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If only txvTitle is absent, the first two lookups succeed, the third breaks out with id set
    // to R.id.txvTitle, and the message reports that name.
    missingId: {
      id = R.id.imvVideo;
      ImageView imvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.txvDuration;
      TextView txvDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvDuration == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new AdapterVideoTeacherBinding((LinearLayout) rootView, imvVideo, txvDuration,
          txvTitle);
    }
    // The name is resolved only on failure, so the successful path does no resource lookup for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
