/*
 * Binds the privacy policy screen: a WebView, a ProgressBar and an included toolbar that gets its
 * own nested binding. bind finds the three ids under the root in order and wraps the toolbar view
 * with LayoutToolbarBinding.bind. It returns an instance only when all three exist, and the root
 * must be a LinearLayoutCompat.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBarPrivacy;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final WebView webViewPrivacy;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBarPrivacy, @NonNull LayoutToolbarBinding toolbar,
      @NonNull WebView webViewPrivacy) {
    this.rootView = rootView;
    this.progressBarPrivacy = progressBarPrivacy;
    this.toolbar = toolbar;
    this.webViewPrivacy = webViewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_barPrivacy;
      ProgressBar progressBarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only LayoutToolbarBinding.bind needs its concrete type;
      // the null check comes first so a missing toolbar is reported by its own id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist; anything thrown inside it leaves this
      // method before the web view lookup.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.webViewPrivacy;
      WebView webViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacy == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((LinearLayoutCompat) rootView, progressBarPrivacy,
          binding_toolbar, webViewPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
