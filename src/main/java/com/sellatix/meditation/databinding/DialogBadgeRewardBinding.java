/*
 * Gives typed access to the fifteen views of the badge reward dialog layout, whose root is a
 * RelativeLayout. A binding is made either by inflate, which builds the layout and hands its root
 * to bind, or by calling bind on a root that already exists. bind looks up each child by id and
 * builds the object only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first absent id. Every field is final and set once, so the binding holds no other
 * state.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sellatix.meditation.R;
import com.sellatix.meditation.feature.shared.profile.badge.BlendColorImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Implements ViewBinding, so code that handles any binding can still reach this layout through
 * getRoot alone.
 */
public final class DialogBadgeRewardBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of any other class ends in
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCloseDialoge;

  @NonNull
  public final Button btnShareDialoge;

  @NonNull
  public final CircleImageView imgProfileDialoge;

  /**
   * Typed as the app's BlendColorImageView. A view with this id but of another class fails the
   * assignment in bind with ClassCastException rather than being returned as null.
   */
  @NonNull
  public final BlendColorImageView imgRewardDialoge;

  @NonNull
  public final ImageView imgShadowDialog;

  @NonNull
  public final FrameLayout rewardContainerDialoge;

  @NonNull
  public final ShimmerFrameLayout shimmerPopupDialoge;

  @NonNull
  public final TextView tvAwardInfoDialoge;

  @NonNull
  public final TextView tvAwardMessageDialoge;

  @NonNull
  public final TextView tvBadgeNumberDialoge;

  @NonNull
  public final TextView tvGreatJobDialoge;

  @NonNull
  public final TextView tvNextUpDialoge;

  @NonNull
  public final TextView tvSubtitleDialoge;

  @NonNull
  public final TextView tvTitleDialoge;

  @NonNull
  public final KonfettiView viewKonfettionBadgeDialoge;

  private DialogBadgeRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCloseDialoge, @NonNull Button btnShareDialoge,
      @NonNull CircleImageView imgProfileDialoge, @NonNull BlendColorImageView imgRewardDialoge,
      @NonNull ImageView imgShadowDialog, @NonNull FrameLayout rewardContainerDialoge,
      @NonNull ShimmerFrameLayout shimmerPopupDialoge, @NonNull TextView tvAwardInfoDialoge,
      @NonNull TextView tvAwardMessageDialoge, @NonNull TextView tvBadgeNumberDialoge,
      @NonNull TextView tvGreatJobDialoge, @NonNull TextView tvNextUpDialoge,
      @NonNull TextView tvSubtitleDialoge, @NonNull TextView tvTitleDialoge,
      @NonNull KonfettiView viewKonfettionBadgeDialoge) {
    this.rootView = rootView;
    this.btnCloseDialoge = btnCloseDialoge;
    this.btnShareDialoge = btnShareDialoge;
    this.imgProfileDialoge = imgProfileDialoge;
    this.imgRewardDialoge = imgRewardDialoge;
    this.imgShadowDialog = imgShadowDialog;
    this.rewardContainerDialoge = rewardContainerDialoge;
    this.shimmerPopupDialoge = shimmerPopupDialoge;
    this.tvAwardInfoDialoge = tvAwardInfoDialoge;
    this.tvAwardMessageDialoge = tvAwardMessageDialoge;
    this.tvBadgeNumberDialoge = tvBadgeNumberDialoge;
    this.tvGreatJobDialoge = tvGreatJobDialoge;
    this.tvNextUpDialoge = tvNextUpDialoge;
    this.tvSubtitleDialoge = tvSubtitleDialoge;
    this.tvTitleDialoge = tvTitleDialoge;
    this.viewKonfettionBadgeDialoge = viewKonfettionBadgeDialoge;
  }

  /**
   * Narrowed from View to RelativeLayout, so callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the inflated root gets no layout params from a container, and nothing
   * is attached.
   */
  @NonNull
  public static DialogBadgeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than the parent. A given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_badge_reward, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if tvTitleDialoge and viewKonfettionBadgeDialoge were both absent, the block
    // leaves at tvTitleDialoge, which is checked first, and only that name is reported.
    missingId: {
      id = R.id.btnCloseDialoge;
      // findChildViewById returns null when the id is not found. Its result is cast to the
      // declared local type at this assignment.
      ImageButton btnCloseDialoge = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialoge == null) {
        break missingId;
      }

      id = R.id.btnShareDialoge;
      Button btnShareDialoge = ViewBindings.findChildViewById(rootView, id);
      if (btnShareDialoge == null) {
        break missingId;
      }

      id = R.id.imgProfileDialoge;
      CircleImageView imgProfileDialoge = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileDialoge == null) {
        break missingId;
      }

      id = R.id.imgRewardDialoge;
      BlendColorImageView imgRewardDialoge = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardDialoge == null) {
        break missingId;
      }

      id = R.id.imgShadowDialog;
      ImageView imgShadowDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgShadowDialog == null) {
        break missingId;
      }

      id = R.id.rewardContainerDialoge;
      FrameLayout rewardContainerDialoge = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainerDialoge == null) {
        break missingId;
      }

      id = R.id.shimmerPopupDialoge;
      ShimmerFrameLayout shimmerPopupDialoge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopupDialoge == null) {
        break missingId;
      }

      id = R.id.tvAwardInfoDialoge;
      TextView tvAwardInfoDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfoDialoge == null) {
        break missingId;
      }

      id = R.id.tvAwardMessageDialoge;
      TextView tvAwardMessageDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardMessageDialoge == null) {
        break missingId;
      }

      id = R.id.tvBadgeNumberDialoge;
      TextView tvBadgeNumberDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumberDialoge == null) {
        break missingId;
      }

      id = R.id.tvGreatJobDialoge;
      TextView tvGreatJobDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvGreatJobDialoge == null) {
        break missingId;
      }

      id = R.id.tvNextUpDialoge;
      TextView tvNextUpDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUpDialoge == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDialoge;
      TextView tvSubtitleDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDialoge == null) {
        break missingId;
      }

      id = R.id.tvTitleDialoge;
      TextView tvTitleDialoge = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialoge == null) {
        break missingId;
      }

      id = R.id.viewKonfettionBadgeDialoge;
      KonfettiView viewKonfettionBadgeDialoge = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfettionBadgeDialoge == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view. The seven TextView arguments share
      // one type, so their order here must follow the constructor's by hand; the compiler cannot
      // check it.
      return new DialogBadgeRewardBinding((RelativeLayout) rootView, btnCloseDialoge,
          btnShareDialoge, imgProfileDialoge, imgRewardDialoge, imgShadowDialog,
          rewardContainerDialoge, shimmerPopupDialoge, tvAwardInfoDialoge, tvAwardMessageDialoge,
          tvBadgeNumberDialoge, tvGreatJobDialoge, tvNextUpDialoge, tvSubtitleDialoge, tvTitleDialoge,
          viewKonfettionBadgeDialoge);
    }
    // getResourceName gives the name in package:type/entry form, e.g.
    // com.sellatix.meditation:id/btnCloseDialoge, which is readable where the raw integer id is
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
