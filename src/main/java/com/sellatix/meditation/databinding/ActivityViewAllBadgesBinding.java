/*
 * Holds typed references to the views of the activity_view_all_badges layout, so callers can reach
 * them without repeated id lookups. An instance comes only from inflate or bind. The two inflate
 * overloads build the view tree from the layout and hand its root to bind. bind looks up each
 * required view under that root in field order, then passes them all to the private constructor.
 * If any lookup fails, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled object. All fields are final, so a binding describes one view tree for
 * its whole life, and a new tree needs a fresh inflate or bind.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.sellatix.meditation.R;
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * The fields below are set once in the constructor and are final, so they always point at the same
 * views.
 */
public final class ActivityViewAllBadgesBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object as the
   * public main field, because bind casts rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView badgeScrollLayout;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final MaterialCardView dailyCheckInCard;

  @NonNull
  public final FrameLayout frameLegacyBuilder;

  @NonNull
  public final ImageView imageTintLayerDailyCheckIn;

  @NonNull
  public final ImageView imageTintLayerLegacyBuilder;

  @NonNull
  public final ImageView imageTintLayerMonthlyChallange;

  /**
   * The three img fields use BlendColorImageView from the profile badge package, while the
   * imageTintLayer fields are plain ImageViews. The layout must declare each view with a matching
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BlendColorImageView imgDailyCheckIn;

  @NonNull
  public final BlendColorImageView imgLegacyBuilder;

  @NonNull
  public final BlendColorImageView imgMonthlyChallenges;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout layoutNoBadges;

  @NonNull
  public final MaterialCardView legacyBuilderCard;

  @NonNull
  public final LinearLayout legacyBuilderLinear;

  @NonNull
  public final LinearLayout linearDailyCheckIn;

  @NonNull
  public final LinearLayout linearMonthlyChallenge;

  /**
   * Refers to the root view itself, not a child. findChildViewById searches only below the root,
   * so bind fills this field by casting rootView instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialCardView monthlyChallengesCard;

  @NonNull
  public final FrameLayout monthlyChallengesFrame;

  @NonNull
  public final LinearLayout outerLinear;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library. These three are required like
   * every other view here, so a layout without one of them makes bind throw.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerDailyCheckIn;

  @NonNull
  public final ShimmerFrameLayout shimmerLegacyBuilder;

  @NonNull
  public final ShimmerFrameLayout shimmerMonthlyChallanges;

  @NonNull
  public final TextView txvDailyCheckIn;

  @NonNull
  public final TextView txvDailyCheckInBadgeNumber;

  @NonNull
  public final TextView txvDailyCheckInEarnDate;

  /**
   * Declared as a FrameLayout, although the neighbouring txv fields are TextViews, so TextView
   * methods cannot be called on it. Changing its class in the layout means changing this field,
   * the constructor parameter and the bind lookup together.
   */
  @NonNull
  public final FrameLayout txvDailyCheckInFrame;

  @NonNull
  public final TextView txvDailyCheckInTitle;

  @NonNull
  public final TextView txvLegacyBuilder;

  @NonNull
  public final TextView txvLegacyBuilderEarnDate;

  @NonNull
  public final TextView txvLegacyBuilderTitle;

  @NonNull
  public final TextView txvLegacyBuilterImgText;

  @NonNull
  public final TextView txvMonthlyChallanges;

  @NonNull
  public final TextView txvMonthlyChallengesBadgeNumber;

  @NonNull
  public final TextView txvMonthlyChallengesEarnDate;

  @NonNull
  public final TextView txvMonthlyChallengesTitle;

  @NonNull
  public final TextView txvShowAllDailyCheckIn;

  @NonNull
  public final TextView txvShowAllLegacyBuilder;

  @NonNull
  public final TextView txvShowAllMonthlyChallanges;

  @NonNull
  public final TextView txvSiteTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has passed
   * a null check. The arguments are positional and many share a type. Reordering these parameters
   * without matching the call at the end of bind still compiles but wires views to the wrong
   * fields.
   */
  private ActivityViewAllBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView badgeScrollLayout, @NonNull LinearLayout cardsContainer,
      @NonNull MaterialCardView dailyCheckInCard, @NonNull FrameLayout frameLegacyBuilder,
      @NonNull ImageView imageTintLayerDailyCheckIn,
      @NonNull ImageView imageTintLayerLegacyBuilder,
      @NonNull ImageView imageTintLayerMonthlyChallange,
      @NonNull BlendColorImageView imgDailyCheckIn, @NonNull BlendColorImageView imgLegacyBuilder,
      @NonNull BlendColorImageView imgMonthlyChallenges, @NonNull ImageView imvBack,
      @NonNull LinearLayout layoutNoBadges, @NonNull MaterialCardView legacyBuilderCard,
      @NonNull LinearLayout legacyBuilderLinear, @NonNull LinearLayout linearDailyCheckIn,
      @NonNull LinearLayout linearMonthlyChallenge, @NonNull LinearLayout main,
      @NonNull MaterialCardView monthlyChallengesCard,
      @NonNull FrameLayout monthlyChallengesFrame, @NonNull LinearLayout outerLinear,
      @NonNull ShimmerFrameLayout shimmerDailyCheckIn,
      @NonNull ShimmerFrameLayout shimmerLegacyBuilder,
      @NonNull ShimmerFrameLayout shimmerMonthlyChallanges, @NonNull TextView txvDailyCheckIn,
      @NonNull TextView txvDailyCheckInBadgeNumber, @NonNull TextView txvDailyCheckInEarnDate,
      @NonNull FrameLayout txvDailyCheckInFrame, @NonNull TextView txvDailyCheckInTitle,
      @NonNull TextView txvLegacyBuilder, @NonNull TextView txvLegacyBuilderEarnDate,
      @NonNull TextView txvLegacyBuilderTitle, @NonNull TextView txvLegacyBuilterImgText,
      @NonNull TextView txvMonthlyChallanges, @NonNull TextView txvMonthlyChallengesBadgeNumber,
      @NonNull TextView txvMonthlyChallengesEarnDate, @NonNull TextView txvMonthlyChallengesTitle,
      @NonNull TextView txvShowAllDailyCheckIn, @NonNull TextView txvShowAllLegacyBuilder,
      @NonNull TextView txvShowAllMonthlyChallanges, @NonNull TextView txvSiteTitle) {
    this.rootView = rootView;
    this.badgeScrollLayout = badgeScrollLayout;
    this.cardsContainer = cardsContainer;
    this.dailyCheckInCard = dailyCheckInCard;
    this.frameLegacyBuilder = frameLegacyBuilder;
    this.imageTintLayerDailyCheckIn = imageTintLayerDailyCheckIn;
    this.imageTintLayerLegacyBuilder = imageTintLayerLegacyBuilder;
    this.imageTintLayerMonthlyChallange = imageTintLayerMonthlyChallange;
    this.imgDailyCheckIn = imgDailyCheckIn;
    this.imgLegacyBuilder = imgLegacyBuilder;
    this.imgMonthlyChallenges = imgMonthlyChallenges;
    this.imvBack = imvBack;
    this.layoutNoBadges = layoutNoBadges;
    this.legacyBuilderCard = legacyBuilderCard;
    this.legacyBuilderLinear = legacyBuilderLinear;
    this.linearDailyCheckIn = linearDailyCheckIn;
    this.linearMonthlyChallenge = linearMonthlyChallenge;
    this.main = main;
    this.monthlyChallengesCard = monthlyChallengesCard;
    this.monthlyChallengesFrame = monthlyChallengesFrame;
    this.outerLinear = outerLinear;
    this.shimmerDailyCheckIn = shimmerDailyCheckIn;
    this.shimmerLegacyBuilder = shimmerLegacyBuilder;
    this.shimmerMonthlyChallanges = shimmerMonthlyChallanges;
    this.txvDailyCheckIn = txvDailyCheckIn;
    this.txvDailyCheckInBadgeNumber = txvDailyCheckInBadgeNumber;
    this.txvDailyCheckInEarnDate = txvDailyCheckInEarnDate;
    this.txvDailyCheckInFrame = txvDailyCheckInFrame;
    this.txvDailyCheckInTitle = txvDailyCheckInTitle;
    this.txvLegacyBuilder = txvLegacyBuilder;
    this.txvLegacyBuilderEarnDate = txvLegacyBuilderEarnDate;
    this.txvLegacyBuilderTitle = txvLegacyBuilderTitle;
    this.txvLegacyBuilterImgText = txvLegacyBuilterImgText;
    this.txvMonthlyChallanges = txvMonthlyChallanges;
    this.txvMonthlyChallengesBadgeNumber = txvMonthlyChallengesBadgeNumber;
    this.txvMonthlyChallengesEarnDate = txvMonthlyChallengesEarnDate;
    this.txvMonthlyChallengesTitle = txvMonthlyChallengesTitle;
    this.txvShowAllDailyCheckIn = txvShowAllDailyCheckIn;
    this.txvShowAllLegacyBuilder = txvShowAllLegacyBuilder;
    this.txvShowAllMonthlyChallanges = txvShowAllMonthlyChallanges;
    this.txvSiteTitle = txvSiteTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout through a covariant override, so
   * callers need no cast. It returns the view bind received, not any parent that view was added
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The returned tree stands alone, and its
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityViewAllBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so inflate returns the layout's own root rather than
    // the parent, and that root is what bind casts. A parent, if given, only supplies layout
    // params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_view_all_badges, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the incomplete view stays inside
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this exact layout, and that root must be a LinearLayout. Passing a child
   * or a view of another layout makes the casts below throw ClassCastException or the lookups
   * fail.
   */
  @NonNull
  public static ActivityViewAllBadgesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed check uses break missingId to skip the return and land on the throw after the
    // block. The block can only end by return or by break, so the throw runs only after a failed
    // lookup.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so when several views are
      // missing only the first is reported. For example, with both cardsContainer and txvSiteTitle
      // absent, id still holds R.id.cardsContainer at the break, and the message names
      // cardsContainer.
      id = R.id.badgeScrollLayout;
      // findChildViewById is generic, so the result is cast to ScrollView on assignment. A view
      // with this id but another class throws ClassCastException here, not the missing-view
      // exception.
      ScrollView badgeScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeScrollLayout == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.dailyCheckInCard;
      MaterialCardView dailyCheckInCard = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInCard == null) {
        break missingId;
      }

      id = R.id.frameLegacyBuilder;
      FrameLayout frameLegacyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (frameLegacyBuilder == null) {
        break missingId;
      }

      id = R.id.imageTintLayerDailyCheckIn;
      ImageView imageTintLayerDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imageTintLayerDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.imageTintLayerLegacyBuilder;
      ImageView imageTintLayerLegacyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (imageTintLayerLegacyBuilder == null) {
        break missingId;
      }

      id = R.id.imageTintLayerMonthlyChallange;
      ImageView imageTintLayerMonthlyChallange = ViewBindings.findChildViewById(rootView, id);
      if (imageTintLayerMonthlyChallange == null) {
        break missingId;
      }

      id = R.id.imgDailyCheckIn;
      BlendColorImageView imgDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.imgLegacyBuilder;
      BlendColorImageView imgLegacyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (imgLegacyBuilder == null) {
        break missingId;
      }

      id = R.id.imgMonthlyChallenges;
      BlendColorImageView imgMonthlyChallenges = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlyChallenges == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.layoutNoBadges;
      LinearLayout layoutNoBadges = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoBadges == null) {
        break missingId;
      }

      id = R.id.legacyBuilderCard;
      MaterialCardView legacyBuilderCard = ViewBindings.findChildViewById(rootView, id);
      if (legacyBuilderCard == null) {
        break missingId;
      }

      id = R.id.legacyBuilderLinear;
      LinearLayout legacyBuilderLinear = ViewBindings.findChildViewById(rootView, id);
      if (legacyBuilderLinear == null) {
        break missingId;
      }

      id = R.id.linearDailyCheckIn;
      LinearLayout linearDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (linearDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.linearMonthlyChallenge;
      LinearLayout linearMonthlyChallenge = ViewBindings.findChildViewById(rootView, id);
      if (linearMonthlyChallenge == null) {
        break missingId;
      }

      // Not a lookup, so it has no null check and leaves id unchanged. If the root is not a
      // LinearLayout, this cast throws before any of the later lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.monthlyChallengesCard;
      MaterialCardView monthlyChallengesCard = ViewBindings.findChildViewById(rootView, id);
      if (monthlyChallengesCard == null) {
        break missingId;
      }

      id = R.id.monthlyChallengesFrame;
      FrameLayout monthlyChallengesFrame = ViewBindings.findChildViewById(rootView, id);
      if (monthlyChallengesFrame == null) {
        break missingId;
      }

      id = R.id.outerLinear;
      LinearLayout outerLinear = ViewBindings.findChildViewById(rootView, id);
      if (outerLinear == null) {
        break missingId;
      }

      id = R.id.shimmerDailyCheckIn;
      ShimmerFrameLayout shimmerDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.shimmerLegacyBuilder;
      ShimmerFrameLayout shimmerLegacyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLegacyBuilder == null) {
        break missingId;
      }

      id = R.id.shimmerMonthlyChallanges;
      ShimmerFrameLayout shimmerMonthlyChallanges = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMonthlyChallanges == null) {
        break missingId;
      }

      id = R.id.txvDailyCheckIn;
      TextView txvDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (txvDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.txvDailyCheckInBadgeNumber;
      TextView txvDailyCheckInBadgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvDailyCheckInBadgeNumber == null) {
        break missingId;
      }

      id = R.id.txvDailyCheckInEarnDate;
      TextView txvDailyCheckInEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (txvDailyCheckInEarnDate == null) {
        break missingId;
      }

      id = R.id.txvDailyCheckInFrame;
      FrameLayout txvDailyCheckInFrame = ViewBindings.findChildViewById(rootView, id);
      if (txvDailyCheckInFrame == null) {
        break missingId;
      }

      id = R.id.txvDailyCheckInTitle;
      TextView txvDailyCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvDailyCheckInTitle == null) {
        break missingId;
      }

      id = R.id.txvLegacyBuilder;
      TextView txvLegacyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (txvLegacyBuilder == null) {
        break missingId;
      }

      id = R.id.txvLegacyBuilderEarnDate;
      TextView txvLegacyBuilderEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (txvLegacyBuilderEarnDate == null) {
        break missingId;
      }

      id = R.id.txvLegacyBuilderTitle;
      TextView txvLegacyBuilderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvLegacyBuilderTitle == null) {
        break missingId;
      }

      id = R.id.txvLegacyBuilterImgText;
      TextView txvLegacyBuilterImgText = ViewBindings.findChildViewById(rootView, id);
      if (txvLegacyBuilterImgText == null) {
        break missingId;
      }

      id = R.id.txvMonthlyChallanges;
      TextView txvMonthlyChallanges = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyChallanges == null) {
        break missingId;
      }

      id = R.id.txvMonthlyChallengesBadgeNumber;
      TextView txvMonthlyChallengesBadgeNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyChallengesBadgeNumber == null) {
        break missingId;
      }

      id = R.id.txvMonthlyChallengesEarnDate;
      TextView txvMonthlyChallengesEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyChallengesEarnDate == null) {
        break missingId;
      }

      id = R.id.txvMonthlyChallengesTitle;
      TextView txvMonthlyChallengesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyChallengesTitle == null) {
        break missingId;
      }

      id = R.id.txvShowAllDailyCheckIn;
      TextView txvShowAllDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (txvShowAllDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.txvShowAllLegacyBuilder;
      TextView txvShowAllLegacyBuilder = ViewBindings.findChildViewById(rootView, id);
      if (txvShowAllLegacyBuilder == null) {
        break missingId;
      }

      id = R.id.txvShowAllMonthlyChallanges;
      TextView txvShowAllMonthlyChallanges = ViewBindings.findChildViewById(rootView, id);
      if (txvShowAllMonthlyChallanges == null) {
        break missingId;
      }

      id = R.id.txvSiteTitle;
      TextView txvSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSiteTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast here repeats the one made for
      // main, so it cannot fail at this point.
      return new ActivityViewAllBadgesBinding((LinearLayout) rootView, badgeScrollLayout,
          cardsContainer, dailyCheckInCard, frameLegacyBuilder, imageTintLayerDailyCheckIn,
          imageTintLayerLegacyBuilder, imageTintLayerMonthlyChallange, imgDailyCheckIn,
          imgLegacyBuilder, imgMonthlyChallenges, imvBack, layoutNoBadges, legacyBuilderCard,
          legacyBuilderLinear, linearDailyCheckIn, linearMonthlyChallenge, main,
          monthlyChallengesCard, monthlyChallengesFrame, outerLinear, shimmerDailyCheckIn,
          shimmerLegacyBuilder, shimmerMonthlyChallanges, txvDailyCheckIn,
          txvDailyCheckInBadgeNumber, txvDailyCheckInEarnDate, txvDailyCheckInFrame,
          txvDailyCheckInTitle, txvLegacyBuilder, txvLegacyBuilderEarnDate, txvLegacyBuilderTitle,
          txvLegacyBuilterImgText, txvMonthlyChallanges, txvMonthlyChallengesBadgeNumber,
          txvMonthlyChallengesEarnDate, txvMonthlyChallengesTitle, txvShowAllDailyCheckIn,
          txvShowAllLegacyBuilder, txvShowAllMonthlyChallanges, txvSiteTitle);
    }
    // getResourceName turns the int id into package:type/entry form. A missing cardsContainer
    // therefore gives a message ending in id/cardsContainer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with a null field. The
    // exception is unchecked, and inflate passes it straight up to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
