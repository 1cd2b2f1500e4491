/*
 * Wraps the fragment_topics layout, whose LinearLayout root contains the rcvTopics list and the
 * txvNoData text, in an object with one final field per view. inflate creates the views and
 * delegates to bind, which resolves the two children by id in a fixed order; all fields are set
 * once in the private constructor and never change.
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

public final class FragmentTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvTopics;

  @NonNull
  public final TextView txvNoData;

  private FragmentTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvTopics, @NonNull TextView txvNoData) {
    this.rootView = rootView;
    this.rcvTopics = rcvTopics;
    this.txvNoData = txvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here, not the parent, because attachToRoot is false; addView
    // then attaches it only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcvTopics is checked before txvNoData, so if both are absent the error names rcvTopics.
      id = R.id.rcvTopics;
      RecyclerView rcvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopics == null) {
        break missingId;
      }

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      return new FragmentTopicsBinding((LinearLayout) rootView, rcvTopics, txvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
