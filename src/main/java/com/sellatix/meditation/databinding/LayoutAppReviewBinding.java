/*
 * Binds the layout_app_review layout: a ConstraintLayout root with an image, a message and two
 * user-name TextViews. bind looks up imageView7, tvxUserName, txvMessage and txvUserName in that
 * order under the root and passes them to the private constructor, so a binding exists only when
 * all four are present.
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

public final class LayoutAppReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  /**
   * tvxUserName and txvUserName are separate fields bound to separate ids; both must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final TextView tvxUserName;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvUserName;

  private LayoutAppReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull TextView tvxUserName, @NonNull TextView txvMessage,
      @NonNull TextView txvUserName) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.tvxUserName = tvxUserName;
    this.txvMessage = txvMessage;
    this.txvUserName = txvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ConstraintLayout root that bind
    // casts; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id; for example, if only
    // txvMessage is absent, imageView7 and tvxUserName are found and the error names txvMessage.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.tvxUserName;
      TextView tvxUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvxUserName == null) {
        break missingId;
      }

      id = R.id.txvMessage;
      TextView txvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txvUserName;
      TextView txvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txvUserName == null) {
        break missingId;
      }

      return new LayoutAppReviewBinding((ConstraintLayout) rootView, imageView7, tvxUserName,
          txvMessage, txvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
