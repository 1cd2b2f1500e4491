/*
 * Binds the bottomsheet_facebook layout, a RelativeLayout root containing the btnWhereToShare
 * button, the imvChat, imvNewsFeed and imvStory image views, and the rllChat, rllNewsFeed and
 * rllStory RelativeLayouts. Either inflate overload creates the tree and passes it to bind. bind
 * resolves all seven children by id before the private constructor fills the final fields. A
 * missing child stops the lookups and raises an exception that names its id.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class BottomsheetFacebookBinding implements ViewBinding {
  /**
   * The bound root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWhereToShare;

  @NonNull
  public final ImageView imvChat;

  @NonNull
  public final ImageView imvNewsFeed;

  @NonNull
  public final ImageView imvStory;

  @NonNull
  public final RelativeLayout rllChat;

  @NonNull
  public final RelativeLayout rllNewsFeed;

  @NonNull
  public final RelativeLayout rllStory;

  private BottomsheetFacebookBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWhereToShare, @NonNull ImageView imvChat, @NonNull ImageView imvNewsFeed,
      @NonNull ImageView imvStory, @NonNull RelativeLayout rllChat, @NonNull RelativeLayout rllNewsFeed,
      @NonNull RelativeLayout rllStory) {
    this.rootView = rootView;
    this.btnWhereToShare = btnWhereToShare;
    this.imvChat = imvChat;
    this.imvNewsFeed = imvNewsFeed;
    this.imvStory = imvStory;
    this.rllChat = rllChat;
    this.rllNewsFeed = rllNewsFeed;
    this.rllStory = rllStory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root has no container layout params and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static BottomsheetFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's RelativeLayout root, not parent, which bind needs.
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.bottomsheet_facebook, parent, false);
    // attachToParent set to true with a null parent fails on addView, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFacebookBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // The seven lookups run in declaration order and the first null ends them. For example, with
    // btnWhereToShare, imvChat and imvNewsFeed present but imvStory missing, id holds
    // R.id.imvStory at the break, and the three RelativeLayouts are never searched.
    missingId: {
      id = R.id.btnWhereToShare;
      Button btnWhereToShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWhereToShare == null) {
        break missingId;
      }

      id = R.id.imvChat;
      ImageView imvChat = ViewBindings.findChildViewById(rootView, id);
      if (imvChat == null) {
        break missingId;
      }

      id = R.id.imvNewsFeed;
      ImageView imvNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (imvNewsFeed == null) {
        break missingId;
      }

      id = R.id.imvStory;
      ImageView imvStory = ViewBindings.findChildViewById(rootView, id);
      if (imvStory == null) {
        break missingId;
      }

      // The layouts are looked up as RelativeLayout through the generic findChildViewById. A view
      // with this id but of another type fails with ClassCastException at this assignment.
      id = R.id.rllChat;
      RelativeLayout rllChat = ViewBindings.findChildViewById(rootView, id);
      if (rllChat == null) {
        break missingId;
      }

      id = R.id.rllNewsFeed;
      RelativeLayout rllNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (rllNewsFeed == null) {
        break missingId;
      }

      id = R.id.rllStory;
      RelativeLayout rllStory = ViewBindings.findChildViewById(rootView, id);
      if (rllStory == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new BottomsheetFacebookBinding((RelativeLayout) rootView, btnWhereToShare, imvChat,
          imvNewsFeed, imvStory, rllChat, rllNewsFeed, rllStory);
    }
    // Only a break reaches this line. getResourceName turns the stored id into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
