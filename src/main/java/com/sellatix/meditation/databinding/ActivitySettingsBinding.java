/*
 * Wraps an inflated settings screen whose root is a LinearLayout and exposes 26 of its child views
 * as final fields, so callers reach them without their own findViewById calls. Callers either use
 * one of the inflate overloads, which inflate R.layout.activity_settings and pass the new root to
 * bind, or call bind directly on a view tree they already hold. bind finds every required child
 * before it runs the private constructor, so no instance exists with a view missing. The first id
 * that cannot be found ends the call with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

/**
 * View binding for R.layout.activity_settings
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object that was passed to bind, and getRoot returns it
   * with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView ivSignOut;

  @NonNull
  public final LinearLayout lnlGoal;

  /**
   * Bound as RecyclerView, so the view carrying this id must be a RecyclerView or a subclass; any
   * other type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rcvCalenderEvent;

  @NonNull
  public final RecyclerView rcvGoal;

  /**
   * savedTimed and swtGoal are SwitchView from the vn.luongvo iosswitchview library rather than a
   * platform switch, so their toggle state and listeners go through that library's API.
   */
  @NonNull
  public final SwitchView savedTimed;

  @NonNull
  public final SwitchView swtGoal;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtCustomize;

  @NonNull
  public final TextView txtRateUs;

  @NonNull
  public final TextView txvAboutMe;

  @NonNull
  public final TextView txvCalenderEvent;

  @NonNull
  public final TextView txvFeedback;

  @NonNull
  public final TextView txvGoal;

  @NonNull
  public final TextView txvMeditationOfDay;

  @NonNull
  public final TextView txvMeditationOfNight;

  @NonNull
  public final TextView txvMySubScription;

  @NonNull
  public final TextView txvPrivacyPolicy;

  @NonNull
  public final TextView txvReminder;

  @NonNull
  public final TextView txvSave;

  @NonNull
  public final TextView txvSaveDuration;

  @NonNull
  public final TextView txvTermsOfUse;

  @NonNull
  public final TextView txvUnplugBook;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null; the constructor itself only stores the references and checks nothing.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack,
      @NonNull TextView ivSignOut, @NonNull LinearLayout lnlGoal,
      @NonNull RecyclerView rcvCalenderEvent, @NonNull RecyclerView rcvGoal,
      @NonNull SwitchView savedTimed, @NonNull SwitchView swtGoal, @NonNull TextView tvAbout,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvSupport, @NonNull TextView tvVersion,
      @NonNull TextView txtCustomize, @NonNull TextView txtRateUs, @NonNull TextView txvAboutMe,
      @NonNull TextView txvCalenderEvent, @NonNull TextView txvFeedback, @NonNull TextView txvGoal,
      @NonNull TextView txvMeditationOfDay, @NonNull TextView txvMeditationOfNight,
      @NonNull TextView txvMySubScription, @NonNull TextView txvPrivacyPolicy,
      @NonNull TextView txvReminder, @NonNull TextView txvSave, @NonNull TextView txvSaveDuration,
      @NonNull TextView txvTermsOfUse, @NonNull TextView txvUnplugBook) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.ivSignOut = ivSignOut;
    this.lnlGoal = lnlGoal;
    this.rcvCalenderEvent = rcvCalenderEvent;
    this.rcvGoal = rcvGoal;
    this.savedTimed = savedTimed;
    this.swtGoal = swtGoal;
    this.tvAbout = tvAbout;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvSupport = tvSupport;
    this.tvVersion = tvVersion;
    this.txtCustomize = txtCustomize;
    this.txtRateUs = txtRateUs;
    this.txvAboutMe = txvAboutMe;
    this.txvCalenderEvent = txvCalenderEvent;
    this.txvFeedback = txvFeedback;
    this.txvGoal = txvGoal;
    this.txvMeditationOfDay = txvMeditationOfDay;
    this.txvMeditationOfNight = txvMeditationOfNight;
    this.txvMySubScription = txvMySubScription;
    this.txvPrivacyPolicy = txvPrivacyPolicy;
    this.txvReminder = txvReminder;
    this.txvSave = txvSave;
    this.txvSaveDuration = txvSaveDuration;
    this.txvTermsOfUse = txvTermsOfUse;
    this.txvUnplugBook = txvUnplugBook;
  }

  /**
   * Returning the concrete LinearLayout rather than plain View lets callers use layout-specific
   * methods, or hand the root to setContentView, without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not resolved
   * against any container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false makes
    // it return the layout's own root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching by hand after inflation means the same root view goes to both addView and bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a break leaves the labeled block it still names
    // the view that was not found, and the code after the block reports it.
    int id;
    // Every lookup below follows one pattern: set id, search the tree, break out on null. The
    // order decides which id is reported when several are missing. With both imvBack and ivSignOut
    // absent, the break fires at imvBack, and ivSignOut is never searched.
    missingId: {
      id = R.id.imvBack;
      // findChildViewById searches the subtree under rootView, and the assignment casts the result
      // to ImageView. A view with this id but of another type therefore throws ClassCastException
      // instead of breaking out.
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ivSignOut;
      TextView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.lnlGoal;
      LinearLayout lnlGoal = ViewBindings.findChildViewById(rootView, id);
      if (lnlGoal == null) {
        break missingId;
      }

      id = R.id.rcvCalenderEvent;
      RecyclerView rcvCalenderEvent = ViewBindings.findChildViewById(rootView, id);
      if (rcvCalenderEvent == null) {
        break missingId;
      }

      id = R.id.rcvGoal;
      RecyclerView rcvGoal = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoal == null) {
        break missingId;
      }

      id = R.id.savedTimed;
      SwitchView savedTimed = ViewBindings.findChildViewById(rootView, id);
      if (savedTimed == null) {
        break missingId;
      }

      id = R.id.swtGoal;
      SwitchView swtGoal = ViewBindings.findChildViewById(rootView, id);
      if (swtGoal == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtCustomize;
      TextView txtCustomize = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomize == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txvAboutMe;
      TextView txvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (txvAboutMe == null) {
        break missingId;
      }

      id = R.id.txvCalenderEvent;
      TextView txvCalenderEvent = ViewBindings.findChildViewById(rootView, id);
      if (txvCalenderEvent == null) {
        break missingId;
      }

      id = R.id.txvFeedback;
      TextView txvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedback == null) {
        break missingId;
      }

      id = R.id.txvGoal;
      TextView txvGoal = ViewBindings.findChildViewById(rootView, id);
      if (txvGoal == null) {
        break missingId;
      }

      id = R.id.txvMeditationOfDay;
      TextView txvMeditationOfDay = ViewBindings.findChildViewById(rootView, id);
      if (txvMeditationOfDay == null) {
        break missingId;
      }

      id = R.id.txvMeditationOfNight;
      TextView txvMeditationOfNight = ViewBindings.findChildViewById(rootView, id);
      if (txvMeditationOfNight == null) {
        break missingId;
      }

      id = R.id.txvMySubScription;
      TextView txvMySubScription = ViewBindings.findChildViewById(rootView, id);
      if (txvMySubScription == null) {
        break missingId;
      }

      id = R.id.txvPrivacyPolicy;
      TextView txvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txvReminder;
      TextView txvReminder = ViewBindings.findChildViewById(rootView, id);
      if (txvReminder == null) {
        break missingId;
      }

      id = R.id.txvSave;
      TextView txvSave = ViewBindings.findChildViewById(rootView, id);
      if (txvSave == null) {
        break missingId;
      }

      id = R.id.txvSaveDuration;
      TextView txvSaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvSaveDuration == null) {
        break missingId;
      }

      id = R.id.txvTermsOfUse;
      TextView txvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (txvTermsOfUse == null) {
        break missingId;
      }

      // Last lookup. A layout missing only txvUnplugBook passes every earlier check and still
      // fails here.
      id = R.id.txvUnplugBook;
      TextView txvUnplugBook = ViewBindings.findChildViewById(rootView, id);
      if (txvUnplugBook == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast assumes the root is a LinearLayout, so
      // binding a tree with another root type throws ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, imvBack, ivSignOut, lnlGoal,
          rcvCalenderEvent, rcvGoal, savedTimed, swtGoal, tvAbout, tvDeleteAccount, tvSupport,
          tvVersion, txtCustomize, txtRateUs, txvAboutMe, txvCalenderEvent, txvFeedback, txvGoal,
          txvMeditationOfDay, txvMeditationOfNight, txvMySubScription, txvPrivacyPolicy,
          txvReminder, txvSave, txvSaveDuration, txvTermsOfUse, txvUnplugBook);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in id/ivSignOut when that view was the first one missing, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
