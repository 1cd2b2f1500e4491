/*
 * Binds R.layout.cropimage, whose root is a RelativeLayout, by looking up four required children
 * and handing them to a private constructor that stores them as final fields: two ImageViews, a
 * CropImageView and an inner RelativeLayout. Inflating goes through bind, so a binding exists only
 * when all four ids resolve; a missing one ends in a NullPointerException that names it.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;
import com.sellatix.meditation.lib.croplib.CropImageView;

public final class CropimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discard;

  @NonNull
  public final CropImageView image;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ImageView save;

  private CropimageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView discard,
      @NonNull CropImageView image, @NonNull RelativeLayout rlMain, @NonNull ImageView save) {
    this.rootView = rootView;
    this.discard = discard;
    this.image = image;
    this.rlMain = rlMain;
    this.save = save;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root is always the inflated
    // RelativeLayout and never parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cropimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropimageBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.discard;
      ImageView discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new CropimageBinding((RelativeLayout) rootView, discard, image, rlMain, save);
    }
    // Runs only after a break, with id left at the failed lookup: if discard is found but image is
    // not, id is R.id.image and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
