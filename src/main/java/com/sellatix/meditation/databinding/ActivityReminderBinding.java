/*
 * Binds the activity_reminder layout: two ImageViews and a RecyclerView found under a LinearLayout
 * root, each stored in a final public field. inflate creates the view tree and calls bind. bind
 * alone calls the private constructor, and only after confirming that every view exists.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView rcvReminder;

  private ActivityReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAdd,
      @NonNull ImageView imvBack, @NonNull RecyclerView rcvReminder) {
    this.rootView = rootView;
    this.imvAdd = imvAdd;
    this.imvBack = imvBack;
    this.rcvReminder = rcvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added with parent.addView.
   * Passing a parent with false still lets the inflater build the root's layout params from the
   * parent without attaching it.
   */
  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run as imvAdd, imvBack, then rcvReminder. If both image views were
    // missing, only imvAdd would be named in the exception, because the break happens at the first
    // null.
    missingId: {
      id = R.id.imvAdd;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.rcvReminder;
      RecyclerView rcvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcvReminder == null) {
        break missingId;
      }

      return new ActivityReminderBinding((LinearLayout) rootView, imvAdd, imvBack, rcvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
