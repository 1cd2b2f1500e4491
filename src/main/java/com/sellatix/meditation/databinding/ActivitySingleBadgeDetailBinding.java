/*
 * Wraps an inflated badge-detail screen whose root is a ConstraintLayout and exposes 13 of its
 * child views as final fields. The inflate overloads inflate R.layout.activity_single_badge_detail
 * and pass the root to bind; bind also works on a tree built elsewhere. bind resolves every child
 * before it calls the private constructor, and it throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView;

/**
 * View binding for R.layout.activity_single_badge_detail
 */
public final class ActivitySingleBadgeDetailBinding implements ViewBinding {
  /**
   * Outer root passed to bind and returned by getRoot; it is separate from the nested topBar
   * field, even though both share the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FrameLayout btnShareContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailPageBackSection;

  @NonNull
  public final ImageView imageTintLayerDetailPage;

  /**
   * Declared as BlendColorImageView, so the view with this id must be that class or a subclass;
   * anything else makes bind throw ClassCastException.
   */
  @NonNull
  public final BlendColorImageView imgBadgeShape;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvBadgeDate;

  @NonNull
  public final TextView tvBadgeDescription;

  @NonNull
  public final TextView tvBadgeNumber;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only entry point, and bind has already checked every reference against
   * null before it gets here.
   */
  private ActivitySingleBadgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnShare,
      @NonNull FrameLayout btnShareContainer, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout detailPageBackSection, @NonNull ImageView imageTintLayerDetailPage,
      @NonNull BlendColorImageView imgBadgeShape, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvBadgeDate, @NonNull TextView tvBadgeDescription,
      @NonNull TextView tvBadgeNumber, @NonNull TextView tvBadgeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.btnShareContainer = btnShareContainer;
    this.contentLayout = contentLayout;
    this.detailPageBackSection = detailPageBackSection;
    this.imageTintLayerDetailPage = imageTintLayerDetailPage;
    this.imgBadgeShape = imgBadgeShape;
    this.topBar = topBar;
    this.tvBadgeDate = tvBadgeDate;
    this.tvBadgeDescription = tvBadgeDescription;
    this.tvBadgeNumber = tvBadgeNumber;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params on the XML root are not resolved against a container.
   */
  @NonNull
  public static ActivitySingleBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivitySingleBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root, which bind requires, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_single_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBadgeDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so that, after a break, the code below the block can report
    // which view was missing.
    int id;
    // Lookups stop at the first miss. If btnShare and tvTitle are both absent, the break fires at
    // btnShare, only that name is reported, and tvTitle is never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareContainer;
      FrameLayout btnShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnShareContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailPageBackSection;
      LinearLayout detailPageBackSection = ViewBindings.findChildViewById(rootView, id);
      if (detailPageBackSection == null) {
        break missingId;
      }

      id = R.id.imageTintLayerDetailPage;
      ImageView imageTintLayerDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (imageTintLayerDetailPage == null) {
        break missingId;
      }

      id = R.id.imgBadgeShape;
      BlendColorImageView imgBadgeShape = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeShape == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBadgeDate;
      TextView tvBadgeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDate == null) {
        break missingId;
      }

      id = R.id.tvBadgeDescription;
      TextView tvBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDescription == null) {
        break missingId;
      }

      id = R.id.tvBadgeNumber;
      TextView tvBadgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumber == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivitySingleBadgeDetailBinding((ConstraintLayout) rootView, btnBack, btnShare,
          btnShareContainer, contentLayout, detailPageBackSection, imageTintLayerDetailPage,
          imgBadgeShape, topBar, tvBadgeDate, tvBadgeDescription, tvBadgeNumber, tvBadgeTitle,
          tvTitle);
    }
    // Turns the failed numeric id into its package:id/entry name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
