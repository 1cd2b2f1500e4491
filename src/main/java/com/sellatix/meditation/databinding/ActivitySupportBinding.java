/*
 * Maps the activity_support layout to eight typed view fields plus its ConstraintLayout root.
 * inflate creates the tree detached, attaches it to the given parent when asked, and hands it to
 * bind; bind can also be called on a tree inflated elsewhere. bind searches for each id in the
 * order the fields are declared. It builds the holder only after every search succeeds, so each
 * view field in a returned holder refers to a view that was found.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmailUs;

  @NonNull
  public final Button btnHelpCenter;

  @NonNull
  public final ImageView imvBackSupport;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * view1 is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEmailUs,
      @NonNull Button btnHelpCenter, @NonNull ImageView imvBackSupport,
      @NonNull LinearLayout llSupport, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull View view1) {
    this.rootView = rootView;
    this.btnEmailUs = btnEmailUs;
    this.btnHelpCenter = btnHelpCenter;
    this.imvBackSupport = imvBackSupport;
    this.llSupport = llSupport;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // The two buttons come first, then the image, the layout, the three texts and view1. When
    // several ids are absent, only the first in this order is named in the exception.
    missingId: {
      id = R.id.btnEmailUs;
      Button btnEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUs == null) {
        break missingId;
      }

      id = R.id.btnHelpCenter;
      Button btnHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.imvBackSupport;
      ImageView imvBackSupport = ViewBindings.findChildViewById(rootView, id);
      if (imvBackSupport == null) {
        break missingId;
      }

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException,
      // even when all eight views were found.
      return new ActivitySupportBinding((ConstraintLayout) rootView, btnEmailUs, btnHelpCenter,
          imvBackSupport, llSupport, textView1, textView2, textView3, view1);
    }
    // Reports the id by its full resource name, for example one ending in ':id/btnHelpCenter'. It
    // throws NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
