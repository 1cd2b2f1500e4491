/*
 * Binds the six views of the fragment_likes layout to final fields under a FrameLayout root: two
 * lists, three labels and a plain view. Both inflate overloads inflate the layout and call bind.
 * bind looks up each id in a fixed order and builds the object only when every one is found.
 * Otherwise it throws a NullPointerException whose message gives the resource name of the first
 * missing id.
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

public final class FragmentLikesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name differs from its resource id: bind looks it up under R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPlaylistLike;

  @NonNull
  public final TextView tvNotLiked;

  @NonNull
  public final TextView tvPlaylistLiked;

  @NonNull
  public final TextView tvVideoYouLiked;

  /**
   * Typed only as View, so bind accepts any widget with this id.
   */
  @NonNull
  public final View viewBottom;

  private FragmentLikesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvPlaylistLike,
      @NonNull TextView tvNotLiked, @NonNull TextView tvPlaylistLiked,
      @NonNull TextView tvVideoYouLiked, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvPlaylistLike = rvPlaylistLike;
    this.tvNotLiked = tvNotLiked;
    this.tvPlaylistLiked = tvPlaylistLiked;
    this.tvVideoYouLiked = tvVideoYouLiked;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand if asked. attachToParent=true with a
    // null parent throws on the add.
    View root = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The lookup uses the underscore id recycler_view. Renaming the id in the layout without
      // changing this line makes every bind fail here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvPlaylistLike;
      RecyclerView rvPlaylistLike = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylistLike == null) {
        break missingId;
      }

      id = R.id.tvNotLiked;
      TextView tvNotLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLiked == null) {
        break missingId;
      }

      id = R.id.tvPlaylistLiked;
      TextView tvPlaylistLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistLiked == null) {
        break missingId;
      }

      id = R.id.tvVideoYouLiked;
      TextView tvVideoYouLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoYouLiked == null) {
        break missingId;
      }

      // Because the type is View, this lookup can fail only when the id is absent, never on a type
      // cast.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is handed a root of another type.
      return new FragmentLikesBinding((FrameLayout) rootView, recyclerView, rvPlaylistLike,
          tvNotLiked, tvPlaylistLiked, tvVideoYouLiked, viewBottom);
    }
    // Builds the message from the id of the first failed lookup, for example
    // package:id/tvNotLiked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
