/*
 * Binds the profile_login layout into an object with a typed field per view: one button, one
 * image, three RelativeLayouts and five text views. inflate builds the tree and passes its root to
 * bind. bind looks up nine children by ID, takes the root itself for the tenth field, and throws
 * on the first missing ID. A successful bind therefore leaves every field non-null.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ProfileLoginBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to RelativeLayout; getRoot returns it, and rlProfileLogin refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProfileLogin;

  @NonNull
  public final ImageView ivSettingView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlPROFILE;

  /**
   * Assigned from the root rather than by ID lookup, so it is always the same view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlProfileLogin;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvPrivacyPolicySignIn;

  @NonNull
  public final TextView tvProfileView;

  @NonNull
  public final TextView tvTermsOfUseSigIn;

  private ProfileLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProfileLogin,
      @NonNull ImageView ivSettingView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlPROFILE, @NonNull RelativeLayout rlProfileLogin,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView tvPrivacyPolicySignIn, @NonNull TextView tvProfileView,
      @NonNull TextView tvTermsOfUseSigIn) {
    this.rootView = rootView;
    this.btnProfileLogin = btnProfileLogin;
    this.ivSettingView = ivSettingView;
    this.relativeLayout = relativeLayout;
    this.rlPROFILE = rlPROFILE;
    this.rlProfileLogin = rlProfileLogin;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvPrivacyPolicySignIn = tvPrivacyPolicySignIn;
    this.tvProfileView = tvProfileView;
    this.tvTermsOfUseSigIn = tvTermsOfUseSigIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned tree is detached and inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so root is the layout's own RelativeLayout, which bind casts;
    // addView then attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Nine ID lookups run in field order, and the first null breaks out with id set to that view's
    // ID; if textView7 and tvProfileView are both absent, only textView7 is reported.
    missingId: {
      id = R.id.btnProfileLogin;
      Button btnProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileLogin == null) {
        break missingId;
      }

      id = R.id.ivSettingView;
      ImageView ivSettingView = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlPROFILE;
      RelativeLayout rlPROFILE = ViewBindings.findChildViewById(rootView, id);
      if (rlPROFILE == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so id is not updated here; later lookups still
      // set id before any break. The cast throws ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout rlProfileLogin = (RelativeLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicySignIn;
      TextView tvPrivacyPolicySignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicySignIn == null) {
        break missingId;
      }

      id = R.id.tvProfileView;
      TextView tvProfileView = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileView == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUseSigIn;
      TextView tvTermsOfUseSigIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUseSigIn == null) {
        break missingId;
      }

      // rootView is in effect passed twice: once as the root and once as rlProfileLogin.
      return new ProfileLoginBinding((RelativeLayout) rootView, btnProfileLogin, ivSettingView,
          relativeLayout, rlPROFILE, rlProfileLogin, textView6, textView7, tvPrivacyPolicySignIn,
          tvProfileView, tvTermsOfUseSigIn);
    }
    // getResourceName turns the numeric ID into package:id/name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
