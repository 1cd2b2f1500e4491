/*
 * Wraps an inflated activity_offline layout, whose root must be a ConstraintLayout, in an object
 * with a typed, non-null field for each of its twelve required child views. The inflate methods
 * create the view tree and pass its root to bind. bind looks up every ID in field order and calls
 * the private constructor only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not looked up but taken from bind's
   * argument through a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvUnplugLogo;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llHideAndShow;

  @NonNull
  public final LinearLayout llOfflineMode;

  @NonNull
  public final LinearLayout llOfflineModeStatus;

  @NonNull
  public final RecyclerView rvOfflineDownload;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutOffline;

  @NonNull
  public final TextView tvDoneOFfline;

  @NonNull
  public final TextView tvNoSyncedVideo;

  @NonNull
  public final TextView tvOfflineMode;

  @NonNull
  public final TextView tvSynced;

  /**
   * Typed only as View, so any view class carrying this ID passes the null check in bind.
   */
  @NonNull
  public final View viewForYou;

  /**
   * Private so that bind is its only caller; all twelve child arguments arrive already checked for
   * null.
   */
  private ActivityOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvUnplugLogo,
      @NonNull ImageView ivShowMore, @NonNull LinearLayout llHideAndShow,
      @NonNull LinearLayout llOfflineMode, @NonNull LinearLayout llOfflineModeStatus,
      @NonNull RecyclerView rvOfflineDownload,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutOffline, @NonNull TextView tvDoneOFfline,
      @NonNull TextView tvNoSyncedVideo, @NonNull TextView tvOfflineMode, @NonNull TextView tvSynced,
      @NonNull View viewForYou) {
    this.rootView = rootView;
    this.imvUnplugLogo = imvUnplugLogo;
    this.ivShowMore = ivShowMore;
    this.llHideAndShow = llHideAndShow;
    this.llOfflineMode = llOfflineMode;
    this.llOfflineModeStatus = llOfflineModeStatus;
    this.rvOfflineDownload = rvOfflineDownload;
    this.swipeRefreshLayoutOffline = swipeRefreshLayoutOffline;
    this.tvDoneOFfline = tvDoneOFfline;
    this.tvNoSyncedVideo = tvNoSyncedVideo;
    this.tvOfflineMode = tvOfflineMode;
    this.tvSynced = tvSynced;
    this.viewForYou = viewForYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root rather than parent is returned and bound; parent
    // still lets the root's layout attributes be resolved.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * The ConstraintLayout cast happens only after all lookups succeed, so a wrong root type
   * surfaces as ClassCastException rather than as the missing-view exception.
   */
  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imvUnplugLogo;
      ImageView imvUnplugLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvUnplugLogo == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.llHideAndShow;
      LinearLayout llHideAndShow = ViewBindings.findChildViewById(rootView, id);
      if (llHideAndShow == null) {
        break missingId;
      }

      id = R.id.llOfflineMode;
      LinearLayout llOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineMode == null) {
        break missingId;
      }

      id = R.id.llOfflineModeStatus;
      LinearLayout llOfflineModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineModeStatus == null) {
        break missingId;
      }

      id = R.id.rvOfflineDownload;
      RecyclerView rvOfflineDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineDownload == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutOffline;
      SwipeRefreshLayout swipeRefreshLayoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutOffline == null) {
        break missingId;
      }

      id = R.id.tvDoneOFfline;
      TextView tvDoneOFfline = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneOFfline == null) {
        break missingId;
      }

      id = R.id.tvNoSyncedVideo;
      TextView tvNoSyncedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSyncedVideo == null) {
        break missingId;
      }

      id = R.id.tvOfflineMode;
      TextView tvOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMode == null) {
        break missingId;
      }

      id = R.id.tvSynced;
      TextView tvSynced = ViewBindings.findChildViewById(rootView, id);
      if (tvSynced == null) {
        break missingId;
      }

      id = R.id.viewForYou;
      View viewForYou = ViewBindings.findChildViewById(rootView, id);
      if (viewForYou == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the four TextView arguments in a
      // row would still compile if swapped.
      return new ActivityOfflineBinding((ConstraintLayout) rootView, imvUnplugLogo, ivShowMore,
          llHideAndShow, llOfflineMode, llOfflineModeStatus, rvOfflineDownload,
          swipeRefreshLayoutOffline, tvDoneOFfline, tvNoSyncedVideo, tvOfflineMode, tvSynced,
          viewForYou);
    }
    // After a break, id still holds the last ID assigned. For example, if the first five views are
    // found but rvOfflineDownload is not, id is R.id.rvOfflineDownload, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
