/*
 * Holds typed references to the views of the activity_goal layout, so callers can reach back,
 * btnSave, savedTimed and txvTime without their own lookups. Callers either inflate the layout
 * through one of the inflate methods, which always end in bind, or pass an already inflated root
 * straight to bind. Either way, a binding exists only if every required view was found.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

public final class ActivityGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final SwitchView savedTimed;

  @NonNull
  public final TextView txvTime;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityGoalBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnSave, @NonNull SwitchView savedTimed, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.savedTimed = savedTimed;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always passes false
    // for attaching, because attachment is done by hand below; attachToParent true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so when a view is missing the break leaves the block
    // with id still naming that view. Lookups run in declaration order, so only the first missing
    // one is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.savedTimed;
      SwitchView savedTimed = ViewBindings.findChildViewById(rootView, id);
      if (savedTimed == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      return new ActivityGoalBinding((LinearLayout) rootView, back, btnSave, savedTimed, txvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
