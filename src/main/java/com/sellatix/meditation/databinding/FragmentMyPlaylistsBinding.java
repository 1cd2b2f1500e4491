/*
 * Binds the four views of the fragment_my_playlists layout to final fields under a FrameLayout
 * root: a create button, a list, a swipe-to-refresh container and an empty-state label. The
 * inflate overloads inflate the layout and call bind. bind finds every required view before
 * constructing the object, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentMyPlaylistsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreateNewPlaylist;

  @NonNull
  public final RecyclerView rvDisplayPlayList;

  /**
   * This field is typed as the AndroidX SwipeRefreshLayout, so the view under this id must be of
   * that class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txvEmpty;

  private FragmentMyPlaylistsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCreateNewPlaylist, @NonNull RecyclerView rvDisplayPlayList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txvEmpty) {
    this.rootView = rootView;
    this.btnCreateNewPlaylist = btnCreateNewPlaylist;
    this.rvDisplayPlayList = rvDisplayPlayList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txvEmpty = txvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach is done by hand, so the inflater's
    // return value is always the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_my_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlaylistsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCreateNewPlaylist;
      Button btnCreateNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewPlaylist == null) {
        break missingId;
      }

      // Lookups run in the order button, list, refresh layout, label. That order fixes which id is
      // reported when more than one is absent.
      id = R.id.rvDisplayPlayList;
      RecyclerView rvDisplayPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplayPlayList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // findChildViewById searches all descendants, so the list may sit inside the refresh layout
      // and still be found by the earlier lookup.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txvEmpty;
      TextView txvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txvEmpty == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind receives a root of a different
      // type.
      return new FragmentMyPlaylistsBinding((FrameLayout) rootView, btnCreateNewPlaylist,
          rvDisplayPlayList, swipeRefreshLayout, txvEmpty);
    }
    // The message gives the resource name of the id left from the failed check, such as
    // package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
