/*
 * Gives typed access to the eight views of the activity_reset_password layout: a Button, two
 * EditTexts, two ImageViews and three TextViews under a LinearLayout root. Either inflate method
 * ends in bind, which checks every id before the private constructor runs, so a returned binding
 * never holds a null field. getRoot returns the root those views were found under.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imvBackLogin;

  @NonNull
  public final TextView txv1Warning;

  @NonNull
  public final TextView txv2Warning;

  @NonNull
  public final TextView txvPleaseEnter;

  /**
   * Nine parameters, several of them sharing a type. bind passes them in the declared field order,
   * so reordering parameters here without reordering the call would silently swap same-typed
   * views.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetPassword, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtNewPassword, @NonNull ImageView imageView,
      @NonNull ImageView imvBackLogin, @NonNull TextView txv1Warning, @NonNull TextView txv2Warning,
      @NonNull TextView txvPleaseEnter) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.imageView = imageView;
    this.imvBackLogin = imvBackLogin;
    this.txv1Warning = txv1Warning;
    this.txv2Warning = txv2Warning;
    this.txvPleaseEnter = txvPleaseEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and its own
    // layout attributes from the file are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: btnResetPassword, the two EditTexts, the two ImageViews,
    // then the three TextViews. id always holds the id being searched for, so after a break it
    // names the first absent view. For example, if the button and edtConfirmPassword exist but
    // edtNewPassword does not, id is left at R.id.edtNewPassword.
    missingId: {
      id = R.id.btnResetPassword;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imvBackLogin;
      ImageView imvBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (imvBackLogin == null) {
        break missingId;
      }

      id = R.id.txv1Warning;
      TextView txv1Warning = ViewBindings.findChildViewById(rootView, id);
      if (txv1Warning == null) {
        break missingId;
      }

      id = R.id.txv2Warning;
      TextView txv2Warning = ViewBindings.findChildViewById(rootView, id);
      if (txv2Warning == null) {
        break missingId;
      }

      id = R.id.txvPleaseEnter;
      TextView txvPleaseEnter = ViewBindings.findChildViewById(rootView, id);
      if (txvPleaseEnter == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a different root type
      // throws ClassCastException even when all eight children were found.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          edtConfirmPassword, edtNewPassword, imageView, imvBackLogin, txv1Warning, txv2Warning,
          txvPleaseEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
