/*
 * Binds the activity_faqactivity layout, exposing its ProgressBar and WebView under a
 * ConstraintLayout root. inflate loads the layout and delegates to bind. bind checks both
 * descendants, throws an exception naming the first one that is absent, and otherwise builds the
 * holder.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityFaqactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarFAQ;

  @NonNull
  public final WebView webViewFAQ;

  private ActivityFaqactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarFAQ, @NonNull WebView webViewFAQ) {
    this.rootView = rootView;
    this.progressBarFAQ = progressBarFAQ;
    this.webViewFAQ = webViewFAQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_faqactivity, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The XML id progress_barFAQ differs from the field name progressBarFAQ. It is checked
      // first, so when both children are missing the message names it rather than webViewFAQ.
      id = R.id.progress_barFAQ;
      ProgressBar progressBarFAQ = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFAQ == null) {
        break missingId;
      }

      id = R.id.webViewFAQ;
      WebView webViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (webViewFAQ == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFaqactivityBinding((ConstraintLayout) rootView, progressBarFAQ,
          webViewFAQ);
    }
    // getResourceName turns the failed numeric id into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
