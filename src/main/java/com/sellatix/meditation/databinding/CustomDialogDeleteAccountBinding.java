/*
 * Binds R.layout.custom_dialog_delete_account, rooted in a CardView with six TextViews and one
 * LinearLayout, and exposes each of them as a public final field. bind is the single place where
 * views are resolved. It walks seven ids in order and either returns a fully populated binding or
 * throws a NullPointerException naming the first absent id. The inflate overloads produce the view
 * tree and pass it to bind.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class CustomDialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancelDeleteAccount;

  @NonNull
  public final TextView btnYesDeleteAccount;

  @NonNull
  public final LinearLayout cancelAdd;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances come only from bind, which passes the views only after confirming that
   * none is null.
   */
  private CustomDialogDeleteAccountBinding(@NonNull CardView rootView,
      @NonNull TextView btnCancelDeleteAccount, @NonNull TextView btnYesDeleteAccount,
      @NonNull LinearLayout cancelAdd, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView tv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnCancelDeleteAccount = btnCancelDeleteAccount;
    this.btnYesDeleteAccount = btnYesDeleteAccount;
    this.cancelAdd = cancelAdd;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated unattached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the CardView so bind can cast it;
    // with true, LayoutInflater would return parent instead. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnCancelDeleteAccount;
      TextView btnCancelDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnYesDeleteAccount;
      TextView btnYesDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnYesDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cancelAdd;
      LinearLayout cancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdd == null) {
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

      // The tv and tv1 lookups come last, so a layout missing both textView2 and tv is reported as
      // missing textView2.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // All seven views resolved; the cast requires the layout root to be a CardView.
      return new CustomDialogDeleteAccountBinding((CardView) rootView, btnCancelDeleteAccount,
          btnYesDeleteAccount, cancelAdd, textView1, textView2, tv, tv1);
    }
    // Reached only through a break, so id is the failed lookup's resource id, and getResourceName
    // supplies its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
