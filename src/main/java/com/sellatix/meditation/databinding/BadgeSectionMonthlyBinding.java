/*
 * Wraps the badge_section_monthly layout, whose CardView root contains a RecyclerView, a title and
 * a showAllMonthly text view, in typed final fields. The inflate overloads create the views and
 * hand the root to bind. bind finds each child by id, fills the constructor, and throws naming the
 * first absent id if any child is missing.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class BadgeSectionMonthlyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView showAllMonthly;

  private BadgeSectionMonthlyBinding(@NonNull CardView rootView,
      @NonNull RecyclerView badgeRecyclerView, @NonNull TextView sectionTitle,
      @NonNull TextView showAllMonthly) {
    this.rootView = rootView;
    this.badgeRecyclerView = badgeRecyclerView;
    this.sectionTitle = sectionTitle;
    this.showAllMonthly = showAllMonthly;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the card is returned free-standing and without container
   * layout params.
   */
  @NonNull
  public static BadgeSectionMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeSectionMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the card root comes back, not parent, which keeps the cast in
    // bind valid. parent is used only for layout params.
    View root = inflater.inflate(R.layout.badge_section_monthly, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeSectionMonthlyBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // The three ids are tried in order. If sectionTitle is the missing one, badgeRecyclerView has
    // already been found, id holds R.id.sectionTitle, and showAllMonthly is skipped.
    missingId: {
      id = R.id.badgeRecyclerView;
      RecyclerView badgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.showAllMonthly;
      TextView showAllMonthly = ViewBindings.findChildViewById(rootView, id);
      if (showAllMonthly == null) {
        break missingId;
      }

      // The root must be a CardView. Otherwise this cast throws ClassCastException.
      return new BadgeSectionMonthlyBinding((CardView) rootView, badgeRecyclerView, sectionTitle,
          showAllMonthly);
    }
    // Only a break reaches this line. The id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
