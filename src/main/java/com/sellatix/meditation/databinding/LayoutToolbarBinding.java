/*
 * Gives typed access to the toolbar layout: a RelativeLayout root with four image views and a
 * title TextView beneath it. An inflate overload feeds the inflated root to bind, which looks up
 * the child ids in order and throws on the first one missing. rllToolbar is not looked up: it is
 * the root itself, so rllToolbar and getRoot always return the same view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDimondShape;

  @NonNull
  public final ImageView imvTitle;

  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final RelativeLayout rllToolbar;

  @NonNull
  public final TextView txvToolbarTitle;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvDimondShape, @NonNull ImageView imvTitle,
      @NonNull CircleImageView imvUserPhoto, @NonNull RelativeLayout rllToolbar,
      @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvDimondShape = imvDimondShape;
    this.imvTitle = imvTitle;
    this.imvUserPhoto = imvUserPhoto;
    this.rllToolbar = rllToolbar;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root and not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the message after the block names the first view in this
    // order that was absent.
    int id;
    missingId: {
      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvDimondShape;
      ImageView imvDimondShape = ViewBindings.findChildViewById(rootView, id);
      if (imvDimondShape == null) {
        break missingId;
      }

      id = R.id.imvTitle;
      ImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvTitle == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and would never match the root's own id, so
      // the root is reused through a cast. No id is set for this step, so it cannot take the
      // missing-view path.
      RelativeLayout rllToolbar = (RelativeLayout) rootView;

      id = R.id.txvToolbarTitle;
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rllToolbar.
      return new LayoutToolbarBinding((RelativeLayout) rootView, imvBack, imvDimondShape, imvTitle,
          imvUserPhoto, rllToolbar, txvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
