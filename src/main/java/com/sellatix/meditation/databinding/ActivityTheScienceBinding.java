/*
 * Gives typed access to the science screen's progress bar and web view, reached through inflate or
 * bind. inflate builds the tree from the layout resource and hands its root to bind, which looks
 * up both children by id and throws if either is missing.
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

public final class ActivityTheScienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarTheScience;

  @NonNull
  public final WebView webViewTheScience;

  private ActivityTheScienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarTheScience, @NonNull WebView webViewTheScience) {
    this.rootView = rootView;
    this.progressBarTheScience = progressBarTheScience;
    this.webViewTheScience = webViewTheScience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only supplies layout params, and
    // the view is added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_the_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheScienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, so if both views are missing the progress bar's id is the one
    // reported.
    missingId: {
      id = R.id.progress_barTheScience;
      ProgressBar progressBarTheScience = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTheScience == null) {
        break missingId;
      }

      id = R.id.webViewTheScience;
      WebView webViewTheScience = ViewBindings.findChildViewById(rootView, id);
      if (webViewTheScience == null) {
        break missingId;
      }

      return new ActivityTheScienceBinding((ConstraintLayout) rootView, progressBarTheScience,
          webViewTheScience);
    }
    // Resolves the numeric id of the failed lookup to its resource name, such as
    // com.sellatix.meditation:id/webViewTheScience, so the thrown message names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
