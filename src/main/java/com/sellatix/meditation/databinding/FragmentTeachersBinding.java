/*
 * Gives typed access to the fragment_teachers layout: a LinearLayout root holding the rcvTeachers
 * list and the txvNoData text. Both inflate overloads inflate that layout and pass its root to
 * bind, which finds each child by id and builds the instance, or throws when one is missing.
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

public final class FragmentTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvTeachers;

  @NonNull
  public final TextView txvNoData;

  private FragmentTeachersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvTeachers, @NonNull TextView txvNoData) {
    this.rootView = rootView;
    this.rcvTeachers = rcvTeachers;
    this.txvNoData = txvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout's own root, which bind requires;
    // the parent, when given, still supplies layout params. Attaching is done by hand below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachersBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early on the first missing view keeps id at that view's id for the error
    // below.
    missingId: {
      id = R.id.rcvTeachers;
      RecyclerView rcvTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rcvTeachers == null) {
        break missingId;
      }

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      return new FragmentTeachersBinding((LinearLayout) rootView, rcvTeachers, txvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
