/*
 * Gives the recently watched fragment typed access to the views in its layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout unattached, adds it to the parent when
 * asked, and passes the root to bind. bind finds rvRecentlyWatched and then txvEmpty by ID, and
 * builds the binding only if both exist.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentRecentlywatchedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecentlyWatched;

  @NonNull
  public final TextView txvEmpty;

  /**
   * Private, so bind is the only way to get an instance, and bind creates one only after both
   * lookups succeed.
   */
  private FragmentRecentlywatchedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecentlyWatched, @NonNull TextView txvEmpty) {
    this.rootView = rootView;
    this.rvRecentlyWatched = rvRecentlyWatched;
    this.txvEmpty = txvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlywatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlywatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root and uses parent only
    // for layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recentlywatched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlywatchedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so the one throw
    // below reports it; a missing txvEmpty puts its resource name in the message.
    missingId: {
      id = R.id.rvRecentlyWatched;
      RecyclerView rvRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.txvEmpty;
      TextView txvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentRecentlywatchedBinding((LinearLayout) rootView, rvRecentlyWatched,
          txvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
