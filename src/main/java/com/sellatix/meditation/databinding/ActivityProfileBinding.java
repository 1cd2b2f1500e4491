/*
 * Gives the profile screen typed access to its editable name, location and bio fields, its image
 * controls, header containers, tab strip and pager, all under a collapsing app bar. bind builds
 * the object once every lookup succeeds, and the inflate overloads only produce a root for bind.
 * The fields are final and set once, so re-inflating the layout needs a new binding. An old
 * binding keeps pointing at the old views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sellatix.meditation.R;
import com.sellatix.meditation.feature.shared.helper.SwipeLockableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Same object as mainRoot; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout collapsing;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView ivEditProfile;

  /**
   * The view under ivProfile must be a CircleImageView, or bind throws ClassCastException at the
   * typed lookup.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final RelativeLayout rlProfileFirst;

  @NonNull
  public final RelativeLayout rtlLogin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLastMeditation;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView txvSave;

  /**
   * Typed as SwipeLockableViewPager, so a view of any other class under this id fails the typed
   * lookup in bind.
   */
  @NonNull
  public final SwipeLockableViewPager viewPager;

  /**
   * Takes seventeen arguments in the order bind passes them; two of them, rootView and mainRoot,
   * are the same view.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout collapsing,
      @NonNull EditText etBio, @NonNull EditText etLocation, @NonNull EditText etName,
      @NonNull ImageView imvBack, @NonNull ImageView ivEditProfile,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivSetting,
      @NonNull LinearLayout mainRoot, @NonNull RelativeLayout rlProfileFirst,
      @NonNull RelativeLayout rtlLogin, @NonNull TabLayout tabLayout,
      @NonNull TextView tvLastMeditation, @NonNull TextView tvProfile, @NonNull TextView txvSave,
      @NonNull SwipeLockableViewPager viewPager) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.etBio = etBio;
    this.etLocation = etLocation;
    this.etName = etName;
    this.imvBack = imvBack;
    this.ivEditProfile = ivEditProfile;
    this.ivProfile = ivProfile;
    this.ivSetting = ivSetting;
    this.mainRoot = mainRoot;
    this.rlProfileFirst = rlProfileFirst;
    this.rtlLogin = rtlLogin;
    this.tabLayout = tabLayout;
    this.tvLastMeditation = tvLastMeditation;
    this.tvProfile = tvProfile;
    this.txvSave = txvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is not attached until the optional
    // addView below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must not be null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Lookups stop at the first failure. If both etName and tabLayout are missing, the etName
    // lookup breaks first, so only etName is named, and the tabLayout failure shows up only after
    // etName exists.
    int id;
    missingId: {
      id = R.id.collapsing;
      AppBarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.etBio;
      EditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a wrong root type throws ClassCastException
      // only if the eight views before it were all found; a missing earlier view is reported
      // first.
      LinearLayout mainRoot = (LinearLayout) rootView;

      id = R.id.rlProfileFirst;
      RelativeLayout rlProfileFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileFirst == null) {
        break missingId;
      }

      id = R.id.rtlLogin;
      RelativeLayout rtlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtlLogin == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLastMeditation;
      TextView tvLastMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMeditation == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.txvSave;
      TextView txvSave = ViewBindings.findChildViewById(rootView, id);
      if (txvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeLockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held in
      // mainRoot.
      return new ActivityProfileBinding((LinearLayout) rootView, collapsing, etBio, etLocation,
          etName, imvBack, ivEditProfile, ivProfile, ivSetting, mainRoot, rlProfileFirst, rtlLogin,
          tabLayout, tvLastMeditation, tvProfile, txvSave, viewPager);
    }
    // Converts the numeric id into a readable resource name before throwing, so the message names
    // the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
