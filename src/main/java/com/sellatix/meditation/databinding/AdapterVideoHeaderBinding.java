/*
 * Binds the adapter_video_header layout, rooted in a RelativeLayout, to eleven typed fields: a
 * CardView, three ImageViews, two RelativeLayouts, four TextViews and one plain View. inflate
 * creates the tree and hands it to bind, which searches each id in a fixed order and either builds
 * the object with all eleven or throws naming the first absent one.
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

/**
 * There are no setters; the views are final public fields, so callers change the views themselves,
 * not the binding.
 */
public final class AdapterVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTopicHeader;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvPlay1;

  @NonNull
  public final ImageView imvVideo;

  @NonNull
  public final RelativeLayout rllHeader;

  @NonNull
  public final RelativeLayout rltImage;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvMeditationTitle;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvTitle;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View viewHeaderTopic;

  private AdapterVideoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvTopicHeader, @NonNull ImageView imvPlay, @NonNull ImageView imvPlay1,
      @NonNull ImageView imvVideo, @NonNull RelativeLayout rllHeader,
      @NonNull RelativeLayout rltImage, @NonNull TextView txvDuration,
      @NonNull TextView txvMeditationTitle, @NonNull TextView txvName, @NonNull TextView txvTitle,
      @NonNull View viewHeaderTopic) {
    this.rootView = rootView;
    this.cvTopicHeader = cvTopicHeader;
    this.imvPlay = imvPlay;
    this.imvPlay1 = imvPlay1;
    this.imvVideo = imvVideo;
    this.rllHeader = rllHeader;
    this.rltImage = rltImage;
    this.txvDuration = txvDuration;
    this.txvMeditationTitle = txvMeditationTitle;
    this.txvName = txvName;
    this.txvTitle = txvTitle;
    this.viewHeaderTopic = viewHeaderTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the returned root has no parent until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the root itself.
    View root = inflater.inflate(R.layout.adapter_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Worked case: if cvTopicHeader and imvPlay are found but imvPlay1 is not, the third lookup
    // breaks out with id equal to R.id.imvPlay1, and the eight later ids are never searched.
    missingId: {
      id = R.id.cvTopicHeader;
      CardView cvTopicHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvTopicHeader == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvPlay1;
      ImageView imvPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay1 == null) {
        break missingId;
      }

      id = R.id.imvVideo;
      ImageView imvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvVideo == null) {
        break missingId;
      }

      id = R.id.rllHeader;
      RelativeLayout rllHeader = ViewBindings.findChildViewById(rootView, id);
      if (rllHeader == null) {
        break missingId;
      }

      id = R.id.rltImage;
      RelativeLayout rltImage = ViewBindings.findChildViewById(rootView, id);
      if (rltImage == null) {
        break missingId;
      }

      id = R.id.txvDuration;
      TextView txvDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvDuration == null) {
        break missingId;
      }

      id = R.id.txvMeditationTitle;
      TextView txvMeditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMeditationTitle == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Any view type carrying this id passes, since the lookup asks only for View.
      id = R.id.viewHeaderTopic;
      View viewHeaderTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTopic == null) {
        break missingId;
      }

      // Arguments follow declaration order; swapping two same-typed ones, such as imvPlay and
      // imvPlay1, would still compile and bind the wrong views.
      return new AdapterVideoHeaderBinding((RelativeLayout) rootView, cvTopicHeader, imvPlay,
          imvPlay1, imvVideo, rllHeader, rltImage, txvDuration, txvMeditationTitle, txvName,
          txvTitle, viewHeaderTopic);
    }
    // getResourceName turns the stored id into its package:id/entry name for the message; the
    // exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
