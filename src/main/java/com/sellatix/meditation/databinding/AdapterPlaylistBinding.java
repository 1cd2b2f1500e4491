/*
 * Binds the views of the adapter_playlist layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds the playlist button, message, title, video count and
 * viewVideo by id and returns an AdapterPlaylistBinding, or throws naming the first id it could
 * not locate. Callers then use the fields directly, and getRoot returns the RelativeLayout root.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class AdapterPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvPlaylistButton;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvVideoCount;

  @NonNull
  public final View viewVideo;

  private AdapterPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvPlaylistButton, @NonNull TextView txvMessage,
      @NonNull TextView txvTitle, @NonNull TextView txvVideoCount, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.imvPlaylistButton = imvPlaylistButton;
    this.txvMessage = txvMessage;
    this.txvTitle = txvTitle;
    this.txvVideoCount = txvVideoCount;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields correct layout params without attaching. The explicit
    // addView performs the attach and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.adapter_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so the break leaves id on the missing view. If
    // txvMessage and viewVideo are both absent, txvMessage is named because it is checked first.
    missingId: {
      id = R.id.imvPlaylistButton;
      ImageView imvPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (imvPlaylistButton == null) {
        break missingId;
      }

      id = R.id.txvMessage;
      TextView txvMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvVideoCount;
      TextView txvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoCount == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      // viewVideo is typed as plain View, so any view class with this id is accepted.
      View viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails here with
      // ClassCastException after all lookups have passed.
      return new AdapterPlaylistBinding((RelativeLayout) rootView, imvPlaylistButton, txvMessage,
          txvTitle, txvVideoCount, viewVideo);
    }
    // Converts the missing numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
