/*
 * Gives typed access to the activity_jornal layout: a FrameLayout container, an ImageView, a
 * CircleImageView and a title TextView, all under a LinearLayout root. Instances come only from
 * bind, called either directly or at the end of inflate. getRoot hands back the same root the
 * fields were found under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityJornalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be a FrameLayout or a
   * subclass; otherwise bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imvCalender;

  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final TextView txvTitle;

  private ActivityJornalBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imvCalender, @NonNull CircleImageView imvUserPhoto,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imvCalender = imvCalender;
    this.imvUserPhoto = imvUserPhoto;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJornalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJornalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView, and when it is false the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_jornal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJornalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imvCalender;
      ImageView imvCalender = ViewBindings.findChildViewById(rootView, id);
      if (imvCalender == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      // findChildViewById is generic, so the CircleImageView type is checked by the cast on
      // assignment; a null result, not a type mismatch, is what triggers the missing-view path.
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ActivityJornalBinding((LinearLayout) rootView, container, imvCalender,
          imvUserPhoto, txvTitle);
    }
    // Reached only through a break, when id holds the id of the first view not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
