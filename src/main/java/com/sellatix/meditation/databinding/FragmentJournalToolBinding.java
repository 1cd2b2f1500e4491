/*
 * Binds five views of the fragment_journal_tool layout to final fields under a LinearLayout root:
 * one text view, two images and two cards. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each id in turn, builds the object through the private constructor
 * only when all five are present, and otherwise throws a NullPointerException naming the first
 * absent one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentJournalToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvGift;

  /**
   * The type comes from the de.hdodenhof circle image library. A view with this id must be of that
   * class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final CardView rltJournal;

  @NonNull
  public final CardView rltTimer;

  @NonNull
  public final TextView txvTitle;

  /**
   * The constructor is reachable only from bind, so every field is non-null once an instance
   * exists.
   */
  private FragmentJournalToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvGift,
      @NonNull CircleImageView imvUserPhoto, @NonNull CardView rltJournal,
      @NonNull CardView rltTimer, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvGift = imvGift;
    this.imvUserPhoto = imvUserPhoto;
    this.rltJournal = rltJournal;
    this.rltTimer = rltTimer;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; the optional attach happens
    // on the next line. bind then receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_journal_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalToolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.imvGift;
      ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
      if (imvGift == null) {
        break missingId;
      }

      // If the view found under imvUserPhoto is not a CircleImageView, this typed assignment
      // throws ClassCastException before the null check runs.
      id = R.id.imvUserPhoto;
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.rltJournal;
      CardView rltJournal = ViewBindings.findChildViewById(rootView, id);
      if (rltJournal == null) {
        break missingId;
      }

      // rltTimer and rltJournal are both CardView lookups. Each is checked on its own, so a
      // missing timer card is reported even when the journal card exists.
      id = R.id.rltTimer;
      CardView rltTimer = ViewBindings.findChildViewById(rootView, id);
      if (rltTimer == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view with another root type throws
      // ClassCastException here.
      return new FragmentJournalToolBinding((LinearLayout) rootView, imvGift, imvUserPhoto,
          rltJournal, rltTimer, txvTitle);
    }
    // getResourceName turns the remaining id into a readable name for the exception, such as
    // package:id/rltTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
