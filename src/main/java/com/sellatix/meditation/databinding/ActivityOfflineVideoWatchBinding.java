/*
 * Wraps the offline video watch screen and keeps direct, non-null references to its player, image,
 * text and container views, so callers never repeat id lookups. The inflate overloads create the
 * view tree and hand it to bind, or a caller can call bind on a view it already has. bind looks up
 * each required id in a fixed order and builds an instance only when every lookup succeeds.
 * Otherwise it throws with the first absent id. All fields are final, so one instance always
 * describes one view tree.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityOfflineVideoWatchBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView aboutVideoDownload;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView imvUnplugLogo;

  @NonNull
  public final ImageView ivDownloads;

  @NonNull
  public final ImageView ivUnPlugMedidation;

  @NonNull
  public final LinearLayout llOffline;

  /**
   * Same RelativeLayout object as rootView, because bind takes it from the root cast instead of an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout mainRootoffline;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvOfflineVideoMinute;

  @NonNull
  public final TextView tvOfflineVideoTeacher;

  @NonNull
  public final TextView tvOfflineVideoTitle;

  @NonNull
  public final View viewUnplugOffline;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the arguments map one-to-one onto the final fields.
   */
  private ActivityOfflineVideoWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView aboutVideoDownload, @NonNull FrameLayout flDownload,
      @NonNull ImageView imvUnplugLogo, @NonNull ImageView ivDownloads,
      @NonNull ImageView ivUnPlugMedidation, @NonNull LinearLayout llOffline,
      @NonNull RelativeLayout mainRootoffline, @NonNull TextView tvBack,
      @NonNull TextView tvOfflineVideoMinute, @NonNull TextView tvOfflineVideoTeacher,
      @NonNull TextView tvOfflineVideoTitle, @NonNull View viewUnplugOffline) {
    this.rootView = rootView;
    this.aboutVideoDownload = aboutVideoDownload;
    this.flDownload = flDownload;
    this.imvUnplugLogo = imvUnplugLogo;
    this.ivDownloads = ivDownloads;
    this.ivUnPlugMedidation = ivUnPlugMedidation;
    this.llOffline = llOffline;
    this.mainRootoffline = mainRootoffline;
    this.tvBack = tvBack;
    this.tvOfflineVideoMinute = tvOfflineVideoMinute;
    this.tvOfflineVideoTeacher = tvOfflineVideoTeacher;
    this.tvOfflineVideoTitle = tvOfflineVideoTitle;
    this.viewUnplugOffline = viewUnplugOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVideoWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineVideoWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. A given parent still supplies layout params, but the
    // inflater then returns the layout's own root rather than the parent, and that root is what
    // bind must search. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_offline_video_watch, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineVideoWatchBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the labelled block is left early it names the
    // view that was not found; the order of lookups decides which missing view is reported.
    int id;
    missingId: {
      id = R.id.aboutVideoDownload;
      // Null when no view with this id is found under the root; a view of another class instead
      // fails with ClassCastException at this typed assignment.
      PlayerView aboutVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (aboutVideoDownload == null) {
        break missingId;
      }

      id = R.id.flDownload;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.imvUnplugLogo;
      ImageView imvUnplugLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvUnplugLogo == null) {
        break missingId;
      }

      id = R.id.ivDownloads;
      ImageView ivDownloads = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloads == null) {
        break missingId;
      }

      id = R.id.ivUnPlugMedidation;
      ImageView ivUnPlugMedidation = ViewBindings.findChildViewById(rootView, id);
      if (ivUnPlugMedidation == null) {
        break missingId;
      }

      id = R.id.llOffline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused, so a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout mainRootoffline = (RelativeLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvOfflineVideoMinute;
      TextView tvOfflineVideoMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineVideoMinute == null) {
        break missingId;
      }

      id = R.id.tvOfflineVideoTeacher;
      TextView tvOfflineVideoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineVideoTeacher == null) {
        break missingId;
      }

      id = R.id.tvOfflineVideoTitle;
      TextView tvOfflineVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineVideoTitle == null) {
        break missingId;
      }

      id = R.id.viewUnplugOffline;
      View viewUnplugOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnplugOffline == null) {
        break missingId;
      }

      return new ActivityOfflineVideoWatchBinding((RelativeLayout) rootView, aboutVideoDownload,
          flDownload, imvUnplugLogo, ivDownloads, ivUnPlugMedidation, llOffline, mainRootoffline,
          tvBack, tvOfflineVideoMinute, tvOfflineVideoTeacher, tvOfflineVideoTitle,
          viewUnplugOffline);
    }
    // getResourceName yields the package:type/entry form, so a missing flDownload gives a message
    // ending in id/flDownload; an id the resources do not know would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
