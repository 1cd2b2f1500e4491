/*
 * Wraps an inflated sign-up screen whose root is a ScrollView and exposes 18 of its child views as
 * final fields. The inflate overloads inflate R.layout.activity_signup and pass the root to bind,
 * and bind can also be called on an existing tree. bind finds every child before it calls the
 * private constructor, so each instance holds all of its views. The first missing view aborts the
 * call with a NullPointerException naming its resource id.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

/**
 * View binding for R.layout.activity_signup
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot as a ScrollView; it is the object
   * passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignUpGoogle;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final Button btnSigupWithFaceBook;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtPasswordSignUp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBackSignup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAlreadyLogin;

  @NonNull
  public final TextView tvPasswordLengthSignup;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * view and view1 are typed only as View, so bind accepts any widget under those ids. Callers get
   * no type-specific methods on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already ensured that no argument is null.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull Button btnSignUpGoogle,
      @NonNull Button btnSignup, @NonNull Button btnSigupWithFaceBook,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstName, @NonNull EditText edtLastName,
      @NonNull EditText edtPasswordSignUp, @NonNull ImageView imageView,
      @NonNull ImageView ivBackSignup, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView tvAlreadyLogin,
      @NonNull TextView tvPasswordLengthSignup, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermsOfUse, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.btnSignUpGoogle = btnSignUpGoogle;
    this.btnSignup = btnSignup;
    this.btnSigupWithFaceBook = btnSigupWithFaceBook;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPasswordSignUp = edtPasswordSignUp;
    this.imageView = imageView;
    this.ivBackSignup = ivBackSignup;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvAlreadyLogin = tvAlreadyLogin;
    this.tvPasswordLengthSignup = tvPasswordLengthSignup;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters on the XML root are not resolved against a
   * container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, and the lines after the labeled block
    // read it to build the error.
    int id;
    // Lookups run in declaration order and stop at the first miss. If edtEmail and view1 are both
    // missing, the break happens at edtEmail, the message names only edtEmail, and view1 is never
    // searched.
    missingId: {
      id = R.id.btnSignUpGoogle;
      Button btnSignUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.btnSigupWithFaceBook;
      Button btnSigupWithFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (btnSigupWithFaceBook == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPasswordSignUp;
      EditText edtPasswordSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordSignUp == null) {
        break missingId;
      }

      // The result is cast to ImageView on assignment, so a view under this id that is not an
      // ImageView throws ClassCastException rather than being reported as missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBackSignup;
      ImageView ivBackSignup = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSignup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvAlreadyLogin;
      TextView tvAlreadyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyLogin == null) {
        break missingId;
      }

      id = R.id.tvPasswordLengthSignup;
      TextView tvPasswordLengthSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLengthSignup == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Runs only when all 18 lookups found a view. The cast requires the root to be a ScrollView,
      // or it throws ClassCastException.
      return new ActivitySignupBinding((ScrollView) rootView, btnSignUpGoogle, btnSignup,
          btnSigupWithFaceBook, edtEmail, edtFirstName, edtLastName, edtPasswordSignUp, imageView,
          ivBackSignup, textView, textView3, textView5, tvAlreadyLogin, tvPasswordLengthSignup,
          tvPrivacyPolicy, tvTermsOfUse, view, view1);
    }
    // Converts the failed numeric id to its package:id/entry resource name so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
