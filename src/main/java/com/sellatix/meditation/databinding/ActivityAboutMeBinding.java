/*
 * Wraps the view tree of R.layout.activity_about_me, exposing its back image, two LinearLayout
 * rows and two TextViews as non-null fields. inflate inflates the layout without attaching and
 * passes the root to bind. bind looks up the five ids in order and builds the object only when
 * every one is found; getRoot returns the LinearLayout it was given.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout lnlBirthday;

  @NonNull
  public final LinearLayout lnlName;

  @NonNull
  public final TextView txvBirthday;

  @NonNull
  public final TextView txvName;

  private ActivityAboutMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack,
      @NonNull LinearLayout lnlBirthday, @NonNull LinearLayout lnlName,
      @NonNull TextView txvBirthday, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.lnlBirthday = lnlBirthday;
    this.lnlName = lnlName;
    this.txvBirthday = txvBirthday;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives it rather than
    // parent; attaching is done by hand just after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to the failed lookup, skipping the
    // constructor. With imvBack present but lnlBirthday absent, the error names lnlBirthday and
    // txvName is never searched.
    missingId: {
      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.lnlBirthday;
      LinearLayout lnlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lnlBirthday == null) {
        break missingId;
      }

      id = R.id.lnlName;
      LinearLayout lnlName = ViewBindings.findChildViewById(rootView, id);
      if (lnlName == null) {
        break missingId;
      }

      id = R.id.txvBirthday;
      TextView txvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txvBirthday == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      return new ActivityAboutMeBinding((LinearLayout) rootView, imvBack, lnlBirthday, lnlName,
          txvBirthday, txvName);
    }
    // The integer id is turned into its full resource name so the message reads by name, e.g.
    // com.sellatix.meditation:id/txvName, rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
