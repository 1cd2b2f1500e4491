/*
 * Binds the views of the adapter_reminder layout, whose root is a SwipeRevealLayout, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind finds the delete and
 * reminder containers, the savedTimed switch and three text views by id, then returns an
 * AdapterReminderBinding or throws naming the first missing id. rootLayout is the root itself, so
 * it and getRoot refer to the same view.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sellatix.meditation.R;

public final class AdapterReminderBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final LinearLayout lnlDelete;

  @NonNull
  public final LinearLayout lnlReminder;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by searching.
   */
  @NonNull
  public final SwipeRevealLayout rootLayout;

  @NonNull
  public final SwitchCompat savedTimed;

  @NonNull
  public final TextView tvAboutRemeinder;

  @NonNull
  public final TextView txvDelete;

  @NonNull
  public final TextView txvTime;

  private AdapterReminderBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull LinearLayout lnlDelete, @NonNull LinearLayout lnlReminder,
      @NonNull SwipeRevealLayout rootLayout, @NonNull SwitchCompat savedTimed,
      @NonNull TextView tvAboutRemeinder, @NonNull TextView txvDelete, @NonNull TextView txvTime) {
    this.rootView = rootView;
    this.lnlDelete = lnlDelete;
    this.lnlReminder = lnlReminder;
    this.rootLayout = rootLayout;
    this.savedTimed = savedTimed;
    this.tvAboutRemeinder = tvAboutRemeinder;
    this.txvDelete = txvDelete;
    this.txvTime = txvTime;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. addView performs any attach, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in this order, and each is stored in id before its search. If
    // lnlReminder and txvTime are both missing, the error names lnlReminder.
    missingId: {
      id = R.id.lnlDelete;
      LinearLayout lnlDelete = ViewBindings.findChildViewById(rootView, id);
      if (lnlDelete == null) {
        break missingId;
      }

      id = R.id.lnlReminder;
      LinearLayout lnlReminder = ViewBindings.findChildViewById(rootView, id);
      if (lnlReminder == null) {
        break missingId;
      }

      // rootLayout comes from the root by cast, not lookup, so id is left unchanged and no
      // missing-view error refers to it. A root that is not a SwipeRevealLayout throws
      // ClassCastException here.
      SwipeRevealLayout rootLayout = (SwipeRevealLayout) rootView;

      id = R.id.savedTimed;
      // The result is assigned as SwitchCompat, so the view with this id must be a SwitchCompat or
      // a subclass.
      SwitchCompat savedTimed = ViewBindings.findChildViewById(rootView, id);
      if (savedTimed == null) {
        break missingId;
      }

      id = R.id.tvAboutRemeinder;
      TextView tvAboutRemeinder = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutRemeinder == null) {
        break missingId;
      }

      id = R.id.txvDelete;
      TextView txvDelete = ViewBindings.findChildViewById(rootView, id);
      if (txvDelete == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      return new AdapterReminderBinding((SwipeRevealLayout) rootView, lnlDelete, lnlReminder,
          rootLayout, savedTimed, tvAboutRemeinder, txvDelete, txvTime);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
