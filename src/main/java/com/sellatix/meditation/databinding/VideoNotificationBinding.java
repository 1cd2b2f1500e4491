/*
 * Wraps the video notification layout, a LinearLayout root with five ImageViews and one TextView,
 * giving callers a direct field for each. bind looks the six children up in a fixed order (image,
 * backward, forward, pause, play, text). It stops at the first absent one and throws a
 * NullPointerException that names it. The inflate overloads only create the view tree and delegate
 * to bind, so a returned holder always has every field set.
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

public final class VideoNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final ImageView ivbackwardNotification;

  @NonNull
  public final ImageView ivforwardNotification;

  @NonNull
  public final ImageView pauseNotification;

  @NonNull
  public final ImageView playNotification;

  @NonNull
  public final TextView tvNotifcationText;

  private VideoNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationImage, @NonNull ImageView ivbackwardNotification,
      @NonNull ImageView ivforwardNotification, @NonNull ImageView pauseNotification,
      @NonNull ImageView playNotification, @NonNull TextView tvNotifcationText) {
    this.rootView = rootView;
    this.ivNotificationImage = ivNotificationImage;
    this.ivbackwardNotification = ivbackwardNotification;
    this.ivforwardNotification = ivforwardNotification;
    this.pauseNotification = pauseNotification;
    this.playNotification = playNotification;
    this.tvNotifcationText = tvNotifcationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent. Parent is
    // still used for layout params, and attaching happens below only if requested.
    View root = inflater.inflate(R.layout.video_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check sets id before the lookup, so a break leaves it naming the failing view. For
    // example, if pauseNotification and playNotification are both missing, the error names
    // pauseNotification, because it is checked first.
    missingId: {
      id = R.id.ivNotificationImage;
      ImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      id = R.id.ivbackwardNotification;
      ImageView ivbackwardNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivbackwardNotification == null) {
        break missingId;
      }

      id = R.id.ivforwardNotification;
      ImageView ivforwardNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivforwardNotification == null) {
        break missingId;
      }

      id = R.id.pauseNotification;
      ImageView pauseNotification = ViewBindings.findChildViewById(rootView, id);
      if (pauseNotification == null) {
        break missingId;
      }

      id = R.id.playNotification;
      ImageView playNotification = ViewBindings.findChildViewById(rootView, id);
      if (playNotification == null) {
        break missingId;
      }

      id = R.id.tvNotifcationText;
      TextView tvNotifcationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifcationText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found, so a wrong root
      // type surfaces as ClassCastException here. The five ImageView arguments share a type, so
      // their order must match the constructor's.
      return new VideoNotificationBinding((LinearLayout) rootView, ivNotificationImage,
          ivbackwardNotification, ivforwardNotification, pauseNotification, playNotification,
          tvNotifcationText);
    }
    // The failing id is resolved to its resource name so that the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
