/*
 * Connects the activity_teacher_detail layout to fourteen typed members, one of which is a nested
 * bottom navigation binding. inflate creates the tree detached, attaches it when asked, and hands
 * it to bind. bind checks the ids one at a time in field order and wraps the bottomNav include in
 * its own binding. It returns a holder once all fourteen are found; the first absent id ends the
 * checks and is reported by name.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTeacherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested holder for the included bottom navigation; that layout's own views are reached through
   * this field.
   */
  @NonNull
  public final IncludeBottomNavigationBinding bottomNav;

  @NonNull
  public final CardView cvTeacherFirst;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvInfo;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvTeacher;

  /**
   * Typed as CircleImageView, an ImageView subclass from the de.hdodenhof library, so the lookup
   * below is typed the same way.
   */
  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final LinearLayout llTeacherFirst;

  @NonNull
  public final RecyclerView rcvTopicsDetail;

  @NonNull
  public final RelativeLayout rltImage;

  @NonNull
  public final TextView txvBook;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvNoData;

  @NonNull
  public final TextView txvTitle;

  /**
   * The constructor is private, so holders come only from bind, which passes in views already
   * checked to be present.
   */
  private ActivityTeacherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBottomNavigationBinding bottomNav, @NonNull CardView cvTeacherFirst,
      @NonNull ImageView imvBack, @NonNull ImageView imvInfo, @NonNull ImageView imvPlay,
      @NonNull ImageView imvTeacher, @NonNull CircleImageView imvUserPhoto,
      @NonNull LinearLayout llTeacherFirst, @NonNull RecyclerView rcvTopicsDetail,
      @NonNull RelativeLayout rltImage, @NonNull TextView txvBook, @NonNull TextView txvName,
      @NonNull TextView txvNoData, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.cvTeacherFirst = cvTeacherFirst;
    this.imvBack = imvBack;
    this.imvInfo = imvInfo;
    this.imvPlay = imvPlay;
    this.imvTeacher = imvTeacher;
    this.imvUserPhoto = imvUserPhoto;
    this.llTeacherFirst = llTeacherFirst;
    this.rcvTopicsDetail = rcvTopicsDetail;
    this.rltImage = rltImage;
    this.txvBook = txvBook;
    this.txvName = txvName;
    this.txvNoData = txvNoData;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind needs for
    // its cast. A true attachToParent is then handled by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The fourteen lookups run in field order. For example, if both imvPlay and txvTitle are
    // absent, the block is left at imvPlay with id set to it, and txvTitle is never searched.
    missingId: {
      id = R.id.bottomNav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The include becomes its binding right after it is found and before cvTeacherFirst is
      // checked, so anything this call throws surfaces before any later id is tried.
      IncludeBottomNavigationBinding binding_bottomNav = IncludeBottomNavigationBinding.bind(bottomNav);

      id = R.id.cvTeacherFirst;
      CardView cvTeacherFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvTeacherFirst == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvInfo;
      ImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvInfo == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvTeacher;
      ImageView imvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imvTeacher == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.llTeacherFirst;
      LinearLayout llTeacherFirst = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherFirst == null) {
        break missingId;
      }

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

      id = R.id.txvBook;
      TextView txvBook = ViewBindings.findChildViewById(rootView, id);
      if (txvBook == null) {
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

      // The root is cast to LinearLayout, and the constructor then stores each found view; the
      // fields are final, so they keep these views for the holder's life.
      return new ActivityTeacherDetailBinding((LinearLayout) rootView, binding_bottomNav,
          cvTeacherFirst, imvBack, imvInfo, imvPlay, imvTeacher, imvUserPhoto, llTeacherFirst,
          rcvTopicsDetail, rltImage, txvBook, txvName, txvNoData, txvTitle);
    }
    // For example, if rcvTopicsDetail is absent, the message ends in ':id/rcvTopicsDetail'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
