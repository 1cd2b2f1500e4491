/*
 * Binds the bottomshee_share layout, a CardView root with imvFacebook, imvInstagram and imvMore
 * image views and a txvStatCancel text view, to typed fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the four children by id in a fixed order and
 * either constructs the instance or throws naming the first missing view.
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

public final class BottomsheeShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imvFacebook;

  @NonNull
  public final ImageView imvInstagram;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final TextView txvStatCancel;

  private BottomsheeShareBinding(@NonNull CardView rootView, @NonNull ImageView imvFacebook,
      @NonNull ImageView imvInstagram, @NonNull ImageView imvMore, @NonNull TextView txvStatCancel) {
    this.rootView = rootView;
    this.imvFacebook = imvFacebook;
    this.imvInstagram = imvInstagram;
    this.imvMore = imvMore;
    this.txvStatCancel = txvStatCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the caller must place getRoot() in a view tree
   * itself.
   */
  @NonNull
  public static BottomsheeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root instead of parent, as bind's cast
    // requires. parent only provides layout params.
    View root = inflater.inflate(R.layout.bottomshee_share, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheeShareBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // Children are resolved as imvFacebook, imvInstagram, imvMore, then txvStatCancel. If imvMore
    // is absent, the first two succeed, id holds R.id.imvMore, and txvStatCancel is never looked
    // up.
    missingId: {
      id = R.id.imvFacebook;
      ImageView imvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imvFacebook == null) {
        break missingId;
      }

      id = R.id.imvInstagram;
      ImageView imvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imvInstagram == null) {
        break missingId;
      }

      id = R.id.imvMore;
      ImageView imvMore = ViewBindings.findChildViewById(rootView, id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.txvStatCancel;
      TextView txvStatCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvStatCancel == null) {
        break missingId;
      }

      // Casting to CardView makes a root of any other type throw ClassCastException.
      return new BottomsheeShareBinding((CardView) rootView, imvFacebook, imvInstagram, imvMore,
          txvStatCancel);
    }
    // Reached only after a break. The id still stored in id becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
