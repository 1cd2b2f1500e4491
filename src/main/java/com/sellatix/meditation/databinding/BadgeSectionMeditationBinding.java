/*
 * Gives typed access to the badge_section_meditation layout: a CardView root with a RecyclerView,
 * a section title and a showAllMeditation text view. Inflating through either overload and binding
 * an existing root both finish in bind. bind fetches the three children by id and constructs the
 * instance, or throws with the name of the first child it could not find.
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

public final class BadgeSectionMeditationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView badgeRecyclerView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView showAllMeditation;

  private BadgeSectionMeditationBinding(@NonNull CardView rootView,
      @NonNull RecyclerView badgeRecyclerView, @NonNull TextView sectionTitle,
      @NonNull TextView showAllMeditation) {
    this.rootView = rootView;
    this.badgeRecyclerView = badgeRecyclerView;
    this.sectionTitle = sectionTitle;
    this.showAllMeditation = showAllMeditation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflated card has no container layout
   * params and must be added by the caller.
   */
  @NonNull
  public static BadgeSectionMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeSectionMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the card root rather than parent, so bind receives
    // the right view. parent only shapes the layout params.
    View root = inflater.inflate(R.layout.badge_section_meditation, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeSectionMeditationBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // Lookups stop at the first null. For example, if badgeRecyclerView is missing, id is
    // R.id.badgeRecyclerView at the break, and sectionTitle and showAllMeditation are not
    // searched.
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

      id = R.id.showAllMeditation;
      TextView showAllMeditation = ViewBindings.findChildViewById(rootView, id);
      if (showAllMeditation == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView. Any other root type throws
      // ClassCastException here.
      return new BadgeSectionMeditationBinding((CardView) rootView, badgeRecyclerView, sectionTitle,
          showAllMeditation);
    }
    // Converts the id left in id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
