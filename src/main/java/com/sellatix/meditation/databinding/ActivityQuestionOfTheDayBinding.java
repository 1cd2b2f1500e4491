/*
 * Binds the question-of-the-day screen, holding a PlayerView, two image controls and two text
 * views under a ConstraintLayout root. bind resolves the five ids in order and either returns a
 * binding with all of them or throws naming the first one not found. The inflate overloads only
 * create the root and delegate to bind.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityQuestionOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvUnplugVideoLogo;

  /**
   * Only a reference to the player view; nothing in this class attaches a player to it, so the
   * caller must set one before anything plays.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView txvQuestionOfTheDay;

  @NonNull
  public final TextView txvQuestionTitle;

  private ActivityQuestionOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvCancel, @NonNull ImageView imvUnplugVideoLogo,
      @NonNull PlayerView playerView, @NonNull TextView txvQuestionOfTheDay,
      @NonNull TextView txvQuestionTitle) {
    this.rootView = rootView;
    this.imvCancel = imvCancel;
    this.imvUnplugVideoLogo = imvUnplugVideoLogo;
    this.playerView = playerView;
    this.txvQuestionOfTheDay = txvQuestionOfTheDay;
    this.txvQuestionTitle = txvQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params; the view joins it through addView below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_question_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight past the return, so code after the
    // block runs only on failure.
    missingId: {
      id = R.id.imvCancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imvUnplugVideoLogo;
      ImageView imvUnplugVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvUnplugVideoLogo == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.txvQuestionOfTheDay;
      TextView txvQuestionOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (txvQuestionOfTheDay == null) {
        break missingId;
      }

      id = R.id.txvQuestionTitle;
      TextView txvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvQuestionTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all five children were found.
      return new ActivityQuestionOfTheDayBinding((ConstraintLayout) rootView, imvCancel,
          imvUnplugVideoLogo, playerView, txvQuestionOfTheDay, txvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
