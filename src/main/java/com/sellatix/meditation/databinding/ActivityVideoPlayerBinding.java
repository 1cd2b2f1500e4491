/*
 * Binds the activity_video_player layout to typed fields so callers reach its views without
 * repeated id lookups. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then hand the root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names that id's resource.
 * The toolbar child is wrapped in its own nested LayoutToolbarBinding. The rllVideoPlayer field is
 * not looked up but is the root view itself, so it and getRoot return the same object.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

/**
 * Holds one reference per bound view; every field is final and set once by the private
 * constructor, so bind (directly or through inflate) is the only way to get an instance.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Stored as a RelativeLayout because bind casts the root to that type, so the layout's top
   * element must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLike;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSignInSignUp;

  @NonNull
  public final ConstraintLayout clSeeAllcomment;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final FrameLayout frlVideo;

  @NonNull
  public final ImageView imvDownloadVideo;

  @NonNull
  public final ImageView imvDownloadedVideo;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final ImageView imvPlayList;

  @NonNull
  public final ImageView imvUnplugVideoLogo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ProgressBar prbDownloading;

  @NonNull
  public final ProgressBar prbVideoPlayer;

  @NonNull
  public final RecyclerView rcvVideoComments;

  @NonNull
  public final RelativeLayout rllBody;

  /**
   * The same object as rootView, because bind passes the cast root here rather than searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout rllVideoPlayer;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final PlayerView todayVideo;

  /**
   * A nested binding over the toolbar child view; its own bind call inside this class's bind gives
   * it its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvSeeAllComments;

  @NonNull
  public final TextView txvComment;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvSignOntoSeeComment;

  @NonNull
  public final TextView txvTeacher;

  @NonNull
  public final TextView txvVideoTitle;

  @NonNull
  public final View viewVideoComment;

  @NonNull
  public final View viewVideoSeeAllcomments;

  /**
   * Parameter order must match the argument list in bind exactly; adding a view to the layout
   * means adding a field, a parameter, an assignment here and a lookup in bind.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLike,
      @NonNull Button btnShare, @NonNull Button btnSignInSignUp,
      @NonNull ConstraintLayout clSeeAllcomment, @NonNull FrameLayout flComments,
      @NonNull FrameLayout frlVideo, @NonNull ImageView imvDownloadVideo,
      @NonNull ImageView imvDownloadedVideo, @NonNull ImageView imvInfo,
      @NonNull ImageView imvPlayList, @NonNull ImageView imvUnplugVideoLogo,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llComment,
      @NonNull ProgressBar prbDownloading, @NonNull ProgressBar prbVideoPlayer,
      @NonNull RecyclerView rcvVideoComments, @NonNull RelativeLayout rllBody,
      @NonNull RelativeLayout rllVideoPlayer, @NonNull TextView textView21,
      @NonNull PlayerView todayVideo, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvSeeAllComments, @NonNull TextView txvComment,
      @NonNull TextView txvDuration, @NonNull TextView txvSignOntoSeeComment,
      @NonNull TextView txvTeacher, @NonNull TextView txvVideoTitle,
      @NonNull View viewVideoComment, @NonNull View viewVideoSeeAllcomments) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.btnSignInSignUp = btnSignInSignUp;
    this.clSeeAllcomment = clSeeAllcomment;
    this.flComments = flComments;
    this.frlVideo = frlVideo;
    this.imvDownloadVideo = imvDownloadVideo;
    this.imvDownloadedVideo = imvDownloadedVideo;
    this.imvInfo = imvInfo;
    this.imvPlayList = imvPlayList;
    this.imvUnplugVideoLogo = imvUnplugVideoLogo;
    this.llButtons = llButtons;
    this.llComment = llComment;
    this.prbDownloading = prbDownloading;
    this.prbVideoPlayer = prbVideoPlayer;
    this.rcvVideoComments = rcvVideoComments;
    this.rllBody = rllBody;
    this.rllVideoPlayer = rllVideoPlayer;
    this.textView21 = textView21;
    this.todayVideo = todayVideo;
    this.toolbar = toolbar;
    this.tvSeeAllComments = tvSeeAllComments;
    this.txvComment = txvComment;
    this.txvDuration = txvDuration;
    this.txvSignOntoSeeComment = txvSignOntoSeeComment;
    this.txvTeacher = txvTeacher;
    this.txvVideoTitle = txvVideoTitle;
    this.viewVideoComment = viewVideoComment;
    this.viewVideoSeeAllcomments = viewVideoSeeAllcomments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params from the XML are not resolved
    // against any parent, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the layout root, not the parent, comes back;
    // attaching here would make LayoutInflater return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // Passing true requires a non-null parent, since the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before searching, so when a lookup returns null and breaks out, id
    // holds exactly that view's id; for example, if btnShare is absent, id equals R.id.btnShare
    // and the message names it. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btnLike;
      // Searches rootView's descendants for the id; the result is typed by the local variable, so
      // a view of another class under this id fails with a ClassCastException rather than a null.
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSignInSignUp;
      Button btnSignInSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInSignUp == null) {
        break missingId;
      }

      id = R.id.clSeeAllcomment;
      ConstraintLayout clSeeAllcomment = ViewBindings.findChildViewById(rootView, id);
      if (clSeeAllcomment == null) {
        break missingId;
      }

      id = R.id.flComments;
      FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
      if (flComments == null) {
        break missingId;
      }

      id = R.id.frlVideo;
      FrameLayout frlVideo = ViewBindings.findChildViewById(rootView, id);
      if (frlVideo == null) {
        break missingId;
      }

      id = R.id.imvDownloadVideo;
      ImageView imvDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvDownloadVideo == null) {
        break missingId;
      }

      id = R.id.imvDownloadedVideo;
      ImageView imvDownloadedVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvDownloadedVideo == null) {
        break missingId;
      }

      id = R.id.imvInfo;
      ImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvInfo == null) {
        break missingId;
      }

      id = R.id.imvPlayList;
      ImageView imvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (imvPlayList == null) {
        break missingId;
      }

      id = R.id.imvUnplugVideoLogo;
      ImageView imvUnplugVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvUnplugVideoLogo == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.prbDownloading;
      ProgressBar prbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (prbDownloading == null) {
        break missingId;
      }

      id = R.id.prbVideoPlayer;
      ProgressBar prbVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (prbVideoPlayer == null) {
        break missingId;
      }

      id = R.id.rcvVideoComments;
      RecyclerView rcvVideoComments = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoComments == null) {
        break missingId;
      }

      id = R.id.rllBody;
      RelativeLayout rllBody = ViewBindings.findChildViewById(rootView, id);
      if (rllBody == null) {
        break missingId;
      }

      // No lookup or null check: the root itself fills this field, so a root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view message.
      RelativeLayout rllVideoPlayer = (RelativeLayout) rootView;

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.todayVideo;
      PlayerView todayVideo = ViewBindings.findChildViewById(rootView, id);
      if (todayVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // bound on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for the toolbar's children, which
      // stops this method before any later lookup runs.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvSeeAllComments;
      TextView tvSeeAllComments = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllComments == null) {
        break missingId;
      }

      id = R.id.txvComment;
      TextView txvComment = ViewBindings.findChildViewById(rootView, id);
      if (txvComment == null) {
        break missingId;
      }

      id = R.id.txvDuration;
      TextView txvDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvDuration == null) {
        break missingId;
      }

      id = R.id.txvSignOntoSeeComment;
      TextView txvSignOntoSeeComment = ViewBindings.findChildViewById(rootView, id);
      if (txvSignOntoSeeComment == null) {
        break missingId;
      }

      id = R.id.txvTeacher;
      TextView txvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txvTeacher == null) {
        break missingId;
      }

      id = R.id.txvVideoTitle;
      TextView txvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoTitle == null) {
        break missingId;
      }

      id = R.id.viewVideoComment;
      // Typed as plain View, so any view class under this id is accepted.
      View viewVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoComment == null) {
        break missingId;
      }

      id = R.id.viewVideoSeeAllcomments;
      View viewVideoSeeAllcomments = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoSeeAllcomments == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field and is also passed in as rllVideoPlayer.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, btnLike, btnShare,
          btnSignInSignUp, clSeeAllcomment, flComments, frlVideo, imvDownloadVideo,
          imvDownloadedVideo, imvInfo, imvPlayList, imvUnplugVideoLogo, llButtons, llComment,
          prbDownloading, prbVideoPlayer, rcvVideoComments, rllBody, rllVideoPlayer, textView21,
          todayVideo, binding_toolbar, tvSeeAllComments, txvComment, txvDuration,
          txvSignOntoSeeComment, txvTeacher, txvVideoTitle, viewVideoComment,
          viewVideoSeeAllcomments);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the error
    // is readable; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind or inflate need no handling, and a layout
    // that does not match this class fails at bind time rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
