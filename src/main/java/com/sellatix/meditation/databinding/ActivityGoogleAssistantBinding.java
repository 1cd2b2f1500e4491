/*
 * Binds the activity_google_assistant layout, a LinearLayout root holding three TextViews, into
 * one object whose fields are set once and never reassigned. inflate builds the view tree and
 * delegates to bind, and bind is the only place that checks the views and calls the private
 * constructor.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityGoogleAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvMeditationTitle;

  @NonNull
  public final TextView txvMeditationTitleSay;

  private ActivityGoogleAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvCancel, @NonNull TextView txvMeditationTitle,
      @NonNull TextView txvMeditationTitleSay) {
    this.rootView = rootView;
    this.txvCancel = txvCancel;
    this.txvMeditationTitle = txvMeditationTitle;
    this.txvMeditationTitleSay = txvMeditationTitleSay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and its layout attributes get no
   * container to become layout params; the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_google_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAssistantBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failure a single exit: any null lookup breaks out to the code after
    // it, which turns the failing id into its resource name for the NullPointerException message.
    // For example, if only txvMeditationTitleSay is absent, the message names that id.
    missingId: {
      id = R.id.txvCancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvMeditationTitle;
      TextView txvMeditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMeditationTitle == null) {
        break missingId;
      }

      id = R.id.txvMeditationTitleSay;
      TextView txvMeditationTitleSay = ViewBindings.findChildViewById(rootView, id);
      if (txvMeditationTitleSay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than a NullPointerException.
      return new ActivityGoogleAssistantBinding((LinearLayout) rootView, txvCancel,
          txvMeditationTitle, txvMeditationTitleSay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
