/*
 * Turns the adapter_teachers layout into typed references: inflate builds the view tree and passes
 * its root to bind, which looks up one ImageView and one TextView under that root and throws if
 * either is absent. An instance holds only those two views and the root.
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

public final class AdapterTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTeachers;

  @NonNull
  public final TextView txvName;

  private AdapterTeachersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTeachers,
      @NonNull TextView txvName) {
    this.rootView = rootView;
    this.imvTeachers = imvTeachers;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.adapter_teachers, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeachersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imvTeachers;
      ImageView imvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (imvTeachers == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new AdapterTeachersBinding((LinearLayout) rootView, imvTeachers, txvName);
    }
    // If txvName is missing, id still holds R.id.txvName, so the message names that view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
