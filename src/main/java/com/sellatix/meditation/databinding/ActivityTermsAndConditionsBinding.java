/*
 * Wraps the terms-and-conditions layout so its progress bar, nested toolbar binding and web view
 * can be reached as typed fields instead of repeated id lookups. inflate builds the view tree and
 * hands its root to bind, or callers pass an existing tree to bind directly; bind resolves every
 * required child and throws at the first one absent.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBarPrivacy;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webViewTermsOfUse;

  private ActivityTermsAndConditionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBarPrivacy, @NonNull LayoutToolbarBinding toolbar,
      @NonNull WebView webViewTermsOfUse) {
    this.rootView = rootView;
    this.progressBarPrivacy = progressBarPrivacy;
    this.toolbar = toolbar;
    this.webViewTermsOfUse = webViewTermsOfUse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.progress_barPrivacy;
      ProgressBar progressBarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar view is handed to LayoutToolbarBinding.bind and only that nested
      // binding is kept as a field, not the raw view.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.webViewTermsOfUse;
      WebView webViewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (webViewTermsOfUse == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityTermsAndConditionsBinding((LinearLayoutCompat) rootView,
          progressBarPrivacy, binding_toolbar, webViewTermsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
