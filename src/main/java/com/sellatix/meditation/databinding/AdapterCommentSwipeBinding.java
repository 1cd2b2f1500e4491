/*
 * Binds the views of the adapter_comment_swipe layout, whose root is a SwipeRevealLayout, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind finds each required child
 * by id and returns an AdapterCommentSwipeBinding, or throws with the name of the first missing
 * id. Besides the comment text, date, name and photo views, it exposes btnEdit, btnDelete and
 * llOptions. Callers read these fields after inflating, and getRoot gives the swipe layout to
 * place on screen.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCommentSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final CircleImageView imvCommenterPhoto;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView txvComment;

  @NonNull
  public final TextView txvCommentDate;

  @NonNull
  public final TextView txvCommenterName;

  private AdapterCommentSwipeBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnEdit,
      @NonNull CircleImageView imvCommenterPhoto, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llOptions, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView txvComment, @NonNull TextView txvCommentDate,
      @NonNull TextView txvCommenterName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imvCommenterPhoto = imvCommenterPhoto;
    this.llComments = llComments;
    this.llOptions = llOptions;
    this.swipeLayout = swipeLayout;
    this.txvComment = txvComment;
    this.txvCommentDate = txvCommentDate;
    this.txvCommenterName = txvCommenterName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets the parent supply layout params without
    // attaching the view twice. With attachToParent true and a null parent, this fails at addView.
    View root = inflater.inflate(R.layout.adapter_comment_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentSwipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported. If btnDelete and txvComment are both
    // absent, id still holds btnDelete's id when the break leaves the block.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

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

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      // swipeLayout is the root itself, so it is taken by casting, not looked up. id is not
      // updated here, so a missing-view error never names it.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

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

      // Both rootView and swipeLayout receive the root cast to SwipeRevealLayout. A layout with
      // another root type has already thrown ClassCastException at the earlier cast.
      return new AdapterCommentSwipeBinding((SwipeRevealLayout) rootView, btnDelete, btnEdit,
          imvCommenterPhoto, llComments, llOptions, swipeLayout, txvComment, txvCommentDate,
          txvCommenterName);
    }
    // getResourceName gives the id's full resource name for the message. The exception type is
    // NullPointerException even though the cause is a view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
