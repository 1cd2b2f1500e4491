/*
 * Binds the views of the activity_video_ended layout to typed, non-null fields so callers can use
 * them without looking up ids themselves. The inflate methods build the view tree from
 * R.layout.activity_video_ended and pass its root to bind. bind looks up each required id in a
 * fixed order, then hands every view to the private constructor. The resulting object only holds
 * references: it keeps no other state and does no work after construction. If the root is not a
 * ScrollView, or any looked-up view is absent, no binding is produced and an exception is thrown
 * instead.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Instances exist only through bind, directly or via inflate, so every field is filled once and
 * never reassigned; the class is final and each view field is final and public for direct access.
 */
public final class ActivityVideoEndedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as scvStat, since bind passes
   * the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final CardView flAchievements;

  @NonNull
  public final CardView flAchievements2;

  @NonNull
  public final CardView flVideoCompleted;

  @NonNull
  public final CardView flVideoCompleted2;

  @NonNull
  public final ImageView imgAchiemementImage;

  @NonNull
  public final ImageView imgAchiemementImage2;

  @NonNull
  public final ImageView imgCoverImage;

  @NonNull
  public final ImageView imgCoverImage2;

  @NonNull
  public final ImageView imvCLose;

  @NonNull
  public final CircleImageView imvPic;

  @NonNull
  public final CircleImageView imvPic2;

  @NonNull
  public final ImageView ivUnplugIcon;

  @NonNull
  public final ImageView ivUnplugImage;

  @NonNull
  public final ImageView ivUnplugMeditation;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rllShare;

  @NonNull
  public final RelativeLayout rllShareStat;

  @NonNull
  public final RelativeLayout rllShareView;

  @NonNull
  public final RelativeLayout rllStatContainer;

  @NonNull
  public final RelativeLayout rllView;

  /**
   * Unlike the other fields this is not found by id: bind casts the root itself into it, so
   * scvStat == getRoot() always holds.
   */
  @NonNull
  public final ScrollView scvStat;

  @NonNull
  public final TextView txvAchievements;

  @NonNull
  public final TextView txvAchievements2;

  @NonNull
  public final TextView txvExcellent;

  @NonNull
  public final TextView txvExcellent2;

  @NonNull
  public final TextView txvShare;

  @NonNull
  public final TextView txvShareStat;

  @NonNull
  public final TextView txvTotalVideoCompleted;

  @NonNull
  public final TextView txvTotalVideoCompleted2;

  @NonNull
  public final TextView txvTotalWatchedDays;

  @NonNull
  public final TextView txvTotalWatchedDays2;

  @NonNull
  public final TextView txvVideoInstructor;

  @NonNull
  public final TextView txvVideoInstructor2;

  @NonNull
  public final TextView txvVideoTitle;

  @NonNull
  public final TextView txvVideoTitle2;

  /**
   * Typed as the library's KonfettiView, so the layout element with this id must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Pure field assignment with no checks; bind has already ensured every argument is non-null
   * before calling it, which is why it stays private.
   */
  private ActivityVideoEndedBinding(@NonNull ScrollView rootView, @NonNull Button btnProfile,
      @NonNull CardView flAchievements, @NonNull CardView flAchievements2,
      @NonNull CardView flVideoCompleted, @NonNull CardView flVideoCompleted2,
      @NonNull ImageView imgAchiemementImage, @NonNull ImageView imgAchiemementImage2,
      @NonNull ImageView imgCoverImage, @NonNull ImageView imgCoverImage2,
      @NonNull ImageView imvCLose, @NonNull CircleImageView imvPic,
      @NonNull CircleImageView imvPic2, @NonNull ImageView ivUnplugIcon,
      @NonNull ImageView ivUnplugImage, @NonNull ImageView ivUnplugMeditation,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rllShare,
      @NonNull RelativeLayout rllShareStat, @NonNull RelativeLayout rllShareView,
      @NonNull RelativeLayout rllStatContainer, @NonNull RelativeLayout rllView,
      @NonNull ScrollView scvStat, @NonNull TextView txvAchievements,
      @NonNull TextView txvAchievements2, @NonNull TextView txvExcellent,
      @NonNull TextView txvExcellent2, @NonNull TextView txvShare, @NonNull TextView txvShareStat,
      @NonNull TextView txvTotalVideoCompleted, @NonNull TextView txvTotalVideoCompleted2,
      @NonNull TextView txvTotalWatchedDays, @NonNull TextView txvTotalWatchedDays2,
      @NonNull TextView txvVideoInstructor, @NonNull TextView txvVideoInstructor2,
      @NonNull TextView txvVideoTitle, @NonNull TextView txvVideoTitle2,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.btnProfile = btnProfile;
    this.flAchievements = flAchievements;
    this.flAchievements2 = flAchievements2;
    this.flVideoCompleted = flVideoCompleted;
    this.flVideoCompleted2 = flVideoCompleted2;
    this.imgAchiemementImage = imgAchiemementImage;
    this.imgAchiemementImage2 = imgAchiemementImage2;
    this.imgCoverImage = imgCoverImage;
    this.imgCoverImage2 = imgCoverImage2;
    this.imvCLose = imvCLose;
    this.imvPic = imvPic;
    this.imvPic2 = imvPic2;
    this.ivUnplugIcon = ivUnplugIcon;
    this.ivUnplugImage = ivUnplugImage;
    this.ivUnplugMeditation = ivUnplugMeditation;
    this.llShare = llShare;
    this.rllShare = rllShare;
    this.rllShareStat = rllShareStat;
    this.rllShareView = rllShareView;
    this.rllStatContainer = rllStatContainer;
    this.rllView = rllView;
    this.scvStat = scvStat;
    this.txvAchievements = txvAchievements;
    this.txvAchievements2 = txvAchievements2;
    this.txvExcellent = txvExcellent;
    this.txvExcellent2 = txvExcellent2;
    this.txvShare = txvShare;
    this.txvShareStat = txvShareStat;
    this.txvTotalVideoCompleted = txvTotalVideoCompleted;
    this.txvTotalVideoCompleted2 = txvTotalVideoCompleted2;
    this.txvTotalWatchedDays = txvTotalWatchedDays;
    this.txvTotalWatchedDays2 = txvTotalWatchedDays2;
    this.txvVideoInstructor = txvVideoInstructor;
    this.txvVideoInstructor2 = txvVideoInstructor2;
    this.txvVideoTitle = txvVideoTitle;
    this.txvVideoTitle2 = txvVideoTitle2;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Narrowed from the interface's View to ScrollView, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * not attached anywhere, leaving the caller to place it, for example via
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityVideoEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used for the root's layout params; attachToParent only decides
   * whether the root is also added to it. Passing attachToParent true with a null parent ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityVideoEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, so that the returned root is the layout's own top
    // view rather than the parent; bind needs that top view to cast it and search under it.
    View root = inflater.inflate(R.layout.activity_video_ended, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, has the same visible effect as letting the inflater
      // attach, but keeps root pointing at the ScrollView.
      parent.addView(root);
    }
    // Any missing view or a wrong root type surfaces here, after inflation, as an exception from
    // bind.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be a ScrollView containing every required id, otherwise
   * this throws. Reusing it on an already inflated tree gives a new binding over the same views;
   * nothing is copied.
   */
  @NonNull
  public static ActivityVideoEndedBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks out with id still set to
    // the view that was not found, and only a full pass reaches the return inside the block.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right view; if the
      // assignment came after the lookup, the message would name the previous id.
      id = R.id.btnProfile;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches; the declared type drives an unchecked cast, so a view of another class with this
      // id fails with a ClassCastException rather than a null.
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.flAchievements;
      CardView flAchievements = ViewBindings.findChildViewById(rootView, id);
      if (flAchievements == null) {
        break missingId;
      }

      id = R.id.flAchievements2;
      CardView flAchievements2 = ViewBindings.findChildViewById(rootView, id);
      if (flAchievements2 == null) {
        break missingId;
      }

      id = R.id.flVideoCompleted;
      CardView flVideoCompleted = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCompleted == null) {
        break missingId;
      }

      id = R.id.flVideoCompleted2;
      CardView flVideoCompleted2 = ViewBindings.findChildViewById(rootView, id);
      if (flVideoCompleted2 == null) {
        break missingId;
      }

      id = R.id.imgAchiemementImage;
      ImageView imgAchiemementImage = ViewBindings.findChildViewById(rootView, id);
      if (imgAchiemementImage == null) {
        break missingId;
      }

      id = R.id.imgAchiemementImage2;
      ImageView imgAchiemementImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAchiemementImage2 == null) {
        break missingId;
      }

      id = R.id.imgCoverImage;
      ImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage == null) {
        break missingId;
      }

      id = R.id.imgCoverImage2;
      ImageView imgCoverImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage2 == null) {
        break missingId;
      }

      id = R.id.imvCLose;
      ImageView imvCLose = ViewBindings.findChildViewById(rootView, id);
      if (imvCLose == null) {
        break missingId;
      }

      id = R.id.imvPic;
      CircleImageView imvPic = ViewBindings.findChildViewById(rootView, id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.imvPic2;
      CircleImageView imvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (imvPic2 == null) {
        break missingId;
      }

      id = R.id.ivUnplugIcon;
      ImageView ivUnplugIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnplugIcon == null) {
        break missingId;
      }

      id = R.id.ivUnplugImage;
      ImageView ivUnplugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnplugImage == null) {
        break missingId;
      }

      id = R.id.ivUnplugMeditation;
      ImageView ivUnplugMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivUnplugMeditation == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rllShare;
      RelativeLayout rllShare = ViewBindings.findChildViewById(rootView, id);
      if (rllShare == null) {
        break missingId;
      }

      id = R.id.rllShareStat;
      RelativeLayout rllShareStat = ViewBindings.findChildViewById(rootView, id);
      if (rllShareStat == null) {
        break missingId;
      }

      id = R.id.rllShareView;
      RelativeLayout rllShareView = ViewBindings.findChildViewById(rootView, id);
      if (rllShareView == null) {
        break missingId;
      }

      id = R.id.rllStatContainer;
      RelativeLayout rllStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rllStatContainer == null) {
        break missingId;
      }

      id = R.id.rllView;
      RelativeLayout rllView = ViewBindings.findChildViewById(rootView, id);
      if (rllView == null) {
        break missingId;
      }

      // The root is cast only after the first twenty-one lookups succeed, so for a non-ScrollView
      // root that has all those views this line throws a ClassCastException; if an earlier view is
      // missing, the NullPointerException path is taken first.
      ScrollView scvStat = (ScrollView) rootView;

      id = R.id.txvAchievements;
      TextView txvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (txvAchievements == null) {
        break missingId;
      }

      id = R.id.txvAchievements2;
      TextView txvAchievements2 = ViewBindings.findChildViewById(rootView, id);
      if (txvAchievements2 == null) {
        break missingId;
      }

      id = R.id.txvExcellent;
      TextView txvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (txvExcellent == null) {
        break missingId;
      }

      id = R.id.txvExcellent2;
      TextView txvExcellent2 = ViewBindings.findChildViewById(rootView, id);
      if (txvExcellent2 == null) {
        break missingId;
      }

      id = R.id.txvShare;
      TextView txvShare = ViewBindings.findChildViewById(rootView, id);
      if (txvShare == null) {
        break missingId;
      }

      id = R.id.txvShareStat;
      TextView txvShareStat = ViewBindings.findChildViewById(rootView, id);
      if (txvShareStat == null) {
        break missingId;
      }

      id = R.id.txvTotalVideoCompleted;
      TextView txvTotalVideoCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalVideoCompleted == null) {
        break missingId;
      }

      id = R.id.txvTotalVideoCompleted2;
      TextView txvTotalVideoCompleted2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalVideoCompleted2 == null) {
        break missingId;
      }

      id = R.id.txvTotalWatchedDays;
      TextView txvTotalWatchedDays = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalWatchedDays == null) {
        break missingId;
      }

      id = R.id.txvTotalWatchedDays2;
      TextView txvTotalWatchedDays2 = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalWatchedDays2 == null) {
        break missingId;
      }

      id = R.id.txvVideoInstructor;
      TextView txvVideoInstructor = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoInstructor == null) {
        break missingId;
      }

      id = R.id.txvVideoInstructor2;
      TextView txvVideoInstructor2 = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoInstructor2 == null) {
        break missingId;
      }

      id = R.id.txvVideoTitle;
      TextView txvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoTitle == null) {
        break missingId;
      }

      id = R.id.txvVideoTitle2;
      TextView txvVideoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txvVideoTitle2 == null) {
        break missingId;
      }

      // Last required lookup; it and every lookup before it must succeed before the constructor
      // runs.
      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // rootView is cast to ScrollView again for the root field, the same object already stored in
      // scvStat; argument order must match the constructor's parameter order, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityVideoEndedBinding((ScrollView) rootView, btnProfile, flAchievements,
          flAchievements2, flVideoCompleted, flVideoCompleted2, imgAchiemementImage,
          imgAchiemementImage2, imgCoverImage, imgCoverImage2, imvCLose, imvPic, imvPic2, ivUnplugIcon,
          ivUnplugImage, ivUnplugMeditation, llShare, rllShare, rllShareStat, rllShareView,
          rllStatContainer, rllView, scvStat, txvAchievements, txvAchievements2, txvExcellent,
          txvExcellent2, txvShare, txvShareStat, txvTotalVideoCompleted, txvTotalVideoCompleted2,
          txvTotalWatchedDays, txvTotalWatchedDays2, txvVideoInstructor, txvVideoInstructor2,
          txvVideoTitle, txvVideoTitle2, viewKonfetti);
    }
    // Reached only by a break, so id is the first missing view in lookup order. For example, if
    // llShare and txvShare are both absent, the fifteen lookups before llShare succeed and the
    // message names llShare only, using the resource's full name of the form package:id/llShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the caller sees which required view
    // the layout lacks instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
