/*
 * Wraps an inflated activity_new_profile layout in an object that holds a typed, non-null
 * reference to each of its required child views, so callers reach them as fields instead of by ID
 * lookups. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind searches that tree for every required ID in a fixed order, wraps the incProfileLogin
 * child in its own ProfileLoginBinding, and only then calls the private constructor. If any
 * required ID is absent, bind throws a NullPointerException naming it, so a binding that is
 * returned never has a null field.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; getRoot satisfies the ViewBinding contract.
 */
public final class ActivityNewProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareWithFriends;

  @NonNull
  public final ConstraintLayout cnlStats;

  @NonNull
  public final AppBarLayout collapsing;

  @NonNull
  public final CardView cvLastMeditation;

  @NonNull
  public final CardView cvShareWithFriends;

  @NonNull
  public final CardView cvStats;

  @NonNull
  public final CardView cvViewAllBadges;

  @NonNull
  public final EditText etBio;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView hexaSmall;

  @NonNull
  public final ImageView icArrowRight;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imvBack;

  /**
   * Holds the ProfileLoginBinding built from the child with ID incProfileLogin, not that View
   * itself.
   */
  @NonNull
  public final ProfileLoginBinding incProfileLogin;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout layoutAwards;

  @NonNull
  public final LinearLayout lltNameEdit;

  /**
   * Refers to the same object as rootView: bind does not search for it but casts the root itself,
   * so both fields point to one LinearLayout.
   */
  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final ImageView ovalSmall;

  @NonNull
  public final RelativeLayout rlProfileFirst;

  @NonNull
  public final RelativeLayout rltDayStreak;

  @NonNull
  public final RelativeLayout rltStat;

  @NonNull
  public final RelativeLayout rltTotalSession;

  @NonNull
  public final RelativeLayout rtlLogin;

  @NonNull
  public final ImageView squareSmall;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvConsecutiveDays;

  @NonNull
  public final TextView tvLastMeditation;

  @NonNull
  public final TextView tvMyAwards;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvTotalMediatingTime;

  @NonNull
  public final TextView tvTotalSession;

  @NonNull
  public final TextView txvLastMeditation;

  @NonNull
  public final TextView txvSave;

  /**
   * Typed only as View, so any view class carrying this ID passes the null check in bind; the same
   * holds for view4 and view5.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ActivityNewProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnShareWithFriends,
      @NonNull ConstraintLayout cnlStats, @NonNull AppBarLayout collapsing,
      @NonNull CardView cvLastMeditation, @NonNull CardView cvShareWithFriends,
      @NonNull CardView cvStats, @NonNull CardView cvViewAllBadges, @NonNull EditText etBio,
      @NonNull EditText etLocation, @NonNull EditText etName, @NonNull ImageView hexaSmall,
      @NonNull ImageView icArrowRight, @NonNull ImageView imageView6, @NonNull ImageView imvBack,
      @NonNull ProfileLoginBinding incProfileLogin, @NonNull ImageView ivEditProfile,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivSetting,
      @NonNull LinearLayout layoutAwards, @NonNull LinearLayout lltNameEdit,
      @NonNull LinearLayout mainRoot, @NonNull ImageView ovalSmall,
      @NonNull RelativeLayout rlProfileFirst, @NonNull RelativeLayout rltDayStreak,
      @NonNull RelativeLayout rltStat, @NonNull RelativeLayout rltTotalSession,
      @NonNull RelativeLayout rtlLogin, @NonNull ImageView squareSmall,
      @NonNull TextView textView11, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView25, @NonNull TextView textView8, @NonNull TextView tvConsecutiveDays,
      @NonNull TextView tvLastMeditation, @NonNull TextView tvMyAwards, @NonNull TextView tvProfile,
      @NonNull TextView tvTotalMediatingTime, @NonNull TextView tvTotalSession,
      @NonNull TextView txvLastMeditation, @NonNull TextView txvSave, @NonNull View view2,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.btnShareWithFriends = btnShareWithFriends;
    this.cnlStats = cnlStats;
    this.collapsing = collapsing;
    this.cvLastMeditation = cvLastMeditation;
    this.cvShareWithFriends = cvShareWithFriends;
    this.cvStats = cvStats;
    this.cvViewAllBadges = cvViewAllBadges;
    this.etBio = etBio;
    this.etLocation = etLocation;
    this.etName = etName;
    this.hexaSmall = hexaSmall;
    this.icArrowRight = icArrowRight;
    this.imageView6 = imageView6;
    this.imvBack = imvBack;
    this.incProfileLogin = incProfileLogin;
    this.ivEditProfile = ivEditProfile;
    this.ivProfile = ivProfile;
    this.ivSetting = ivSetting;
    this.layoutAwards = layoutAwards;
    this.lltNameEdit = lltNameEdit;
    this.mainRoot = mainRoot;
    this.ovalSmall = ovalSmall;
    this.rlProfileFirst = rlProfileFirst;
    this.rltDayStreak = rltDayStreak;
    this.rltStat = rltStat;
    this.rltTotalSession = rltTotalSession;
    this.rtlLogin = rtlLogin;
    this.squareSmall = squareSmall;
    this.textView11 = textView11;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView8 = textView8;
    this.tvConsecutiveDays = tvConsecutiveDays;
    this.tvLastMeditation = tvLastMeditation;
    this.tvMyAwards = tvMyAwards;
    this.tvProfile = tvProfile;
    this.tvTotalMediatingTime = tvTotalMediatingTime;
    this.tvTotalSession = tvTotalSession;
    this.txvLastMeditation = txvLastMeditation;
    this.txvSave = txvSave;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the root that bind received, the same object as mainRoot; every other view field is a
   * descendant found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; parent is still passed so the root's layout attributes
    // are resolved against it.
    View root = inflater.inflate(R.layout.activity_new_profile, parent, false);
    // Attaching by hand after inflation keeps the returned value the layout root whether or not it
    // is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws, and by then the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree as well as a freshly inflated one; rootView must be a LinearLayout,
   * since it is cast twice, and every required ID must exist beneath it.
   */
  @NonNull
  public static ActivityNewProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Each failed lookup uses the labelled block to skip the constructor call and land on the
    // throw below; id is reassigned before every lookup, so after a break it still holds the ID
    // that was not found.
    missingId: {
      id = R.id.btnShareWithFriends;
      Button btnShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWithFriends == null) {
        break missingId;
      }

      id = R.id.cnlStats;
      ConstraintLayout cnlStats = ViewBindings.findChildViewById(rootView, id);
      if (cnlStats == null) {
        break missingId;
      }

      id = R.id.collapsing;
      AppBarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.cvLastMeditation;
      CardView cvLastMeditation = ViewBindings.findChildViewById(rootView, id);
      if (cvLastMeditation == null) {
        break missingId;
      }

      id = R.id.cvShareWithFriends;
      CardView cvShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (cvShareWithFriends == null) {
        break missingId;
      }

      id = R.id.cvStats;
      CardView cvStats = ViewBindings.findChildViewById(rootView, id);
      if (cvStats == null) {
        break missingId;
      }

      id = R.id.cvViewAllBadges;
      CardView cvViewAllBadges = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllBadges == null) {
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

      id = R.id.hexaSmall;
      ImageView hexaSmall = ViewBindings.findChildViewById(rootView, id);
      if (hexaSmall == null) {
        break missingId;
      }

      id = R.id.icArrowRight;
      ImageView icArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icArrowRight == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.incProfileLogin;
      View incProfileLogin = ViewBindings.findChildViewById(rootView, id);
      if (incProfileLogin == null) {
        break missingId;
      }
      // The included layout is first found as a plain View and then wrapped; nothing here catches
      // an exception from ProfileLoginBinding.bind, so one would leave this method before the
      // lookups after it run.
      ProfileLoginBinding binding_incProfileLogin = ProfileLoginBinding.bind(incProfileLogin);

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

      id = R.id.layoutAwards;
      LinearLayout layoutAwards = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwards == null) {
        break missingId;
      }

      id = R.id.lltNameEdit;
      LinearLayout lltNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lltNameEdit == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself serves as mainRoot; if the
      // root is not a LinearLayout, this cast throws ClassCastException even though every earlier
      // view was found.
      LinearLayout mainRoot = (LinearLayout) rootView;

      id = R.id.ovalSmall;
      ImageView ovalSmall = ViewBindings.findChildViewById(rootView, id);
      if (ovalSmall == null) {
        break missingId;
      }

      id = R.id.rlProfileFirst;
      RelativeLayout rlProfileFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileFirst == null) {
        break missingId;
      }

      id = R.id.rltDayStreak;
      RelativeLayout rltDayStreak = ViewBindings.findChildViewById(rootView, id);
      if (rltDayStreak == null) {
        break missingId;
      }

      id = R.id.rltStat;
      RelativeLayout rltStat = ViewBindings.findChildViewById(rootView, id);
      if (rltStat == null) {
        break missingId;
      }

      id = R.id.rltTotalSession;
      RelativeLayout rltTotalSession = ViewBindings.findChildViewById(rootView, id);
      if (rltTotalSession == null) {
        break missingId;
      }

      id = R.id.rtlLogin;
      RelativeLayout rtlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtlLogin == null) {
        break missingId;
      }

      id = R.id.squareSmall;
      ImageView squareSmall = ViewBindings.findChildViewById(rootView, id);
      if (squareSmall == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvConsecutiveDays;
      TextView tvConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveDays == null) {
        break missingId;
      }

      id = R.id.tvLastMeditation;
      TextView tvLastMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMeditation == null) {
        break missingId;
      }

      id = R.id.tvMyAwards;
      TextView tvMyAwards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAwards == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvTotalMediatingTime;
      TextView tvTotalMediatingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMediatingTime == null) {
        break missingId;
      }

      id = R.id.tvTotalSession;
      TextView tvTotalSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSession == null) {
        break missingId;
      }

      id = R.id.txvLastMeditation;
      TextView txvLastMeditation = ViewBindings.findChildViewById(rootView, id);
      if (txvLastMeditation == null) {
        break missingId;
      }

      id = R.id.txvSave;
      TextView txvSave = ViewBindings.findChildViewById(rootView, id);
      if (txvSave == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order, and swapping neighbours of the same type, such as the CardView or
      // TextView runs, would still compile.
      return new ActivityNewProfileBinding((LinearLayout) rootView, btnShareWithFriends, cnlStats,
          collapsing, cvLastMeditation, cvShareWithFriends, cvStats, cvViewAllBadges, etBio,
          etLocation, etName, hexaSmall, icArrowRight, imageView6, imvBack, binding_incProfileLogin,
          ivEditProfile, ivProfile, ivSetting, layoutAwards, lltNameEdit, mainRoot, ovalSmall,
          rlProfileFirst, rltDayStreak, rltStat, rltTotalSession, rtlLogin, squareSmall,
          textView11, textView22, textView23, textView25, textView8, tvConsecutiveDays,
          tvLastMeditation, tvMyAwards, tvProfile, tvTotalMediatingTime, tvTotalSession,
          txvLastMeditation, txvSave, view2, view4, view5);
    }
    // Worked example: if btnShareWithFriends through etLocation are found but etName is not, id
    // was last set to R.id.etName, so getResourceName yields a name ending in id/etName for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; once
    // one ID is missing, later IDs are never checked, so only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
