/*
 * Gives typed access to the fragment_playlist layout: a Button, an EditText, two nested
 * LinearLayouts, a RecyclerView and two TextViews under a LinearLayout root. inflate creates the
 * tree, adds it to a parent when asked, then calls bind. bind finds each view by id and builds the
 * binding only if all seven exist.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * Shares the LinearLayout type with llCreatePlaylist and llSavePlaylist, but this one is the
   * layout root and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewPlaylist;

  @NonNull
  public final EditText edtPlaylistName;

  @NonNull
  public final LinearLayout llCreatePlaylist;

  @NonNull
  public final LinearLayout llSavePlaylist;

  @NonNull
  public final RecyclerView rcvPlayList;

  @NonNull
  public final TextView txvCancelPlaylist;

  @NonNull
  public final TextView txvSavePlaylist;

  /**
   * Parameter order matches the call in bind. The two LinearLayouts and the two TextViews are
   * same-typed pairs, so swapping either pair would compile and bind the wrong views.
   */
  private FragmentPlaylistBinding(@NonNull LinearLayout rootView, @NonNull Button btnNewPlaylist,
      @NonNull EditText edtPlaylistName, @NonNull LinearLayout llCreatePlaylist,
      @NonNull LinearLayout llSavePlaylist, @NonNull RecyclerView rcvPlayList,
      @NonNull TextView txvCancelPlaylist, @NonNull TextView txvSavePlaylist) {
    this.rootView = rootView;
    this.btnNewPlaylist = btnNewPlaylist;
    this.edtPlaylistName = edtPlaylistName;
    this.llCreatePlaylist = llCreatePlaylist;
    this.llSavePlaylist = llSavePlaylist;
    this.rcvPlayList = rcvPlayList;
    this.txvCancelPlaylist = txvCancelPlaylist;
    this.txvSavePlaylist = txvSavePlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while always giving the inflater false lets the root get layout params from the
   * parent. When attachToParent is true the root is added with addView, which requires parent to
   * be non-null.
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, each writing id first so a break leaves id at the first
    // absent view. For example, with only txvSavePlaylist missing, the first six succeed and the
    // message names txvSavePlaylist.
    missingId: {
      id = R.id.btnNewPlaylist;
      Button btnNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPlaylist == null) {
        break missingId;
      }

      id = R.id.edtPlaylistName;
      EditText edtPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaylistName == null) {
        break missingId;
      }

      id = R.id.llCreatePlaylist;
      LinearLayout llCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.llSavePlaylist;
      LinearLayout llSavePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llSavePlaylist == null) {
        break missingId;
      }

      id = R.id.rcvPlayList;
      RecyclerView rcvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlayList == null) {
        break missingId;
      }

      id = R.id.txvCancelPlaylist;
      TextView txvCancelPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txvCancelPlaylist == null) {
        break missingId;
      }

      id = R.id.txvSavePlaylist;
      TextView txvSavePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txvSavePlaylist == null) {
        break missingId;
      }

      return new FragmentPlaylistBinding((LinearLayout) rootView, btnNewPlaylist, edtPlaylistName,
          llCreatePlaylist, llSavePlaylist, rcvPlayList, txvCancelPlaylist, txvSavePlaylist);
    }
    // Reached only via a break; getResourceName turns the stored numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
