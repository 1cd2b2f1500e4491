/*
 * Wraps the view tree inflated from R.layout.activity_comment and keeps direct references to nine
 * of its descendant views, so callers can reach them without repeated id lookups. Both inflate
 * methods load the layout and pass its root to bind. bind resolves every child by id and throws on
 * the first one it cannot find. Otherwise it builds the holder, whose fields are all final.
 * Callers then read the public fields and use getRoot as the view to display.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvTitle;

  /**
   * Typed as CircleImageView rather than ImageView, so the view bind finds under this id must be
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final LinearLayout llNicknameButtons;

  @NonNull
  public final RelativeLayout toolbarComment;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvDone;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned non-null.
   */
  private ActivityCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull ImageView imvBack, @NonNull ImageView imvTitle, @NonNull CircleImageView imvUserPhoto,
      @NonNull LinearLayout llNicknameButtons, @NonNull RelativeLayout toolbarComment,
      @NonNull TextView txvCancel, @NonNull TextView txvDone, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.imvBack = imvBack;
    this.imvTitle = imvTitle;
    this.imvUserPhoto = imvUserPhoto;
    this.llNicknameButtons = llNicknameButtons;
    this.toolbarComment = toolbarComment;
    this.txvCancel = txvCancel;
    this.txvDone = txvDone;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // inflated root when it attaches, and bind needs the root. Passing parent still lets the root
    // take layout params from it, and attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, and reaching the return at its end is
    // the only way to build a binding. Lookups run in field order, so only the first missing view
    // is reported: if both imvBack and txvDone are absent, the message names imvBack.
    missingId: {
      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvTitle;
      ImageView imvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imvTitle == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.llNicknameButtons;
      LinearLayout llNicknameButtons = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameButtons == null) {
        break missingId;
      }

      id = R.id.toolbarComment;
      RelativeLayout toolbarComment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComment == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvDone;
      TextView txvDone = ViewBindings.findChildViewById(rootView, id);
      if (txvDone == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCommentBinding((RelativeLayout) rootView, edtComment, imvBack, imvTitle,
          imvUserPhoto, llNicknameButtons, toolbarComment, txvCancel, txvDone, txvTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // number into a package:type/entry string, for example ending in id/llNicknameButtons when the
    // fifth lookup fails. The local variable may share the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
