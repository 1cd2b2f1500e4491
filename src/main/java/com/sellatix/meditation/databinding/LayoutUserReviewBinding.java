/*
 * Gives typed access to the user-review layout: a ConstraintLayout root, one ImageView and three
 * TextViews. bind takes the root itself as cnlMain, then looks up the remaining ids in order and
 * throws on the first one missing. Both inflate overloads end in bind.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class LayoutUserReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cnlMain;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvUserName;

  private LayoutUserReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cnlMain, @NonNull ImageView imageView8,
      @NonNull TextView txvMessage, @NonNull TextView txvTitle, @NonNull TextView txvUserName) {
    this.rootView = rootView;
    this.cnlMain = cnlMain;
    this.imageView8 = imageView8;
    this.txvMessage = txvMessage;
    this.txvTitle = txvTitle;
    this.txvUserName = txvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. If attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserReviewBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so id is always set when the code after the block
    // reads it.
    int id;
    missingId: {
      // cnlMain is the root itself, taken by a cast because findChildViewById never matches the
      // root. If the root is not a ConstraintLayout, this throws ClassCastException before any id
      // is checked.
      ConstraintLayout cnlMain = (ConstraintLayout) rootView;

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.txvMessage;
      TextView txvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvUserName;
      TextView txvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txvUserName == null) {
        break missingId;
      }

      // getRoot and cnlMain return the same object.
      return new LayoutUserReviewBinding((ConstraintLayout) rootView, cnlMain, imageView8,
          txvMessage, txvTitle, txvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
