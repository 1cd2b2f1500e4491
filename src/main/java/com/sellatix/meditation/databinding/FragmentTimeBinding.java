/*
 * Binds the fragment_time layout, a LinearLayout holding the rcvTime list and the txvNoData text,
 * to typed fields. Inflation and binding run in order: inflate builds the view tree, then bind
 * looks up rcvTime and txvNoData by id under the root and returns a binding only when both are
 * found.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvTime;

  @NonNull
  public final TextView txvNoData;

  private FragmentTimeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvTime,
      @NonNull TextView txvNoData) {
    this.rootView = rootView;
    this.rcvTime = rcvTime;
    this.txvNoData = txvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached until a caller adds its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcvTime;
      RecyclerView rcvTime = ViewBindings.findChildViewById(rootView, id);
      if (rcvTime == null) {
        break missingId;
      }

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout,
      // even when both children were found.
      return new FragmentTimeBinding((LinearLayout) rootView, rcvTime, txvNoData);
    }
    // getResourceName turns the stored int id back into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
