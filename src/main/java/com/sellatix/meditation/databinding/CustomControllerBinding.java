/*
 * Binds R.layout.custom_controller, a RelativeLayout that holds playback controls: a
 * MediaRouteButton, three TextViews, a media3 DefaultTimeBar, two ImageButtons, seven ImageViews
 * and three layout containers. bind checks seventeen ids in a fixed order and builds the binding
 * only when each one resolves, so every view is a non-null final field. inflate produces the tree
 * and then defers to bind, which is also the entry point for a tree inflated elsewhere.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class CustomControllerBinding implements ViewBinding {
  /**
   * The object bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MediaRouteButton from androidx.mediarouter, so the view under R.id.btnMediaRote must
   * be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediaRouteButton btnMediaRote;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as media3's DefaultTimeBar, so the view with id exo_progress_placeholder must be a
   * DefaultTimeBar or a subclass for bind to succeed.
   */
  @NonNull
  public final DefaultTimeBar exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView imvCloseFullScreen;

  @NonNull
  public final ImageView imvDetach;

  @NonNull
  public final ImageView imvFullScreen;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvResize;

  @NonNull
  public final ImageView imvVolume;

  @NonNull
  public final ImageView imvZoom;

  /**
   * A LinearLayout container; bind checks only that it exists, not what it contains.
   */
  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final TextView remTime;

  @NonNull
  public final RelativeLayout rlTopElement;

  @NonNull
  public final RelativeLayout rllForwardBackward;

  private CustomControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaRouteButton btnMediaRote, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgressPlaceholder, @NonNull ImageButton exoRew,
      @NonNull ImageView imvCloseFullScreen, @NonNull ImageView imvDetach,
      @NonNull ImageView imvFullScreen, @NonNull ImageView imvPlay, @NonNull ImageView imvResize,
      @NonNull ImageView imvVolume, @NonNull ImageView imvZoom, @NonNull LinearLayout llSeekBar,
      @NonNull TextView remTime, @NonNull RelativeLayout rlTopElement,
      @NonNull RelativeLayout rllForwardBackward) {
    this.rootView = rootView;
    this.btnMediaRote = btnMediaRote;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRew = exoRew;
    this.imvCloseFullScreen = imvCloseFullScreen;
    this.imvDetach = imvDetach;
    this.imvFullScreen = imvFullScreen;
    this.imvPlay = imvPlay;
    this.imvResize = imvResize;
    this.imvVolume = imvVolume;
    this.imvZoom = imvZoom;
    this.llSeekBar = llSeekBar;
    this.remTime = remTime;
    this.rlTopElement = rlTopElement;
    this.rllForwardBackward = rllForwardBackward;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until one is
   * assigned when it is added.
   */
  @NonNull
  public static CustomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens separately so
    // inflate returns the RelativeLayout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomControllerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several views are absent
      // only the earliest is reported.
      id = R.id.btnMediaRote;
      MediaRouteButton btnMediaRote = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaRote == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      DefaultTimeBar exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.imvCloseFullScreen;
      ImageView imvCloseFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imvCloseFullScreen == null) {
        break missingId;
      }

      id = R.id.imvDetach;
      ImageView imvDetach = ViewBindings.findChildViewById(rootView, id);
      if (imvDetach == null) {
        break missingId;
      }

      id = R.id.imvFullScreen;
      ImageView imvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imvFullScreen == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvResize;
      ImageView imvResize = ViewBindings.findChildViewById(rootView, id);
      if (imvResize == null) {
        break missingId;
      }

      id = R.id.imvVolume;
      ImageView imvVolume = ViewBindings.findChildViewById(rootView, id);
      if (imvVolume == null) {
        break missingId;
      }

      id = R.id.imvZoom;
      ImageView imvZoom = ViewBindings.findChildViewById(rootView, id);
      if (imvZoom == null) {
        break missingId;
      }

      id = R.id.llSeekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.remTime;
      TextView remTime = ViewBindings.findChildViewById(rootView, id);
      if (remTime == null) {
        break missingId;
      }

      id = R.id.rlTopElement;
      RelativeLayout rlTopElement = ViewBindings.findChildViewById(rootView, id);
      if (rlTopElement == null) {
        break missingId;
      }

      id = R.id.rllForwardBackward;
      RelativeLayout rllForwardBackward = ViewBindings.findChildViewById(rootView, id);
      if (rllForwardBackward == null) {
        break missingId;
      }

      // All seventeen views were found; the root cast means the layout's top element must be a
      // RelativeLayout.
      return new CustomControllerBinding((RelativeLayout) rootView, btnMediaRote, exoDuration,
          exoFfwd, exoPosition, exoProgressPlaceholder, exoRew, imvCloseFullScreen, imvDetach,
          imvFullScreen, imvPlay, imvResize, imvVolume, imvZoom, llSeekBar, remTime, rlTopElement,
          rllForwardBackward);
    }
    // Only a break reaches here. id still holds the failed lookup, for example R.id.imvZoom when
    // the twelve lookups before it succeeded, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
