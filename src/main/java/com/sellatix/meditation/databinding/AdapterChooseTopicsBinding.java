/*
 * Wraps the adapter_choose_topics layout, giving typed access to an ImageView, a RelativeLayout
 * and two TextViews under a LinearLayout root. Both inflate overloads end in bind, which checks
 * the four children in order and either returns a binding or throws a NullPointerException naming
 * the first missing id. A binding belongs to one inflated tree, so each newly inflated tree needs
 * its own inflate or bind call.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class AdapterChooseTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTopics;

  @NonNull
  public final RelativeLayout rltNumber;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txvTitle;

  private AdapterChooseTopicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTopics,
      @NonNull RelativeLayout rltNumber, @NonNull TextView txtNumber, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvTopics = imvTopics;
    this.rltNumber = rltNumber;
    this.txtNumber = txtNumber;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false lets the parent supply layout params while the returned root
    // stays detached, for a container that adds the view itself. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_choose_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseTopicsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. With both imvTopics and txvTitle
      // missing, id still holds R.id.imvTopics at the break.
      id = R.id.imvTopics;
      ImageView imvTopics = ViewBindings.findChildViewById(rootView, id);
      if (imvTopics == null) {
        break missingId;
      }

      id = R.id.rltNumber;
      RelativeLayout rltNumber = ViewBindings.findChildViewById(rootView, id);
      if (rltNumber == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout. bind must
      // therefore receive the layout's root, not one of its children.
      return new AdapterChooseTopicsBinding((LinearLayout) rootView, imvTopics, rltNumber,
          txtNumber, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
