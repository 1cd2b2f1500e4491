/*
 * Binds an event item layout made of a FrameLayout root and a single TextView. inflate builds the
 * layout and calls bind, and bind throws if the text view is absent.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class Example3EventItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemEventText;

  private Example3EventItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemEventText) {
    this.rootView = rootView;
    this.itemEventText = itemEventText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example3EventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example3EventItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item's root is returned. The optional parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.example_3_event_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example3EventItemViewBinding bind(@NonNull View rootView) {
    // With one lookup, reaching the code after the block always means itemEventText was not found.
    int id;
    missingId: {
      id = R.id.itemEventText;
      TextView itemEventText = ViewBindings.findChildViewById(rootView, id);
      if (itemEventText == null) {
        break missingId;
      }

      // Reached only when itemEventText exists; the root must be a FrameLayout for this cast to
      // succeed.
      return new Example3EventItemViewBinding((FrameLayout) rootView, itemEventText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
