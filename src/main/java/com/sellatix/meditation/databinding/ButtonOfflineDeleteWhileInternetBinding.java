/*
 * Binds the button_offline_delete_while_internet layout, a ConstraintLayout root with the single
 * button btnDeleteOfflineVideo1. The inflate overloads create the tree and hand its root to bind,
 * which finds the button by id. bind then returns the binding or throws naming that id.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ButtonOfflineDeleteWhileInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteOfflineVideo1;

  private ButtonOfflineDeleteWhileInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteOfflineVideo1) {
    this.rootView = rootView;
    this.btnDeleteOfflineVideo1 = btnDeleteOfflineVideo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static ButtonOfflineDeleteWhileInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonOfflineDeleteWhileInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the ConstraintLayout root rather than parent,
    // matching the cast in bind. parent only supplies layout params.
    View root = inflater.inflate(R.layout.button_offline_delete_while_internet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOfflineDeleteWhileInternetBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // With a single lookup, any break leaves id equal to R.id.btnDeleteOfflineVideo1, so that is
    // the only name the error can carry.
    missingId: {
      id = R.id.btnDeleteOfflineVideo1;
      Button btnDeleteOfflineVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOfflineVideo1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ButtonOfflineDeleteWhileInternetBinding((ConstraintLayout) rootView,
          btnDeleteOfflineVideo1);
    }
    // The id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
