/*
 * Wraps R.layout.activity_badge_detail: a LinearLayout root holding a back-section layout, a
 * RecyclerView, two TextViews and a back ImageView, each reachable as a typed non-null field.
 * inflate builds the tree and defers to bind. bind looks up the five ids in order and builds the
 * binding only when all of them exist; getRoot returns the root it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityBadgeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarBackSection;

  @NonNull
  public final RecyclerView badgeDetailRecyclerView;

  @NonNull
  public final TextView badgePageTitle;

  @NonNull
  public final TextView badgePageTitleDescription;

  @NonNull
  public final ImageView imvBack;

  /**
   * Only bind calls this, after checking each argument for null, and it does nothing but store the
   * references.
   */
  private ActivityBadgeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarBackSection, @NonNull RecyclerView badgeDetailRecyclerView,
      @NonNull TextView badgePageTitle, @NonNull TextView badgePageTitleDescription,
      @NonNull ImageView imvBack) {
    this.rootView = rootView;
    this.appBarBackSection = appBarBackSection;
    this.badgeDetailRecyclerView = badgeDetailRecyclerView;
    this.badgePageTitle = badgePageTitle;
    this.badgePageTitleDescription = badgePageTitleDescription;
    this.imvBack = imvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the result is the layout root, not
    // parent. A non-null parent still shapes the root's layout params, and addView below does the
    // attaching, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_badge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id set to the
    // failed lookup. The RecyclerView lookup runs second, so its absence is the one reported
    // unless appBarBackSection is missing too.
    missingId: {
      id = R.id.appBarBackSection;
      LinearLayout appBarBackSection = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackSection == null) {
        break missingId;
      }

      id = R.id.badgeDetailRecyclerView;
      RecyclerView badgeDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.badgePageTitle;
      TextView badgePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgePageTitle == null) {
        break missingId;
      }

      id = R.id.badgePageTitleDescription;
      TextView badgePageTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgePageTitleDescription == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five views are found, so a root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ActivityBadgeDetailBinding((LinearLayout) rootView, appBarBackSection,
          badgeDetailRecyclerView, badgePageTitle, badgePageTitleDescription, imvBack);
    }
    // Converts the id to its resource name, e.g. com.sellatix.meditation:id/imvBack, so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
