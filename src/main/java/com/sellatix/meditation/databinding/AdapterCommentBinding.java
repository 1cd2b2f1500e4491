/*
 * Binds the views of the adapter_comment layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either returns an
 * AdapterCommentBinding holding them or throws, naming the first id it could not find. Callers
 * keep the returned object and read its public fields instead of repeating lookups, and getRoot
 * returns the top RelativeLayout to place on screen.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imvCommenterPhoto;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final TextView txvComment;

  @NonNull
  public final TextView txvCommentDate;

  @NonNull
  public final TextView txvCommenterName;

  private AdapterCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imvCommenterPhoto, @NonNull LinearLayout llComments,
      @NonNull TextView txvComment, @NonNull TextView txvCommentDate,
      @NonNull TextView txvCommenterName) {
    this.rootView = rootView;
    this.imvCommenterPhoto = imvCommenterPhoto;
    this.llComments = llComments;
    this.txvComment = txvComment;
    this.txvCommentDate = txvCommentDate;
    this.txvCommenterName = txvCommenterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root.
    // Attaching is left to the addView below, so calling with attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a view is missing the break leaves id holding
    // that view's id. Lookups run in the order listed, so if llComments and txvComment are both
    // absent, the error names llComments.
    missingId: {
      id = R.id.imvCommenterPhoto;
      CircleImageView imvCommenterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvCommenterPhoto == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.txvComment;
      TextView txvComment = ViewBindings.findChildViewById(rootView, id);
      if (txvComment == null) {
        break missingId;
      }

      id = R.id.txvCommentDate;
      TextView txvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (txvCommentDate == null) {
        break missingId;
      }

      id = R.id.txvCommenterName;
      TextView txvCommenterName = ViewBindings.findChildViewById(rootView, id);
      if (txvCommenterName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type ends in a
      // ClassCastException here.
      return new AdapterCommentBinding((RelativeLayout) rootView, imvCommenterPhoto, llComments,
          txvComment, txvCommentDate, txvCommenterName);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
