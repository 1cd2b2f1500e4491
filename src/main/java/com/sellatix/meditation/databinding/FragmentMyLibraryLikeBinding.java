/*
 * Binds a list and an empty-state label from the fragment_my_library_like layout under a
 * FrameLayout root. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the two ids in order and builds the object when both exist. Otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentMyLibraryLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is found under the resource id recycler_viewLike, which is spelled differently from
   * the field.
   */
  @NonNull
  public final RecyclerView recyclerViewLike;

  @NonNull
  public final TextView txvEmpty;

  private FragmentMyLibraryLikeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewLike, @NonNull TextView txvEmpty) {
    this.rootView = rootView;
    this.recyclerViewLike = recyclerViewLike;
    this.txvEmpty = txvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLibraryLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLibraryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the following branch add the root. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_library_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLibraryLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if the list and txvEmpty are both absent, the error reports
      // recycler_viewLike.
      id = R.id.recycler_viewLike;
      RecyclerView recyclerViewLike = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLike == null) {
        break missingId;
      }

      id = R.id.txvEmpty;
      TextView txvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txvEmpty == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new FragmentMyLibraryLikeBinding((FrameLayout) rootView, recyclerViewLike, txvEmpty);
    }
    // Converts the failed id to its full resource name, such as package:id/txvEmpty, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
