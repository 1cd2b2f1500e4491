/*
 * Gives typed access to the timer detail layout's end button, start/pause button and countdown
 * text view, all required. inflate builds the tree from the layout and passes it to bind, which
 * finds each view by id under the root and throws a NullPointerException naming the first one
 * absent.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityTimerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button buttonStartPause;

  @NonNull
  public final TextView textViewCountdown;

  private ActivityTimerDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnd,
      @NonNull Button buttonStartPause, @NonNull TextView textViewCountdown) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.buttonStartPause = buttonStartPause;
    this.textViewCountdown = textViewCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timer_detail, parent, false);
    // Requires a non-null parent here; the inflater call above never attaches, so the view is
    // added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends any failed lookup to one shared error path with id still holding the
    // failing id, e.g. button_start_pause if only that view is missing.
    missingId: {
      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.button_start_pause;
      Button buttonStartPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartPause == null) {
        break missingId;
      }

      id = R.id.text_view_countdown;
      TextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdown == null) {
        break missingId;
      }

      return new ActivityTimerDetailBinding((RelativeLayout) rootView, btnEnd, buttonStartPause,
          textViewCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
