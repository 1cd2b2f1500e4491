/*
 * Binds R.layout.custom_dialog_delete_playlist, a CardView containing five TextViews, a
 * LinearLayout, a RelativeLayout and a plain View, each held as a non-null final field. bind looks
 * up eight ids in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * Both inflate overloads inflate the layout and return bind's result.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class CustomDialogDeletePlaylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancelDelete;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout cancelAdd;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Typed only as View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View view13;

  /**
   * Called only from bind, after all eight views are confirmed present.
   */
  private CustomDialogDeletePlaylistBinding(@NonNull CardView rootView,
      @NonNull TextView btnCancelDelete, @NonNull TextView btnYes, @NonNull LinearLayout cancelAdd,
      @NonNull RelativeLayout rl, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull View view13) {
    this.rootView = rootView;
    this.btnCancelDelete = btnCancelDelete;
    this.btnYes = btnYes;
    this.cancelAdd = cancelAdd;
    this.rl = rl;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view13 = view13;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind then casts to
    // CardView. Attaching to parent happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_delete_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDeletePlaylistBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break always leaves the current one in it.
      id = R.id.btnCancelDelete;
      TextView btnCancelDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDelete == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cancelAdd;
      LinearLayout cancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdd == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Every lookup succeeded; a root of any type other than CardView fails this cast.
      return new CustomDialogDeletePlaylistBinding((CardView) rootView, btnCancelDelete, btnYes,
          cancelAdd, rl, textView1, textView2, textView3, view13);
    }
    // With btnCancelDelete, btnYes and cancelAdd found but rl absent, id is R.id.rl here and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
