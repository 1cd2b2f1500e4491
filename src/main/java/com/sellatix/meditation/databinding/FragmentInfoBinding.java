/*
 * Binds the three text views of the fragment_info layout to final fields under a RelativeLayout
 * root. Both inflate overloads inflate the layout and hand its root to bind. bind either finds
 * every child and builds the object, or throws a NullPointerException naming the first missing id.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txvAbout;

  @NonNull
  public final TextView txvDone;

  @NonNull
  public final TextView txvTitle;

  private FragmentInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView txvAbout,
      @NonNull TextView txvDone, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.txvAbout = txvAbout;
    this.txvDone = txvDone;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the passed parent only supplies
    // the root's layout params. Attaching is done on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The lookups run in the order txvAbout, txvDone, txvTitle. That order decides which id the
      // error reports when several views are absent.
      id = R.id.txvAbout;
      TextView txvAbout = ViewBindings.findChildViewById(rootView, id);
      if (txvAbout == null) {
        break missingId;
      }

      id = R.id.txvDone;
      TextView txvDone = ViewBindings.findChildViewById(rootView, id);
      if (txvDone == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentInfoBinding((RelativeLayout) rootView, txvAbout, txvDone, txvTitle);
    }
    // The id still holds the value set before the failed lookup, so the message names that view,
    // for example package:id/txvDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
