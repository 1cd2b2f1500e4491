/*
 * Binds the badge_section_daily layout, a CardView root holding a RecyclerView and two text views,
 * to typed fields. Both inflate overloads lead into bind, which resolves the three children by id.
 * It either returns a filled instance or throws an error naming the first missing id.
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

public final class BadgeSectionDailyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView showAllDaily;

  private BadgeSectionDailyBinding(@NonNull CardView rootView,
      @NonNull RecyclerView badgeRecyclerView, @NonNull TextView sectionTitle,
      @NonNull TextView showAllDaily) {
    this.rootView = rootView;
    this.badgeRecyclerView = badgeRecyclerView;
    this.sectionTitle = sectionTitle;
    this.showAllDaily = showAllDaily;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached and without layout params from a parent. The caller places
   * getRoot() itself.
   */
  @NonNull
  public static BadgeSectionDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeSectionDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the card root itself, which bind casts, rather
    // than the parent. parent only contributes layout params here.
    View root = inflater.inflate(R.layout.badge_section_daily, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeSectionDailyBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // Checks run in the order badgeRecyclerView, sectionTitle, showAllDaily. If only showAllDaily
    // is absent, the first two lookups succeed and the error names showAllDaily.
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

      id = R.id.showAllDaily;
      TextView showAllDaily = ViewBindings.findChildViewById(rootView, id);
      if (showAllDaily == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new BadgeSectionDailyBinding((CardView) rootView, badgeRecyclerView, sectionTitle,
          showAllDaily);
    }
    // Reached only by breaking out of the block. getResourceName maps the stored id to its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
