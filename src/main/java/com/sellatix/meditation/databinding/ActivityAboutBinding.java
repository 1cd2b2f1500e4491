/*
 * Wraps the view tree inflated from R.layout.activity_about so callers reach its child views
 * through typed final fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up twenty-one child ids in a fixed order. It stops and throws at the first
 * id that is absent; otherwise it passes every found view to the private constructor. The object
 * holds no other state, so getRoot returns the same RelativeLayout the binding was built from.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class. A layout whose root is
   * another class makes bind throw ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field from here down is assigned once by the constructor, from a lookup that
   * bind has already checked for null, so none is null on a built instance.
   */
  @NonNull
  public final PlayerView aboutVideo;

  @NonNull
  public final Button btnFAQ;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final Button btnTheScience;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final FrameLayout flAboutPos;

  @NonNull
  public final ImageView imvBackAbout;

  @NonNull
  public final ImageView ivMorning;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayImage;

  @NonNull
  public final ImageView ivUnplugMed;

  @NonNull
  public final ImageView ivUnplugMedAbout;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final TextView tv2min;

  @NonNull
  public final TextView tvAboutFourth;

  @NonNull
  public final TextView tvAboutSecond;

  @NonNull
  public final TextView tvAboutThird;

  @NonNull
  public final TextView tvAboutUnplug;

  @NonNull
  public final TextView tvAboutfirst;

  @NonNull
  public final View view1;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView aboutVideo,
      @NonNull Button btnFAQ, @NonNull Button btnPrivacyPolicy, @NonNull Button btnTerms,
      @NonNull Button btnTheScience, @NonNull ConstraintLayout clPlay,
      @NonNull FrameLayout flAboutPos, @NonNull ImageView imvBackAbout, @NonNull ImageView ivMorning,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayImage, @NonNull ImageView ivUnplugMed,
      @NonNull ImageView ivUnplugMedAbout, @NonNull LinearLayout llAbout, @NonNull TextView tv2min,
      @NonNull TextView tvAboutFourth, @NonNull TextView tvAboutSecond,
      @NonNull TextView tvAboutThird, @NonNull TextView tvAboutUnplug,
      @NonNull TextView tvAboutfirst, @NonNull View view1) {
    this.rootView = rootView;
    this.aboutVideo = aboutVideo;
    this.btnFAQ = btnFAQ;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTerms = btnTerms;
    this.btnTheScience = btnTheScience;
    this.clPlay = clPlay;
    this.flAboutPos = flAboutPos;
    this.imvBackAbout = imvBackAbout;
    this.ivMorning = ivMorning;
    this.ivPlay = ivPlay;
    this.ivPlayImage = ivPlayImage;
    this.ivUnplugMed = ivUnplugMed;
    this.ivUnplugMedAbout = ivUnplugMedAbout;
    this.llAbout = llAbout;
    this.tv2min = tv2min;
    this.tvAboutFourth = tvAboutFourth;
    this.tvAboutSecond = tvAboutSecond;
    this.tvAboutThird = tvAboutThird;
    this.tvAboutUnplug = tvAboutUnplug;
    this.tvAboutfirst = tvAboutfirst;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The returned root sits in no
    // view hierarchy and has no layout params from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than parent, and that root is what bind needs. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump. Each break skips the constructor call and lands on the
    // error code after the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.aboutVideo;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no child matches the id.
      PlayerView aboutVideo = ViewBindings.findChildViewById(rootView, id);
      if (aboutVideo == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      Button btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      Button btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnTheScience;
      Button btnTheScience = ViewBindings.findChildViewById(rootView, id);
      if (btnTheScience == null) {
        break missingId;
      }

      id = R.id.clPlay;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.flAboutPos;
      FrameLayout flAboutPos = ViewBindings.findChildViewById(rootView, id);
      if (flAboutPos == null) {
        break missingId;
      }

      id = R.id.imvBackAbout;
      ImageView imvBackAbout = ViewBindings.findChildViewById(rootView, id);
      if (imvBackAbout == null) {
        break missingId;
      }

      id = R.id.ivMorning;
      ImageView ivMorning = ViewBindings.findChildViewById(rootView, id);
      if (ivMorning == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayImage;
      ImageView ivPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayImage == null) {
        break missingId;
      }

      id = R.id.ivUnplugMed;
      ImageView ivUnplugMed = ViewBindings.findChildViewById(rootView, id);
      if (ivUnplugMed == null) {
        break missingId;
      }

      id = R.id.ivUnplugMedAbout;
      ImageView ivUnplugMedAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivUnplugMedAbout == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.tv2min;
      TextView tv2min = ViewBindings.findChildViewById(rootView, id);
      if (tv2min == null) {
        break missingId;
      }

      id = R.id.tvAboutFourth;
      TextView tvAboutFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutFourth == null) {
        break missingId;
      }

      id = R.id.tvAboutSecond;
      TextView tvAboutSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSecond == null) {
        break missingId;
      }

      id = R.id.tvAboutThird;
      TextView tvAboutThird = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThird == null) {
        break missingId;
      }

      id = R.id.tvAboutUnplug;
      TextView tvAboutUnplug = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUnplug == null) {
        break missingId;
      }

      id = R.id.tvAboutfirst;
      TextView tvAboutfirst = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutfirst == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view. The cast to RelativeLayout happens
      // last, so a wrong root type fails only once every id is present.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutVideo, btnFAQ,
          btnPrivacyPolicy, btnTerms, btnTheScience, clPlay, flAboutPos, imvBackAbout, ivMorning,
          ivPlay, ivPlayImage, ivUnplugMed, ivUnplugMedAbout, llAbout, tv2min, tvAboutFourth,
          tvAboutSecond, tvAboutThird, tvAboutUnplug, tvAboutfirst, view1);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name,
    // e.g. com.sellatix.meditation:id/btnFAQ.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named. If btnFAQ and btnTerms are both missing, the message
    // names btnFAQ because its lookup runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
