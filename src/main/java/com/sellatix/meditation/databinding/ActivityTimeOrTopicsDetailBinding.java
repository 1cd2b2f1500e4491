/*
 * Binds the time-or-topics detail layout: a bottom navigation include, a frame, several image
 * views including a circular user photo, a list, and text views for titles, duration, name and an
 * empty-list message. inflate creates the view tree and bind pulls each required child out of it
 * by id in a fixed order, wrapping the include in its own binding and stopping at the first absent
 * view with an exception naming it. The resulting instance only holds references and adds no
 * behaviour to the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the constructor, so a binding's references never change;
 * binding a new view tree needs a new instance.
 */
public final class ActivityTimeOrTopicsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBottomNavigationBinding bottomNav;

  @NonNull
  public final FrameLayout fllTimetopic;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final ImageView imvVideo;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout llForYouMain;

  @NonNull
  public final RecyclerView rcvTopicsDetail;

  @NonNull
  public final RelativeLayout rltImage;

  @NonNull
  public final TextView txvDuration;

  @NonNull
  public final TextView txvMeditationTitle;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvNoData;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvToolBarTitle;

  private ActivityTimeOrTopicsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBottomNavigationBinding bottomNav, @NonNull FrameLayout fllTimetopic,
      @NonNull ImageView imvBack, @NonNull ImageView imvPlay,
      @NonNull CircleImageView imvUserPhoto, @NonNull ImageView imvVideo,
      @NonNull LinearLayout llForYouMain, @NonNull RecyclerView rcvTopicsDetail,
      @NonNull RelativeLayout rltImage, @NonNull TextView txvDuration,
      @NonNull TextView txvMeditationTitle, @NonNull TextView txvName, @NonNull TextView txvNoData,
      @NonNull TextView txvTitle, @NonNull TextView txvToolBarTitle) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fllTimetopic = fllTimetopic;
    this.imvBack = imvBack;
    this.imvPlay = imvPlay;
    this.imvUserPhoto = imvUserPhoto;
    this.imvVideo = imvVideo;
    this.llForYouMain = llForYouMain;
    this.rcvTopicsDetail = rcvTopicsDetail;
    this.rltImage = rltImage;
    this.txvDuration = txvDuration;
    this.txvMeditationTitle = txvMeditationTitle;
    this.txvName = txvName;
    this.txvNoData = txvNoData;
    this.txvTitle = txvTitle;
    this.txvToolBarTitle = txvToolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeOrTopicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeOrTopicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params from
    // the parent while the decision to attach stays with the caller; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_time_or_topics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeOrTopicsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of this
    // block the code after it knows which view was missing; if, say, imvPlay and txvName are both
    // absent, imvPlay is reported because it is checked first.
    missingId: {
      id = R.id.bottomNav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw included view is not stored as a field.
      IncludeBottomNavigationBinding binding_bottomNav = IncludeBottomNavigationBinding.bind(bottomNav);

      id = R.id.fllTimetopic;
      FrameLayout fllTimetopic = ViewBindings.findChildViewById(rootView, id);
      if (fllTimetopic == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      // The lookup's result is assigned straight to CircleImageView, so a view of another type
      // under this id fails with ClassCastException here rather than being reported as missing.
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.imvVideo;
      ImageView imvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imvVideo == null) {
        break missingId;
      }

      // The root view itself plays the llForYouMain role, so it is taken by cast instead of a
      // child search, and no missing-view check is made for it.
      LinearLayout llForYouMain = (LinearLayout) rootView;

      id = R.id.rcvTopicsDetail;
      RecyclerView rcvTopicsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopicsDetail == null) {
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

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvToolBarTitle;
      TextView txvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolBarTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups succeed; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityTimeOrTopicsDetailBinding((LinearLayout) rootView, binding_bottomNav,
          fllTimetopic, imvBack, imvPlay, imvUserPhoto, imvVideo, llForYouMain, rcvTopicsDetail,
          rltImage, txvDuration, txvMeditationTitle, txvName, txvNoData, txvTitle, txvToolBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
