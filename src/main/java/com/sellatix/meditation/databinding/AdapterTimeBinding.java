/*
 * Wraps the adapter_time layout, rooted in a RelativeLayout, as five typed views: an ImageView,
 * two TextViews and two containers. inflate produces the tree and delegates to bind, so both paths
 * fail the same way when a view is absent.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

/**
 * The constructor is private, so bind is the only way in, and every field is set once and is
 * non-null before the object is returned.
 */
public final class AdapterTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTime;

  @NonNull
  public final LinearLayoutCompat lnlFullWidth;

  @NonNull
  public final RelativeLayout rllTopicChip;

  @NonNull
  public final TextView txtTopicTitle;

  @NonNull
  public final TextView txvTitle;

  private AdapterTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvTime,
      @NonNull LinearLayoutCompat lnlFullWidth, @NonNull RelativeLayout rllTopicChip,
      @NonNull TextView txtTopicTitle, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvTime = imvTime;
    this.lnlFullWidth = lnlFullWidth;
    this.rllTopicChip = rllTopicChip;
    this.txtTopicTitle = txtTopicTitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so width and height set
    // on the root element are dropped until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so it returns the inflated root; a given parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.adapter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The five lookups run in a fixed order and stop at the first null, so only the earliest
    // missing view is reported: with imvTime present and lnlFullWidth absent, rllTopicChip and the
    // rest are never searched.
    missingId: {
      id = R.id.imvTime;
      ImageView imvTime = ViewBindings.findChildViewById(rootView, id);
      if (imvTime == null) {
        break missingId;
      }

      id = R.id.lnlFullWidth;
      LinearLayoutCompat lnlFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (lnlFullWidth == null) {
        break missingId;
      }

      id = R.id.rllTopicChip;
      RelativeLayout rllTopicChip = ViewBindings.findChildViewById(rootView, id);
      if (rllTopicChip == null) {
        break missingId;
      }

      id = R.id.txtTopicTitle;
      TextView txtTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicTitle == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      return new AdapterTimeBinding((RelativeLayout) rootView, imvTime, lnlFullWidth, rllTopicChip,
          txtTopicTitle, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
