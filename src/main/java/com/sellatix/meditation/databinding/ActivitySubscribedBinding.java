/*
 * Binds the activity_subscribed layout. inflate builds the tree and passes its root to bind, which
 * finds a back image and three text views by id, in the order they are declared. It wraps them
 * with the LinearLayout root in a holder. A lookup that finds nothing ends the search at once and
 * throws with that id's resource name.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivitySubscribedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView txvPlan;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvWebSubscriber;

  private ActivitySubscribedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack,
      @NonNull TextView txvPlan, @NonNull TextView txvPrice, @NonNull TextView txvWebSubscriber) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.txvPlan = txvPlan;
    this.txvPrice = txvPrice;
    this.txvWebSubscriber = txvWebSubscriber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the layout parameters here. Adding the root to it is
    // done separately, so the root is attached only when asked.
    View root = inflater.inflate(R.layout.activity_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still names the
    // view that was not found. For example, if txvPrice is absent, id stays at txvPrice and
    // txvWebSubscriber is never searched.
    missingId: {
      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.txvPlan;
      TextView txvPlan = ViewBindings.findChildViewById(rootView, id);
      if (txvPlan == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvWebSubscriber;
      TextView txvWebSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (txvWebSubscriber == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new ActivitySubscribedBinding((LinearLayout) rootView, imvBack, txvPlan, txvPrice,
          txvWebSubscriber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
