/*
 * Binds the layout_feedback layout, a RelativeLayout holding three buttons, five images, a
 * RatingBar and three TextViews, to twelve typed fields. Inflation produces the view tree, and
 * bind then resolves every child by id in declaration order, from btnFeedbackDone to
 * txvFeedbackTextTitle, before calling the private constructor once with all of them. A single
 * missing view stops the lookups and raises an exception, so no binding is ever partly filled.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class LayoutFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFeedbackDone;

  @NonNull
  public final Button btnReviewInPlayStore;

  @NonNull
  public final Button btnShareFeedback;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvEmoji;

  @NonNull
  public final ImageView imvEmojiBack;

  @NonNull
  public final ImageView imvShine;

  @NonNull
  public final RatingBar rbFeedback;

  @NonNull
  public final TextView theBest;

  @NonNull
  public final TextView txvFeedbackText;

  @NonNull
  public final TextView txvFeedbackTextTitle;

  /**
   * Arguments must follow the same order as the fields; several neighbours share a type, so
   * swapping two ImageViews or two TextViews would still compile and bind the wrong views.
   */
  private LayoutFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFeedbackDone,
      @NonNull Button btnReviewInPlayStore, @NonNull Button btnShareFeedback,
      @NonNull ImageView imvArrow, @NonNull ImageView imvClose, @NonNull ImageView imvEmoji,
      @NonNull ImageView imvEmojiBack, @NonNull ImageView imvShine, @NonNull RatingBar rbFeedback,
      @NonNull TextView theBest, @NonNull TextView txvFeedbackText,
      @NonNull TextView txvFeedbackTextTitle) {
    this.rootView = rootView;
    this.btnFeedbackDone = btnFeedbackDone;
    this.btnReviewInPlayStore = btnReviewInPlayStore;
    this.btnShareFeedback = btnShareFeedback;
    this.imvArrow = imvArrow;
    this.imvClose = imvClose;
    this.imvEmoji = imvEmoji;
    this.imvEmojiBack = imvEmojiBack;
    this.imvShine = imvShine;
    this.rbFeedback = rbFeedback;
    this.theBest = theBest;
    this.txvFeedbackText = txvFeedbackText;
    this.txvFeedbackTextTitle = txvFeedbackTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root rather than the parent, and
    // bind depends on that; the parent still provides layout params, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one exit: each sets id before searching, and a null result breaks out
    // with that id kept. For example, if imvClose and rbFeedback are both missing, the imvClose
    // check comes first, so the error names imvClose and rbFeedback is never looked up.
    missingId: {
      id = R.id.btnFeedbackDone;
      Button btnFeedbackDone = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackDone == null) {
        break missingId;
      }

      id = R.id.btnReviewInPlayStore;
      Button btnReviewInPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewInPlayStore == null) {
        break missingId;
      }

      id = R.id.btnShareFeedback;
      Button btnShareFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFeedback == null) {
        break missingId;
      }

      id = R.id.imvArrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvEmoji;
      ImageView imvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imvEmoji == null) {
        break missingId;
      }

      id = R.id.imvEmojiBack;
      ImageView imvEmojiBack = ViewBindings.findChildViewById(rootView, id);
      if (imvEmojiBack == null) {
        break missingId;
      }

      id = R.id.imvShine;
      ImageView imvShine = ViewBindings.findChildViewById(rootView, id);
      if (imvShine == null) {
        break missingId;
      }

      id = R.id.rbFeedback;
      RatingBar rbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedback == null) {
        break missingId;
      }

      id = R.id.theBest;
      TextView theBest = ViewBindings.findChildViewById(rootView, id);
      if (theBest == null) {
        break missingId;
      }

      id = R.id.txvFeedbackText;
      TextView txvFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackText == null) {
        break missingId;
      }

      id = R.id.txvFeedbackTextTitle;
      TextView txvFeedbackTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvFeedbackTextTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new LayoutFeedbackBinding((RelativeLayout) rootView, btnFeedbackDone,
          btnReviewInPlayStore, btnShareFeedback, imvArrow, imvClose, imvEmoji, imvEmojiBack,
          imvShine, rbFeedback, theBest, txvFeedbackText, txvFeedbackTextTitle);
    }
    // The name takes the form package:type/entry, for example com.sellatix.meditation:id/rbFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout change that
    // drops or renames one of these ids surfaces on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
