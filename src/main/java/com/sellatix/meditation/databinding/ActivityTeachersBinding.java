/*
 * Binds the activity_teachers layout, a LinearLayout root holding five looked-up views, among them
 * a FrameLayout container and a circular user image. inflate builds the tree, and bind looks up
 * the five ids in order. It throws with the resource name of the first one absent; otherwise it
 * returns a holder of typed fields.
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

public final class ActivityTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id fragment_container. The field name drops the underscore, but error reports use
   * the id's own spelling.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final LinearLayout llTeacherFirst;

  @NonNull
  public final TextView txvTitle;

  private ActivityTeachersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imvBack,
      @NonNull CircleImageView imvUserPhoto, @NonNull LinearLayout llTeacherFirst,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imvBack = imvBack;
    this.imvUserPhoto = imvUserPhoto;
    this.llTeacherFirst = llTeacherFirst;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, which the LinearLayout cast
    // in bind needs. Attaching then happens only when asked.
    View root = inflater.inflate(R.layout.activity_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is updated before every search, so after a break it holds the id that was not found. For
    // example, it holds fragment_container when the container is absent, and the other four are
    // skipped.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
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

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new ActivityTeachersBinding((LinearLayout) rootView, fragmentContainer, imvBack,
          imvUserPhoto, llTeacherFirst, txvTitle);
    }
    // In that case the message ends in ':id/fragment_container', the id's spelling rather than the
    // field's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
