/*
 * Binds the activity_featured_course layout. It collects thirteen descendants of a RelativeLayout
 * root into final fields, so callers can reach the image views, texts and RecyclerView without
 * searching by id again. Both inflate methods load the layout and hand its root to bind. bind
 * checks the children in field order and throws an exception naming the first one that is missing.
 * Only a complete set of views produces an instance.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityFeaturedCourseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFeaturedCourse;

  @NonNull
  public final FrameLayout frlFeaturedImage;

  @NonNull
  public final ImageView imgFeaturedImage;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCalender;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final RecyclerView rcvFeaturedVideos;

  @NonNull
  public final RelativeLayout rlFeaturedVideos;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rllFeaturedImage;

  @NonNull
  public final TextView txvFeatureDescription;

  @NonNull
  public final TextView txvFeaturedTitle;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have returned non-null.
   */
  private ActivityFeaturedCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFeaturedCourse, @NonNull FrameLayout frlFeaturedImage,
      @NonNull ImageView imgFeaturedImage, @NonNull ImageView imvBack,
      @NonNull ImageView imvCalender, @NonNull ImageView imvLike, @NonNull ImageView imvShare,
      @NonNull RecyclerView rcvFeaturedVideos, @NonNull RelativeLayout rlFeaturedVideos,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rllFeaturedImage,
      @NonNull TextView txvFeatureDescription, @NonNull TextView txvFeaturedTitle) {
    this.rootView = rootView;
    this.cvFeaturedCourse = cvFeaturedCourse;
    this.frlFeaturedImage = frlFeaturedImage;
    this.imgFeaturedImage = imgFeaturedImage;
    this.imvBack = imvBack;
    this.imvCalender = imvCalender;
    this.imvLike = imvLike;
    this.imvShare = imvShare;
    this.rcvFeaturedVideos = rcvFeaturedVideos;
    this.rlFeaturedVideos = rlFeaturedVideos;
    this.rlTitle = rlTitle;
    this.rllFeaturedImage = rllFeaturedImage;
    this.txvFeatureDescription = txvFeatureDescription;
    this.txvFeaturedTitle = txvFeaturedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent instead of
    // the inflated root that bind needs. Passing parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_featured_course, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturedCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, and reaching the return at its end is
    // the only way to build a binding. Because the checks stop at the first miss, the order sets
    // which id is reported. If the eighth lookup, rcvFeaturedVideos, fails, the message names it,
    // and rlFeaturedVideos and the later ids are never checked.
    missingId: {
      id = R.id.cvFeaturedCourse;
      CardView cvFeaturedCourse = ViewBindings.findChildViewById(rootView, id);
      if (cvFeaturedCourse == null) {
        break missingId;
      }

      id = R.id.frlFeaturedImage;
      FrameLayout frlFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (frlFeaturedImage == null) {
        break missingId;
      }

      id = R.id.imgFeaturedImage;
      ImageView imgFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFeaturedImage == null) {
        break missingId;
      }

      // R.id.imvBack is also looked up by the comment-screen binding. Each lookup searches only
      // beneath the rootView passed in, so the same id resolves to this layout's own view.
      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvCalender;
      ImageView imvCalender = ViewBindings.findChildViewById(rootView, id);
      if (imvCalender == null) {
        break missingId;
      }

      id = R.id.imvLike;
      ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imvShare;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.rcvFeaturedVideos;
      RecyclerView rcvFeaturedVideos = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeaturedVideos == null) {
        break missingId;
      }

      id = R.id.rlFeaturedVideos;
      RelativeLayout rlFeaturedVideos = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedVideos == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rllFeaturedImage;
      RelativeLayout rllFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (rllFeaturedImage == null) {
        break missingId;
      }

      id = R.id.txvFeatureDescription;
      TextView txvFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvFeatureDescription == null) {
        break missingId;
      }

      id = R.id.txvFeaturedTitle;
      TextView txvFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFeaturedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFeaturedCourseBinding((RelativeLayout) rootView, cvFeaturedCourse,
          frlFeaturedImage, imgFeaturedImage, imvBack, imvCalender, imvLike, imvShare,
          rcvFeaturedVideos, rlFeaturedVideos, rlTitle, rllFeaturedImage, txvFeatureDescription,
          txvFeaturedTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into a package:type/entry
    // string, for example one ending in id/txvFeaturedTitle when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
