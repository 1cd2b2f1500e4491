/*
 * Gives typed access to the newsletter notification layout: a CardView root with a LinearLayout
 * and three TextViews beneath it. An inflate overload builds the tree and passes the root to bind.
 * bind resolves the four ids in order and throws on the first one absent.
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

public final class NewsletterNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is typed as a TextView, so callers work with it through the TextView API and not as
   * a Button.
   */
  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private NewsletterNotificationBinding(@NonNull CardView rootView, @NonNull TextView btnOkay,
      @NonNull LinearLayout rl, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.rl = rl;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand returns a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsletterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root and not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.newsletter_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterNotificationBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept here so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btnOkay;
      TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed. The cast requires the inflated root to be a
      // CardView.
      return new NewsletterNotificationBinding((CardView) rootView, btnOkay, rl, textView1,
          textView2);
    }
    // Names the first missing view, e.g. "Missing required view with ID:
    // com.sellatix.meditation:id/btnOkay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
