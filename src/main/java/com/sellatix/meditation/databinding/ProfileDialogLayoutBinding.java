/*
 * Collects the twelve child views of the profile_dialog_layout resource, whose root is a CardView,
 * into one object with a typed field each: four image views, four text views and four plain Views.
 * The inflate overloads build the view tree and then call bind, which finds each child by ID in
 * field order. bind calls the private constructor only when no child is missing. The same bind
 * call serves an already inflated tree and fails on the first absent ID.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ProfileDialogLayoutBinding implements ViewBinding {
  /**
   * The CardView root; unlike the children it is never looked up, only cast from the view given to
   * bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGallery;

  /**
   * Typed only as View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view7;

  private ProfileDialogLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView ivCancel,
      @NonNull TextView textView4, @NonNull TextView tvCamera, @NonNull TextView tvDelete,
      @NonNull TextView tvGallery, @NonNull View view1, @NonNull View view2, @NonNull View view4,
      @NonNull View view7) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivCancel = ivCancel;
    this.textView4 = textView4;
    this.tvCamera = tvCamera;
    this.tvDelete = tvDelete;
    this.tvGallery = tvGallery;
    this.view1 = view1;
    this.view2 = view2;
    this.view4 = view4;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false; the result stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root equal to the CardView itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Twelve sequential lookups; the break on the first null leaves id at that view's ID, so for a
    // missing tvCamera the text reads Missing required view with ID: followed by
    // package:id/tvCamera.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // All twelve lookups succeeded here; the cast raises ClassCastException if the inflated root
      // is not a CardView.
      return new ProfileDialogLayoutBinding((CardView) rootView, imageView2, imageView3, imageView4,
          ivCancel, textView4, tvCamera, tvDelete, tvGallery, view1, view2, view4, view7);
    }
    // Only runs after a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
