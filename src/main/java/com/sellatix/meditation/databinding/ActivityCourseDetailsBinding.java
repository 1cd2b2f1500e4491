/*
 * Binds the activity_course_details layout. inflate loads it, and bind looks up fourteen
 * descendants by id beneath the LinearLayout root and stores them in final fields. One child,
 * bottomNav, is wrapped in its own IncludeBottomNavigationBinding instead of being stored as a raw
 * View, so callers reach it through that nested binding. A child missing from the tree stops bind
 * with a NullPointerException naming the first absent id. As a result, any binding that is
 * returned has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view with id bottomNav rather than that view itself.
   */
  @NonNull
  public final IncludeBottomNavigationBinding bottomNav;

  @NonNull
  public final CardView cvCourseDetail;

  @NonNull
  public final ImageView ivBackCourseDetails;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivCourseDetailsImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llRvCourseDetails;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCourseDetails;

  @NonNull
  public final TextView tvByUnplug;

  @NonNull
  public final TextView tvCourseExplain;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after each lookup has returned non-null and the
   * nested binding has been built.
   */
  private ActivityCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBottomNavigationBinding bottomNav, @NonNull CardView cvCourseDetail,
      @NonNull ImageView ivBackCourseDetails, @NonNull ImageView ivCalender,
      @NonNull ImageView ivCourseDetailsImage, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout llRvCourseDetails, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCourseDetails, @NonNull TextView tvByUnplug,
      @NonNull TextView tvCourseExplain, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.cvCourseDetail = cvCourseDetail;
    this.ivBackCourseDetails = ivBackCourseDetails;
    this.ivCalender = ivCalender;
    this.ivCourseDetailsImage = ivCourseDetailsImage;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llRvCourseDetails = llRvCourseDetails;
    this.nestedScrollView = nestedScrollView;
    this.rvCourseDetails = rvCourseDetails;
    this.tvByUnplug = tvByUnplug;
    this.tvCourseExplain = tvCourseExplain;
    this.tvCourseTitle = tvCourseTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent instead of
    // the inflated root that bind needs. Passing parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, and reaching the return at its end is
    // the only way to build a binding. The order of the checks decides which id is reported. For
    // example, if the tenth lookup, rvCourseDetails, fails, the message names it even when
    // tvNoData is also absent.
    missingId: {
      id = R.id.bottomNav;
      // Looked up as a plain View because here only its presence is checked. Typing it is left to
      // the nested binding created next.
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. If it throws, cvCourseDetail and
      // the later ids are never checked. Its result, not the raw View, goes into the constructor
      // call.
      IncludeBottomNavigationBinding binding_bottomNav = IncludeBottomNavigationBinding.bind(bottomNav);

      id = R.id.cvCourseDetail;
      CardView cvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvCourseDetail == null) {
        break missingId;
      }

      id = R.id.ivBackCourseDetails;
      ImageView ivBackCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCourseDetails == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.ivCourseDetailsImage;
      ImageView ivCourseDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseDetailsImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llRvCourseDetails;
      LinearLayout llRvCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRvCourseDetails == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvCourseDetails;
      RecyclerView rvCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseDetails == null) {
        break missingId;
      }

      id = R.id.tvByUnplug;
      TextView tvByUnplug = ViewBindings.findChildViewById(rootView, id);
      if (tvByUnplug == null) {
        break missingId;
      }

      id = R.id.tvCourseExplain;
      TextView tvCourseExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseExplain == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCourseDetailsBinding((LinearLayout) rootView, binding_bottomNav,
          cvCourseDetail, ivBackCourseDetails, ivCalender, ivCourseDetailsImage, ivLike, ivShare,
          llRvCourseDetails, nestedScrollView, rvCourseDetails, tvByUnplug, tvCourseExplain,
          tvCourseTitle, tvNoData);
    }
    // Reached only through a break. getResourceName turns the failed id into a package:type/entry
    // string, for example one ending in id/tvNoData when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
