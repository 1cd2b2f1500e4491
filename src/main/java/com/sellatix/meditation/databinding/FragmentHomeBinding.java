/*
 * Inflates or wraps the fragment_home layout and returns one object whose final fields point at
 * the layout's child views, so callers read views as fields instead of searching by id each time.
 * Either inflate overload builds the view tree and passes its root to bind, which looks up each
 * child id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Only when every lookup succeeds does bind call the private constructor, which
 * copies each view into its field; no field changes after that. The root must be a
 * SwipeRefreshLayout, and getRoot returns that same object.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only: nothing in this class sets listeners, adapters, text or visibility, so
 * all behaviour and the view tree's lifetime stay with the caller. Instances come only from bind,
 * directly or through inflate, because the constructor is private.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind passes the same cast rootView for this and
   * for swipeRefreshLayout, so both fields always refer to one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @Nullable
  public final Button btnJoinNow;

  @Nullable
  public final ConstraintLayout clTrailBanner;

  @Nullable
  public final ConstraintLayout cltImageBanner;

  @Nullable
  public final CardView crvWellnessTools;

  @Nullable
  public final CardView cvFeaturedCourses;

  @Nullable
  public final CardView cvForYou;

  @Nullable
  public final CardView cvHaveYouTried;

  @Nullable
  public final CardView cvTodayImage;

  @Nullable
  public final CardView cvViewAllBadges;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frlTodayImage;

  @Nullable
  public final ImageView hexaSmall;

  @Nullable
  public final ImageView icArrowRight;

  @Nullable
  public final ImageView imgTodayImage;

  @Nullable
  public final ImageView imvDimondShape;

  @NonNull
  public final ImageView imvFeatureCourse;

  @Nullable
  public final ImageView imvForYou1;

  @Nullable
  public final ImageView imvForYou2;

  @Nullable
  public final ImageView imvForYou3;

  @Nullable
  public final ImageView imvGift;

  @NonNull
  public final ImageView imvHaveYouTried;

  @Nullable
  public final ImageView imvLock;

  @NonNull
  public final ImageView imvLockFeaturedCourse;

  @NonNull
  public final ImageView imvLockHaveYouTried;

  @Nullable
  public final ImageView imvNotificationBell;

  @Nullable
  public final ImageView imvPlay;

  @Nullable
  public final ImageView imvUnplugLogo;

  /**
   * Declared as CircleImageView from the imported circleimageview library. bind assigns its lookup
   * straight into this type, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final CircleImageView imvUserPhoto;

  @Nullable
  public final LinearLayout layoutAwards;

  @Nullable
  public final LinearLayout layoutHabitTracker;

  @Nullable
  public final LinearLayout llForYou1;

  @Nullable
  public final LinearLayout llForYou2;

  @Nullable
  public final LinearLayout llForYou3;

  @Nullable
  public final LinearLayout lltLock;

  @Nullable
  public final LinearLayout lnlJournal;

  @Nullable
  public final LinearLayout lnlTimerMusic;

  @Nullable
  public final LinearLayout lnrGratitudeJournal;

  @Nullable
  public final LinearLayout lnrMeditation;

  @Nullable
  public final LinearLayout lnrQuestionOfTheDay;

  @Nullable
  public final NestedScrollView nsvMainBody;

  @Nullable
  public final ImageView ovalSmall;

  @Nullable
  public final RecyclerView rcvCoaches;

  @Nullable
  public final RecyclerView rcvCourses;

  @Nullable
  public final RecyclerView rcvHabitTracker;

  @Nullable
  public final RecyclerView rcvTime;

  @Nullable
  public final RecyclerView rcvTopics;

  @Nullable
  public final ConstraintLayout rlTodayToolbar;

  @Nullable
  public final RelativeLayout rllChooseNew;

  @Nullable
  public final RelativeLayout rllCoaches;

  @Nullable
  public final RelativeLayout rllCourses;

  @Nullable
  public final RelativeLayout rllFeaturedCourses;

  @Nullable
  public final RelativeLayout rllForYou;

  @Nullable
  public final RelativeLayout rllForYou1;

  @Nullable
  public final RelativeLayout rllHaveYouTried;

  @Nullable
  public final RelativeLayout rllLifeTimeSession;

  @NonNull
  public final RelativeLayout rllMain;

  @Nullable
  public final RelativeLayout rllSearch;

  @NonNull
  public final RelativeLayout rllShowCoaches;

  @NonNull
  public final RelativeLayout rllShowCourse;

  @Nullable
  public final RelativeLayout rllTodayImage;

  @Nullable
  public final ImageView squareSmall;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so no
   * separate child exists here that could be missing.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHaveyouTried;

  @Nullable
  public final TextView tvMyAwards;

  @Nullable
  public final TextView tvTrailLeftDays;

  @NonNull
  public final TextView tvUpgrade;

  @Nullable
  public final TextView txvCoaches;

  @NonNull
  public final TextView txvCourseTitle;

  @NonNull
  public final TextView txvCourseVideoCount;

  @Nullable
  public final TextView txvCourses;

  @Nullable
  public final TextView txvDate;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvDuration;

  @Nullable
  public final TextView txvFeaturedCourses;

  @Nullable
  public final TextView txvForYou;

  @Nullable
  public final TextView txvForYou1;

  @Nullable
  public final TextView txvForYou2;

  @Nullable
  public final TextView txvForYou3;

  @Nullable
  public final TextView txvGratitudeJournal;

  @NonNull
  public final TextView txvGreeting;

  @NonNull
  public final TextView txvHaveyouTriedCourse;

  @NonNull
  public final TextView txvInstructor;

  @Nullable
  public final TextView txvLifetimeStat;

  @NonNull
  public final TextView txvLifetimeStatNumber;

  @Nullable
  public final TextView txvMeditation;

  @NonNull
  public final TextView txvNeedHelp;

  @Nullable
  public final TextView txvQuestionOfTheDay;

  @NonNull
  public final TextView txvShowCoaches;

  @NonNull
  public final TextView txvShowCourse;

  @Nullable
  public final TextView txvTime;

  @Nullable
  public final TextView txvTitle;

  @Nullable
  public final View viewForYou1;

  @Nullable
  public final View viewForYou2;

  @Nullable
  public final View viewGratitudeJournalStatus;

  @Nullable
  public final View viewMeditationStatus;

  @Nullable
  public final View viewQuestionOfTheDayStatus;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument into the field
   * of the same name with no checks of its own, relying on bind having rejected every null.
   * Parameter order must match the argument order of the call in bind: many neighbouring
   * parameters share a type, so a swap would still compile but would point fields at the wrong
   * views.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @Nullable Button btnJoinNow,
      @Nullable ConstraintLayout clTrailBanner, @Nullable ConstraintLayout cltImageBanner,
      @Nullable CardView crvWellnessTools, @Nullable CardView cvFeaturedCourses,
      @Nullable CardView cvForYou, @Nullable CardView cvHaveYouTried,
      @Nullable CardView cvTodayImage, @Nullable CardView cvViewAllBadges,
      @NonNull EditText edtSearch, @NonNull FrameLayout frlTodayImage,
      @Nullable ImageView hexaSmall, @Nullable ImageView icArrowRight,
      @Nullable ImageView imgTodayImage, @Nullable ImageView imvDimondShape,
      @NonNull ImageView imvFeatureCourse, @Nullable ImageView imvForYou1,
      @Nullable ImageView imvForYou2, @Nullable ImageView imvForYou3, @Nullable ImageView imvGift,
      @NonNull ImageView imvHaveYouTried, @Nullable ImageView imvLock,
      @NonNull ImageView imvLockFeaturedCourse, @NonNull ImageView imvLockHaveYouTried,
      @Nullable ImageView imvNotificationBell, @Nullable ImageView imvPlay,
      @Nullable ImageView imvUnplugLogo, @NonNull CircleImageView imvUserPhoto,
      @Nullable LinearLayout layoutAwards, @Nullable LinearLayout layoutHabitTracker,
      @Nullable LinearLayout llForYou1, @Nullable LinearLayout llForYou2,
      @Nullable LinearLayout llForYou3, @Nullable LinearLayout lltLock,
      @Nullable LinearLayout lnlJournal, @Nullable LinearLayout lnlTimerMusic,
      @Nullable LinearLayout lnrGratitudeJournal, @Nullable LinearLayout lnrMeditation,
      @Nullable LinearLayout lnrQuestionOfTheDay, @Nullable NestedScrollView nsvMainBody,
      @Nullable ImageView ovalSmall, @Nullable RecyclerView rcvCoaches,
      @Nullable RecyclerView rcvCourses, @Nullable RecyclerView rcvHabitTracker,
      @Nullable RecyclerView rcvTime, @Nullable RecyclerView rcvTopics,
      @Nullable ConstraintLayout rlTodayToolbar, @Nullable RelativeLayout rllChooseNew,
      @Nullable RelativeLayout rllCoaches, @Nullable RelativeLayout rllCourses,
      @Nullable RelativeLayout rllFeaturedCourses, @Nullable RelativeLayout rllForYou,
      @Nullable RelativeLayout rllForYou1, @Nullable RelativeLayout rllHaveYouTried,
      @Nullable RelativeLayout rllLifeTimeSession, @NonNull RelativeLayout rllMain,
      @Nullable RelativeLayout rllSearch, @NonNull RelativeLayout rllShowCoaches,
      @NonNull RelativeLayout rllShowCourse, @Nullable RelativeLayout rllTodayImage,
      @Nullable ImageView squareSmall, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvHaveyouTried, @Nullable TextView tvMyAwards,
      @Nullable TextView tvTrailLeftDays, @NonNull TextView tvUpgrade, @Nullable TextView txvCoaches,
      @NonNull TextView txvCourseTitle, @NonNull TextView txvCourseVideoCount,
      @Nullable TextView txvCourses, @Nullable TextView txvDate, @NonNull TextView txvDescription,
      @NonNull TextView txvDuration, @Nullable TextView txvFeaturedCourses,
      @Nullable TextView txvForYou, @Nullable TextView txvForYou1, @Nullable TextView txvForYou2,
      @Nullable TextView txvForYou3, @Nullable TextView txvGratitudeJournal,
      @NonNull TextView txvGreeting, @NonNull TextView txvHaveyouTriedCourse,
      @NonNull TextView txvInstructor, @Nullable TextView txvLifetimeStat,
      @NonNull TextView txvLifetimeStatNumber, @Nullable TextView txvMeditation,
      @NonNull TextView txvNeedHelp, @Nullable TextView txvQuestionOfTheDay,
      @NonNull TextView txvShowCoaches, @NonNull TextView txvShowCourse,
      @Nullable TextView txvTime, @Nullable TextView txvTitle, @Nullable View viewForYou1,
      @Nullable View viewForYou2, @Nullable View viewGratitudeJournalStatus,
      @Nullable View viewMeditationStatus, @Nullable View viewQuestionOfTheDayStatus) {
    // Each final field is written exactly once here and never again, so a binding stays tied to
    // the view tree it was built from; binding a new tree needs a new instance.
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.clTrailBanner = clTrailBanner;
    this.cltImageBanner = cltImageBanner;
    this.crvWellnessTools = crvWellnessTools;
    this.cvFeaturedCourses = cvFeaturedCourses;
    this.cvForYou = cvForYou;
    this.cvHaveYouTried = cvHaveYouTried;
    this.cvTodayImage = cvTodayImage;
    this.cvViewAllBadges = cvViewAllBadges;
    this.edtSearch = edtSearch;
    this.frlTodayImage = frlTodayImage;
    this.hexaSmall = hexaSmall;
    this.icArrowRight = icArrowRight;
    this.imgTodayImage = imgTodayImage;
    this.imvDimondShape = imvDimondShape;
    this.imvFeatureCourse = imvFeatureCourse;
    this.imvForYou1 = imvForYou1;
    this.imvForYou2 = imvForYou2;
    this.imvForYou3 = imvForYou3;
    this.imvGift = imvGift;
    this.imvHaveYouTried = imvHaveYouTried;
    this.imvLock = imvLock;
    this.imvLockFeaturedCourse = imvLockFeaturedCourse;
    this.imvLockHaveYouTried = imvLockHaveYouTried;
    this.imvNotificationBell = imvNotificationBell;
    this.imvPlay = imvPlay;
    this.imvUnplugLogo = imvUnplugLogo;
    this.imvUserPhoto = imvUserPhoto;
    this.layoutAwards = layoutAwards;
    this.layoutHabitTracker = layoutHabitTracker;
    this.llForYou1 = llForYou1;
    this.llForYou2 = llForYou2;
    this.llForYou3 = llForYou3;
    this.lltLock = lltLock;
    this.lnlJournal = lnlJournal;
    this.lnlTimerMusic = lnlTimerMusic;
    this.lnrGratitudeJournal = lnrGratitudeJournal;
    this.lnrMeditation = lnrMeditation;
    this.lnrQuestionOfTheDay = lnrQuestionOfTheDay;
    this.nsvMainBody = nsvMainBody;
    this.ovalSmall = ovalSmall;
    this.rcvCoaches = rcvCoaches;
    this.rcvCourses = rcvCourses;
    this.rcvHabitTracker = rcvHabitTracker;
    this.rcvTime = rcvTime;
    this.rcvTopics = rcvTopics;
    this.rlTodayToolbar = rlTodayToolbar;
    this.rllChooseNew = rllChooseNew;
    this.rllCoaches = rllCoaches;
    this.rllCourses = rllCourses;
    this.rllFeaturedCourses = rllFeaturedCourses;
    this.rllForYou = rllForYou;
    this.rllForYou1 = rllForYou1;
    this.rllHaveYouTried = rllHaveYouTried;
    this.rllLifeTimeSession = rllLifeTimeSession;
    this.rllMain = rllMain;
    this.rllSearch = rllSearch;
    this.rllShowCoaches = rllShowCoaches;
    this.rllShowCourse = rllShowCourse;
    this.rllTodayImage = rllTodayImage;
    this.squareSmall = squareSmall;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHaveyouTried = tvHaveyouTried;
    this.tvMyAwards = tvMyAwards;
    this.tvTrailLeftDays = tvTrailLeftDays;
    this.tvUpgrade = tvUpgrade;
    this.txvCoaches = txvCoaches;
    this.txvCourseTitle = txvCourseTitle;
    this.txvCourseVideoCount = txvCourseVideoCount;
    this.txvCourses = txvCourses;
    this.txvDate = txvDate;
    this.txvDescription = txvDescription;
    this.txvDuration = txvDuration;
    this.txvFeaturedCourses = txvFeaturedCourses;
    this.txvForYou = txvForYou;
    this.txvForYou1 = txvForYou1;
    this.txvForYou2 = txvForYou2;
    this.txvForYou3 = txvForYou3;
    this.txvGratitudeJournal = txvGratitudeJournal;
    this.txvGreeting = txvGreeting;
    this.txvHaveyouTriedCourse = txvHaveyouTriedCourse;
    this.txvInstructor = txvInstructor;
    this.txvLifetimeStat = txvLifetimeStat;
    this.txvLifetimeStatNumber = txvLifetimeStatNumber;
    this.txvMeditation = txvMeditation;
    this.txvNeedHelp = txvNeedHelp;
    this.txvQuestionOfTheDay = txvQuestionOfTheDay;
    this.txvShowCoaches = txvShowCoaches;
    this.txvShowCourse = txvShowCourse;
    this.txvTime = txvTime;
    this.txvTitle = txvTitle;
    this.viewForYou1 = viewForYou1;
    this.viewForYou2 = viewForYou2;
    this.viewGratitudeJournalStatus = viewGratitudeJournalStatus;
    this.viewMeditationStatus = viewMeditationStatus;
    this.viewQuestionOfTheDayStatus = viewQuestionOfTheDayStatus;
  }

  /**
   * Returns the stored root without any lookup. The narrowed return type satisfies ViewBinding
   * while letting callers use SwipeRefreshLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach. With no parent the
   * root gets no layout params from one, and the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds the result. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the inflater use parent only to build layout params
    // for the root. In that case inflate returns the layout's own root, which bind needs;
    // attaching here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The add happens after inflation so the value handed to bind is still the layout root. With
      // a null parent this call throws NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the root is already in parent when
    // bind throws.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree without inflating it again. rootView must be a
   * SwipeRefreshLayout holding a view for every id looked up below. Lookups run top to bottom and
   * stop at the first absent id, so only that id is reported even when several are missing; a view
   * of the wrong class fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each find so that after a break it
    // still names the absent view, and the code after the labeled block reads it to build the
    // message.
    int id;
    // Labeled block that gives every failed lookup one exit: break missingId skips the remaining
    // lookups and the return and jumps to the exception code after the block. A run in which every
    // view is found never falls out of the block, because it ends in the return.
    missingId: {
      id = R.id.btnJoinNow;
      // findChildViewById is generic in its return type, so its result is cast to Button on
      // assignment. A view with this id but an incompatible class fails here with
      // ClassCastException rather than with the missing-id message.
      Button btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.clTrailBanner;
      ConstraintLayout clTrailBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTrailBanner == null) {
        // Example: if btnJoinNow is found but the layout has no clTrailBanner, this break runs
        // with id still equal to R.id.clTrailBanner. The message then ends with that id's resource
        // name, the package followed by :id/clTrailBanner, and none of the later views is looked
        // up.
        break missingId;
      }

      id = R.id.cltImageBanner;
      ConstraintLayout cltImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (cltImageBanner == null) {
        break missingId;
      }

      id = R.id.crvWellnessTools;
      CardView crvWellnessTools = ViewBindings.findChildViewById(rootView, id);
      if (crvWellnessTools == null) {
        break missingId;
      }

      id = R.id.cvFeaturedCourses;
      CardView cvFeaturedCourses = ViewBindings.findChildViewById(rootView, id);
      if (cvFeaturedCourses == null) {
        break missingId;
      }

      id = R.id.cvForYou;
      CardView cvForYou = ViewBindings.findChildViewById(rootView, id);
      if (cvForYou == null) {
        break missingId;
      }

      id = R.id.cvHaveYouTried;
      CardView cvHaveYouTried = ViewBindings.findChildViewById(rootView, id);
      if (cvHaveYouTried == null) {
        break missingId;
      }

      id = R.id.cvTodayImage;
      CardView cvTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayImage == null) {
        break missingId;
      }

      id = R.id.cvViewAllBadges;
      CardView cvViewAllBadges = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllBadges == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frlTodayImage;
      FrameLayout frlTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (frlTodayImage == null) {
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

      id = R.id.imgTodayImage;
      ImageView imgTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayImage == null) {
        break missingId;
      }

      id = R.id.imvDimondShape;
      ImageView imvDimondShape = ViewBindings.findChildViewById(rootView, id);
      if (imvDimondShape == null) {
        break missingId;
      }

      id = R.id.imvFeatureCourse;
      ImageView imvFeatureCourse = ViewBindings.findChildViewById(rootView, id);
      if (imvFeatureCourse == null) {
        break missingId;
      }

      id = R.id.imvForYou1;
      ImageView imvForYou1 = ViewBindings.findChildViewById(rootView, id);
      if (imvForYou1 == null) {
        break missingId;
      }

      id = R.id.imvForYou2;
      ImageView imvForYou2 = ViewBindings.findChildViewById(rootView, id);
      if (imvForYou2 == null) {
        break missingId;
      }

      id = R.id.imvForYou3;
      ImageView imvForYou3 = ViewBindings.findChildViewById(rootView, id);
      if (imvForYou3 == null) {
        break missingId;
      }

      id = R.id.imvGift;
      ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.imvHaveYouTried;
      ImageView imvHaveYouTried = ViewBindings.findChildViewById(rootView, id);
      if (imvHaveYouTried == null) {
        break missingId;
      }

      id = R.id.imvLock;
      ImageView imvLock = ViewBindings.findChildViewById(rootView, id);
      if (imvLock == null) {
        break missingId;
      }

      id = R.id.imvLockFeaturedCourse;
      ImageView imvLockFeaturedCourse = ViewBindings.findChildViewById(rootView, id);
      if (imvLockFeaturedCourse == null) {
        break missingId;
      }

      id = R.id.imvLockHaveYouTried;
      ImageView imvLockHaveYouTried = ViewBindings.findChildViewById(rootView, id);
      if (imvLockHaveYouTried == null) {
        break missingId;
      }

      id = R.id.imvNotificationBell;
      ImageView imvNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (imvNotificationBell == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imvUnplugLogo;
      ImageView imvUnplugLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvUnplugLogo == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.layoutAwards;
      LinearLayout layoutAwards = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwards == null) {
        break missingId;
      }

      id = R.id.layoutHabitTracker;
      LinearLayout layoutHabitTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutHabitTracker == null) {
        break missingId;
      }

      id = R.id.llForYou1;
      LinearLayout llForYou1 = ViewBindings.findChildViewById(rootView, id);
      if (llForYou1 == null) {
        break missingId;
      }

      id = R.id.llForYou2;
      LinearLayout llForYou2 = ViewBindings.findChildViewById(rootView, id);
      if (llForYou2 == null) {
        break missingId;
      }

      id = R.id.llForYou3;
      LinearLayout llForYou3 = ViewBindings.findChildViewById(rootView, id);
      if (llForYou3 == null) {
        break missingId;
      }

      id = R.id.lltLock;
      LinearLayout lltLock = ViewBindings.findChildViewById(rootView, id);
      if (lltLock == null) {
        break missingId;
      }

      id = R.id.lnlJournal;
      LinearLayout lnlJournal = ViewBindings.findChildViewById(rootView, id);
      if (lnlJournal == null) {
        break missingId;
      }

      id = R.id.lnlTimerMusic;
      LinearLayout lnlTimerMusic = ViewBindings.findChildViewById(rootView, id);
      if (lnlTimerMusic == null) {
        break missingId;
      }

      id = R.id.lnrGratitudeJournal;
      LinearLayout lnrGratitudeJournal = ViewBindings.findChildViewById(rootView, id);
      if (lnrGratitudeJournal == null) {
        break missingId;
      }

      id = R.id.lnrMeditation;
      LinearLayout lnrMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnrMeditation == null) {
        break missingId;
      }

      id = R.id.lnrQuestionOfTheDay;
      LinearLayout lnrQuestionOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (lnrQuestionOfTheDay == null) {
        break missingId;
      }

      id = R.id.nsvMainBody;
      NestedScrollView nsvMainBody = ViewBindings.findChildViewById(rootView, id);
      if (nsvMainBody == null) {
        break missingId;
      }

      id = R.id.ovalSmall;
      ImageView ovalSmall = ViewBindings.findChildViewById(rootView, id);
      if (ovalSmall == null) {
        break missingId;
      }

      // Only the RecyclerView itself is captured. No adapter or layout manager is set in this
      // class, so each list shows nothing until the caller configures it.
      id = R.id.rcvCoaches;
      RecyclerView rcvCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rcvCoaches == null) {
        break missingId;
      }

      id = R.id.rcvCourses;
      RecyclerView rcvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcvCourses == null) {
        break missingId;
      }

      id = R.id.rcvHabitTracker;
      RecyclerView rcvHabitTracker = ViewBindings.findChildViewById(rootView, id);
      if (rcvHabitTracker == null) {
        break missingId;
      }

      id = R.id.rcvTime;
      RecyclerView rcvTime = ViewBindings.findChildViewById(rootView, id);
      if (rcvTime == null) {
        break missingId;
      }

      id = R.id.rcvTopics;
      RecyclerView rcvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopics == null) {
        break missingId;
      }

      id = R.id.rlTodayToolbar;
      // The declared local type decides the class the view must have. This one must be a
      // ConstraintLayout, whatever its id suggests.
      ConstraintLayout rlTodayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlTodayToolbar == null) {
        break missingId;
      }

      id = R.id.rllChooseNew;
      RelativeLayout rllChooseNew = ViewBindings.findChildViewById(rootView, id);
      if (rllChooseNew == null) {
        break missingId;
      }

      id = R.id.rllCoaches;
      RelativeLayout rllCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rllCoaches == null) {
        break missingId;
      }

      id = R.id.rllCourses;
      RelativeLayout rllCourses = ViewBindings.findChildViewById(rootView, id);
      if (rllCourses == null) {
        break missingId;
      }

      id = R.id.rllFeaturedCourses;
      RelativeLayout rllFeaturedCourses = ViewBindings.findChildViewById(rootView, id);
      if (rllFeaturedCourses == null) {
        break missingId;
      }

      id = R.id.rllForYou;
      RelativeLayout rllForYou = ViewBindings.findChildViewById(rootView, id);
      if (rllForYou == null) {
        break missingId;
      }

      // rllForYou1 is bound to its own rllForYou1 view
      id = R.id.rllForYou1;
      RelativeLayout rllForYou1 = ViewBindings.findChildViewById(rootView, id);
      if (rllForYou1 == null) {
        break missingId;
      }

      id = R.id.rllHaveYouTried;
      RelativeLayout rllHaveYouTried = ViewBindings.findChildViewById(rootView, id);
      if (rllHaveYouTried == null) {
        break missingId;
      }

      id = R.id.rllLifeTimeSession;
      RelativeLayout rllLifeTimeSession = ViewBindings.findChildViewById(rootView, id);
      if (rllLifeTimeSession == null) {
        break missingId;
      }

      id = R.id.rllMain;
      RelativeLayout rllMain = ViewBindings.findChildViewById(rootView, id);
      if (rllMain == null) {
        break missingId;
      }

      id = R.id.rllSearch;
      RelativeLayout rllSearch = ViewBindings.findChildViewById(rootView, id);
      if (rllSearch == null) {
        break missingId;
      }

      id = R.id.rllShowCoaches;
      RelativeLayout rllShowCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rllShowCoaches == null) {
        break missingId;
      }

      id = R.id.rllShowCourse;
      RelativeLayout rllShowCourse = ViewBindings.findChildViewById(rootView, id);
      if (rllShowCourse == null) {
        break missingId;
      }

      id = R.id.rllTodayImage;
      RelativeLayout rllTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (rllTodayImage == null) {
        break missingId;
      }

      id = R.id.squareSmall;
      ImageView squareSmall = ViewBindings.findChildViewById(rootView, id);
      if (squareSmall == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast, so a root of any other class throws
      // ClassCastException at this point, after all earlier lookups have already passed. id is not
      // reassigned first, but that does not matter, because this failure never reaches the code
      // that reads id.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the cast. id is reassigned before each one, so a failure below names
      // its own view and never the squareSmall value left over from before the cast.
      id = R.id.tvHaveyouTried;
      TextView tvHaveyouTried = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveyouTried == null) {
        break missingId;
      }

      id = R.id.tvMyAwards;
      TextView tvMyAwards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAwards == null) {
        break missingId;
      }

      id = R.id.tvTrailLeftDays;
      TextView tvTrailLeftDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailLeftDays == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.txvCoaches;
      TextView txvCoaches = ViewBindings.findChildViewById(rootView, id);
      if (txvCoaches == null) {
        break missingId;
      }

      id = R.id.txvCourseTitle;
      TextView txvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCourseTitle == null) {
        break missingId;
      }

      id = R.id.txvCourseVideoCount;
      TextView txvCourseVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txvCourseVideoCount == null) {
        break missingId;
      }

      id = R.id.txvCourses;
      TextView txvCourses = ViewBindings.findChildViewById(rootView, id);
      if (txvCourses == null) {
        break missingId;
      }

      id = R.id.txvDate;
      TextView txvDate = ViewBindings.findChildViewById(rootView, id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txvDescription;
      TextView txvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txvDuration;
      TextView txvDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvDuration == null) {
        break missingId;
      }

      id = R.id.txvFeaturedCourses;
      TextView txvFeaturedCourses = ViewBindings.findChildViewById(rootView, id);
      if (txvFeaturedCourses == null) {
        break missingId;
      }

      id = R.id.txvForYou;
      TextView txvForYou = ViewBindings.findChildViewById(rootView, id);
      if (txvForYou == null) {
        break missingId;
      }

      id = R.id.txvForYou1;
      TextView txvForYou1 = ViewBindings.findChildViewById(rootView, id);
      if (txvForYou1 == null) {
        break missingId;
      }

      id = R.id.txvForYou2;
      TextView txvForYou2 = ViewBindings.findChildViewById(rootView, id);
      if (txvForYou2 == null) {
        break missingId;
      }

      id = R.id.txvForYou3;
      TextView txvForYou3 = ViewBindings.findChildViewById(rootView, id);
      if (txvForYou3 == null) {
        break missingId;
      }

      id = R.id.txvGratitudeJournal;
      TextView txvGratitudeJournal = ViewBindings.findChildViewById(rootView, id);
      if (txvGratitudeJournal == null) {
        break missingId;
      }

      id = R.id.txvGreeting;
      TextView txvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (txvGreeting == null) {
        break missingId;
      }

      id = R.id.txvHaveyouTriedCourse;
      TextView txvHaveyouTriedCourse = ViewBindings.findChildViewById(rootView, id);
      if (txvHaveyouTriedCourse == null) {
        break missingId;
      }

      id = R.id.txvInstructor;
      TextView txvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (txvInstructor == null) {
        break missingId;
      }

      id = R.id.txvLifetimeStat;
      TextView txvLifetimeStat = ViewBindings.findChildViewById(rootView, id);
      if (txvLifetimeStat == null) {
        break missingId;
      }

      id = R.id.txvLifetimeStatNumber;
      TextView txvLifetimeStatNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvLifetimeStatNumber == null) {
        break missingId;
      }

      id = R.id.txvMeditation;
      TextView txvMeditation = ViewBindings.findChildViewById(rootView, id);
      if (txvMeditation == null) {
        break missingId;
      }

      id = R.id.txvNeedHelp;
      TextView txvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedHelp == null) {
        break missingId;
      }

      id = R.id.txvQuestionOfTheDay;
      TextView txvQuestionOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (txvQuestionOfTheDay == null) {
        break missingId;
      }

      id = R.id.txvShowCoaches;
      TextView txvShowCoaches = ViewBindings.findChildViewById(rootView, id);
      if (txvShowCoaches == null) {
        break missingId;
      }

      id = R.id.txvShowCourse;
      TextView txvShowCourse = ViewBindings.findChildViewById(rootView, id);
      if (txvShowCourse == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Declared as plain View, so any class with this id is accepted. For this lookup and the
      // ones after it, only the view's absence can make bind throw.
      id = R.id.viewForYou1;
      View viewForYou1 = ViewBindings.findChildViewById(rootView, id);
      if (viewForYou1 == null) {
        break missingId;
      }

      id = R.id.viewForYou2;
      View viewForYou2 = ViewBindings.findChildViewById(rootView, id);
      if (viewForYou2 == null) {
        break missingId;
      }

      id = R.id.viewGratitudeJournalStatus;
      View viewGratitudeJournalStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewGratitudeJournalStatus == null) {
        break missingId;
      }

      id = R.id.viewMeditationStatus;
      View viewMeditationStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewMeditationStatus == null) {
        break missingId;
      }

      // Final lookup. Once it passes, every view the constructor takes apart from the root has
      // been found, so the constructor call below gets no nulls.
      id = R.id.viewQuestionOfTheDayStatus;
      View viewQuestionOfTheDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionOfTheDayStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. This second cast of rootView repeats the one
      // already checked above, so it cannot fail here. Argument order must stay in step with the
      // constructor's parameter list.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, btnJoinNow, clTrailBanner,
          cltImageBanner, crvWellnessTools, cvFeaturedCourses, cvForYou, cvHaveYouTried,
          cvTodayImage, cvViewAllBadges, edtSearch, frlTodayImage, hexaSmall, icArrowRight,
          imgTodayImage, imvDimondShape, imvFeatureCourse, imvForYou1, imvForYou2, imvForYou3,
          imvGift, imvHaveYouTried, imvLock, imvLockFeaturedCourse, imvLockHaveYouTried,
          imvNotificationBell, imvPlay, imvUnplugLogo, imvUserPhoto, layoutAwards,
          layoutHabitTracker, llForYou1, llForYou2, llForYou3, lltLock, lnlJournal, lnlTimerMusic,
          lnrGratitudeJournal, lnrMeditation, lnrQuestionOfTheDay, nsvMainBody, ovalSmall,
          rcvCoaches, rcvCourses, rcvHabitTracker, rcvTime, rcvTopics, rlTodayToolbar, rllChooseNew,
          rllCoaches, rllCourses, rllFeaturedCourses, rllForYou, rllForYou1, rllHaveYouTried,
          rllLifeTimeSession, rllMain, rllSearch, rllShowCoaches, rllShowCourse, rllTodayImage,
          squareSmall, swipeRefreshLayout, tvHaveyouTried, tvMyAwards, tvTrailLeftDays, tvUpgrade,
          txvCoaches, txvCourseTitle, txvCourseVideoCount, txvCourses, txvDate, txvDescription,
          txvDuration, txvFeaturedCourses, txvForYou, txvForYou1, txvForYou2, txvForYou3,
          txvGratitudeJournal, txvGreeting, txvHaveyouTriedCourse, txvInstructor, txvLifetimeStat,
          txvLifetimeStatNumber, txvMeditation, txvNeedHelp, txvQuestionOfTheDay, txvShowCoaches,
          txvShowCourse, txvTime, txvTitle, viewForYou1, viewForYou2, viewGratitudeJournalStatus,
          viewMeditationStatus, viewQuestionOfTheDayStatus);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the missing view rather than a bare number. If the id has no
    // resource name, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no instance is built and no field can hold null. The caller gets the
    // error right away instead of hitting a null later when it uses a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
