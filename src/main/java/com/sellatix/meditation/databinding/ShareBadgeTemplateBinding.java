/*
 * Exposes the views of the badge share template: a RelativeLayout root holding a FrameLayout
 * container, six image views and two text views. bind resolves eight children by id and reuses the
 * root itself as badgeImageShare, so that field and getRoot() return the same object. Either
 * inflate overload ends in bind. A missing child aborts with a NullPointerException that carries
 * the child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView;

public final class ShareBadgeTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final RelativeLayout badgeImageShare;

  @NonNull
  public final ImageView confettiBackground;

  @NonNull
  public final ImageView imgAppLogoShare;

  @NonNull
  public final BlendColorImageView imgBadgeShare;

  @NonNull
  public final ImageView imgShadowShare;

  @NonNull
  public final ImageView shareImageTintLayer;

  @NonNull
  public final TextView tvBadgeNumberShare;

  @NonNull
  public final TextView tvShareText;

  private ShareBadgeTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout badgeContainer, @NonNull RelativeLayout badgeImageShare,
      @NonNull ImageView confettiBackground, @NonNull ImageView imgAppLogoShare,
      @NonNull BlendColorImageView imgBadgeShare, @NonNull ImageView imgShadowShare,
      @NonNull ImageView shareImageTintLayer, @NonNull TextView tvBadgeNumberShare,
      @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeImageShare = badgeImageShare;
    this.confettiBackground = confettiBackground;
    this.imgAppLogoShare = imgAppLogoShare;
    this.imgBadgeShare = imgBadgeShare;
    this.imgShadowShare = imgShadowShare;
    this.shareImageTintLayer = shareImageTintLayer;
    this.tvBadgeNumberShare = tvBadgeNumberShare;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBadgeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBadgeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, but attachToParent is applied afterward, so the
    // returned root is always the template's own RelativeLayout.
    View root = inflater.inflate(R.layout.share_badge_template, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBadgeTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor to the error code after this block, while id still
    // names the view just looked up. For example, if imgAppLogoShare and tvShareText are both
    // absent, the message names imgAppLogoShare, because it is checked first.
    missingId: {
      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // badgeImageShare is taken from the root itself rather than searched for. Its place in the
      // sequence therefore never changes which id is reported, and a non-RelativeLayout root fails
      // here with ClassCastException.
      RelativeLayout badgeImageShare = (RelativeLayout) rootView;

      id = R.id.confettiBackground;
      ImageView confettiBackground = ViewBindings.findChildViewById(rootView, id);
      if (confettiBackground == null) {
        break missingId;
      }

      id = R.id.imgAppLogoShare;
      ImageView imgAppLogoShare = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogoShare == null) {
        break missingId;
      }

      id = R.id.imgBadgeShare;
      // imgBadgeShare is assigned to the app's BlendColorImageView type from the generic lookup. A
      // plain ImageView at this id would fail the assignment with ClassCastException rather than
      // return null.
      BlendColorImageView imgBadgeShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeShare == null) {
        break missingId;
      }

      id = R.id.imgShadowShare;
      ImageView imgShadowShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShadowShare == null) {
        break missingId;
      }

      id = R.id.shareImageTintLayer;
      ImageView shareImageTintLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareImageTintLayer == null) {
        break missingId;
      }

      id = R.id.tvBadgeNumberShare;
      TextView tvBadgeNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumberShare == null) {
        break missingId;
      }

      id = R.id.tvShareText;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (five ImageViews,
      // two TextViews), so swapping two would still compile but bind the wrong views.
      return new ShareBadgeTemplateBinding((RelativeLayout) rootView, badgeContainer,
          badgeImageShare, confettiBackground, imgAppLogoShare, imgBadgeShare, imgShadowShare,
          shareImageTintLayer, tvBadgeNumberShare, tvShareText);
    }
    // The id from the failed lookup is resolved to its resource name and put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
