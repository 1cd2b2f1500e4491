/*
 * Binds R.layout.custom_dialog_download_cancel, a CardView with four TextViews and one
 * LinearLayout, each exposed as a non-null final field. bind checks the five ids in order and
 * returns the binding only if every one resolves; otherwise it throws a NullPointerException with
 * the first missing resource name. The inflate overloads feed freshly inflated trees into bind.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class CustomDialogDownloadCancelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancelDownload;

  @NonNull
  public final TextView btnNeverMind;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind constructs instances, so every field is a view already found under the root.
   */
  private CustomDialogDownloadCancelBinding(@NonNull CardView rootView,
      @NonNull TextView btnCancelDownload, @NonNull TextView btnNeverMind, @NonNull LinearLayout rl,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnCancelDownload = btnCancelDownload;
    this.btnNeverMind = btnNeverMind;
    this.rl = rl;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDownloadCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDownloadCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value on the CardView root; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_download_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDownloadCancelBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnCancelDownload;
      TextView btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDownload == null) {
        break missingId;
      }

      id = R.id.btnNeverMind;
      TextView btnNeverMind = ViewBindings.findChildViewById(rootView, id);
      if (btnNeverMind == null) {
        break missingId;
      }

      // Held as a LinearLayout here, so a view of a different class under this id fails the
      // assignment with ClassCastException instead of breaking out.
      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a CardView for this cast to pass.
      return new CustomDialogDownloadCancelBinding((CardView) rootView, btnCancelDownload,
          btnNeverMind, rl, textView1, textView2);
    }
    // id keeps the value of the failed lookup: if only textView2 is absent, the four earlier
    // lookups pass and textView2's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
