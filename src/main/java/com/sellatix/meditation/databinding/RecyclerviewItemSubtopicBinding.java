/*
 * Gives typed access to the views of the subtopic list row layout, so callers do not repeat id
 * lookups. Both inflate overloads end in bind. bind takes clSubTopic from the root itself and
 * finds the four child views by id. It then builds the holder, or throws a NullPointerException
 * naming the first id it could not find. All fields are final, so a holder always refers to the
 * views that bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class RecyclerviewItemSubtopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubTopic;

  @NonNull
  public final ImageView ivRecyclerViewNext;

  @NonNull
  public final ImageView ivRecylerViewSubtopic;

  @NonNull
  public final View rvViewSubtopic;

  @NonNull
  public final TextView tvRecycleViewSubtopic;

  private RecyclerviewItemSubtopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubTopic, @NonNull ImageView ivRecyclerViewNext,
      @NonNull ImageView ivRecylerViewSubtopic, @NonNull View rvViewSubtopic,
      @NonNull TextView tvRecycleViewSubtopic) {
    this.rootView = rootView;
    this.clSubTopic = clSubTopic;
    this.ivRecyclerViewNext = ivRecyclerViewNext;
    this.ivRecylerViewSubtopic = ivRecylerViewSubtopic;
    this.rvViewSubtopic = rvViewSubtopic;
    this.tvRecycleViewSubtopic = tvRecycleViewSubtopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSubtopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSubtopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to the root. Passing false
    // makes the call return the row root itself rather than parent, and bind needs that root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.recyclerview_item_subtopic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSubtopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the lookup that failed. So the first missing view in lookup order is
    // the one reported: if ivRecyclerViewNext is found but ivRecylerViewSubtopic is not, the
    // message names ivRecylerViewSubtopic.
    missingId: {
      // clSubTopic is the root view itself rather than a child, so it needs no lookup. A root of
      // any other type fails here with a ClassCastException before any child is checked.
      ConstraintLayout clSubTopic = (ConstraintLayout) rootView;

      id = R.id.ivRecyclerViewNext;
      ImageView ivRecyclerViewNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRecyclerViewNext == null) {
        break missingId;
      }

      id = R.id.ivRecylerViewSubtopic;
      ImageView ivRecylerViewSubtopic = ViewBindings.findChildViewById(rootView, id);
      if (ivRecylerViewSubtopic == null) {
        break missingId;
      }

      id = R.id.rvViewSubtopic;
      View rvViewSubtopic = ViewBindings.findChildViewById(rootView, id);
      if (rvViewSubtopic == null) {
        break missingId;
      }

      id = R.id.tvRecycleViewSubtopic;
      TextView tvRecycleViewSubtopic = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleViewSubtopic == null) {
        break missingId;
      }

      return new RecyclerviewItemSubtopicBinding((ConstraintLayout) rootView, clSubTopic,
          ivRecyclerViewNext, ivRecylerViewSubtopic, rvViewSubtopic, tvRecycleViewSubtopic);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
