/*
 * Binds the views of the adapter_featured_video_list layout to typed fields. inflate creates the
 * view tree and hands its root to bind. bind finds the course image, lock image, teacher and title
 * text, and viewForYou1 by id, then returns an AdapterFeaturedVideoListBinding or throws naming
 * the first id not found. rlFeatureVideo is the root RelativeLayout itself, so it and getRoot
 * refer to the same view.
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

public final class AdapterFeaturedVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvFeatureCourse;

  @NonNull
  public final ImageView imvLockFeaturedCourseList;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlFeatureVideo;

  @NonNull
  public final TextView txvCourseTeacher;

  @NonNull
  public final TextView txvFeaturedCoursesTitle;

  @NonNull
  public final View viewForYou1;

  private AdapterFeaturedVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvFeatureCourse, @NonNull ImageView imvLockFeaturedCourseList,
      @NonNull RelativeLayout rlFeatureVideo, @NonNull TextView txvCourseTeacher,
      @NonNull TextView txvFeaturedCoursesTitle, @NonNull View viewForYou1) {
    this.rootView = rootView;
    this.imvFeatureCourse = imvFeatureCourse;
    this.imvLockFeaturedCourseList = imvLockFeaturedCourseList;
    this.rlFeatureVideo = rlFeatureVideo;
    this.txvCourseTeacher = txvCourseTeacher;
    this.txvFeaturedCoursesTitle = txvFeaturedCoursesTitle;
    this.viewForYou1 = viewForYou1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeaturedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeaturedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_featured_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeaturedVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the view that was missing.
    // With several absent, the earliest in this sequence is reported, e.g. imvFeatureCourse before
    // txvCourseTeacher.
    missingId: {
      id = R.id.imvFeatureCourse;
      ImageView imvFeatureCourse = ViewBindings.findChildViewById(rootView, id);
      if (imvFeatureCourse == null) {
        break missingId;
      }

      id = R.id.imvLockFeaturedCourseList;
      ImageView imvLockFeaturedCourseList = ViewBindings.findChildViewById(rootView, id);
      if (imvLockFeaturedCourseList == null) {
        break missingId;
      }

      // rlFeatureVideo is the root itself, so it is taken by casting instead of a lookup, and id
      // is left unchanged. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlFeatureVideo = (RelativeLayout) rootView;

      id = R.id.txvCourseTeacher;
      TextView txvCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (txvCourseTeacher == null) {
        break missingId;
      }

      id = R.id.txvFeaturedCoursesTitle;
      TextView txvFeaturedCoursesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFeaturedCoursesTitle == null) {
        break missingId;
      }

      id = R.id.viewForYou1;
      // viewForYou1 is typed as plain View, so any widget class carrying this id satisfies the
      // lookup.
      View viewForYou1 = ViewBindings.findChildViewById(rootView, id);
      if (viewForYou1 == null) {
        break missingId;
      }

      return new AdapterFeaturedVideoListBinding((RelativeLayout) rootView, imvFeatureCourse,
          imvLockFeaturedCourseList, rlFeatureVideo, txvCourseTeacher, txvFeaturedCoursesTitle,
          viewForYou1);
    }
    // Turns the failing numeric id into its resource name, so the exception message identifies the
    // layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
