/*
 * Binds the buttonoffline layout, a ConstraintLayout root holding one button,
 * btnDeleteOfflineVideo1. Inflating or binding an existing root both finish in bind. bind looks
 * the button up below the given root and either wraps it or throws naming its id.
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

public final class ButtonofflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteOfflineVideo1;

  private ButtonofflineBinding(@NonNull ConstraintLayout rootView,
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
   * No parent is given and nothing is attached, so the root must be added by the caller.
   */
  @NonNull
  public static ButtonofflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonofflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the returned view is the ConstraintLayout root, not parent.
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.buttonoffline, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonofflineBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its id kept in `id` for the error message.
    int id;
    // The button id is searched only inside the rootView passed in, so reaching the break means
    // this tree lacks btnDeleteOfflineVideo1.
    missingId: {
      id = R.id.btnDeleteOfflineVideo1;
      Button btnDeleteOfflineVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOfflineVideo1 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Otherwise it throws ClassCastException.
      return new ButtonofflineBinding((ConstraintLayout) rootView, btnDeleteOfflineVideo1);
    }
    // Reached only through the break. The id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
