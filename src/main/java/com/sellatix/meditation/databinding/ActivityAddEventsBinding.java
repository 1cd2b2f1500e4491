/*
 * Wraps the view tree of R.layout.activity_add_events: a RelativeLayout root plus fourteen child
 * views, namely six EditTexts, four TextViews, three LinearLayouts and one ImageView. Either
 * inflate overload builds the tree from the layout and passes it to bind, and bind can also take a
 * root inflated elsewhere. bind checks the fourteen ids one by one in a fixed order and throws on
 * the first one that is absent. Otherwise it hands all found views to the private constructor,
 * which only stores them, so the binding keeps no state beyond these references.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityAddEventsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout cancelAdd;

  /**
   * The five event fields and edvNotes are all EditText. Like every field here, each is set once
   * and is non-null on any instance bind returns.
   */
  @NonNull
  public final EditText edvEvents1;

  @NonNull
  public final EditText edvEvents2;

  @NonNull
  public final EditText edvEvents3;

  @NonNull
  public final EditText edvEvents4;

  @NonNull
  public final EditText edvEvents5;

  @NonNull
  public final EditText edvNotes;

  @NonNull
  public final LinearLayout lnlEvent4;

  @NonNull
  public final LinearLayout lnlEvent5;

  @NonNull
  public final ImageView txvAddEvents;

  @NonNull
  public final TextView txvDate;

  @NonNull
  public final TextView txvJournalQuotes;

  /**
   * Private, so instances come only from bind after its null checks pass.
   */
  private ActivityAddEventsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDone, @NonNull LinearLayout cancelAdd, @NonNull EditText edvEvents1,
      @NonNull EditText edvEvents2, @NonNull EditText edvEvents3, @NonNull EditText edvEvents4,
      @NonNull EditText edvEvents5, @NonNull EditText edvNotes, @NonNull LinearLayout lnlEvent4,
      @NonNull LinearLayout lnlEvent5, @NonNull ImageView txvAddEvents, @NonNull TextView txvDate,
      @NonNull TextView txvJournalQuotes) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cancelAdd = cancelAdd;
    this.edvEvents1 = edvEvents1;
    this.edvEvents2 = edvEvents2;
    this.edvEvents3 = edvEvents3;
    this.edvEvents4 = edvEvents4;
    this.edvEvents5 = edvEvents5;
    this.edvNotes = edvNotes;
    this.lnlEvent4 = lnlEvent4;
    this.lnlEvent5 = lnlEvent5;
    this.txvAddEvents = txvAddEvents;
    this.txvDate = txvDate;
    this.txvJournalQuotes = txvJournalQuotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. Inflating with false makes the inflater return the layout
    // root instead of parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_add_events, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so on any break id holds the one that failed. If
    // edvEvents1 is present but edvEvents2 is absent, id equals R.id.edvEvents2 when control
    // reaches the error code.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cancelAdd;
      LinearLayout cancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdd == null) {
        break missingId;
      }

      id = R.id.edvEvents1;
      EditText edvEvents1 = ViewBindings.findChildViewById(rootView, id);
      if (edvEvents1 == null) {
        break missingId;
      }

      id = R.id.edvEvents2;
      EditText edvEvents2 = ViewBindings.findChildViewById(rootView, id);
      if (edvEvents2 == null) {
        break missingId;
      }

      id = R.id.edvEvents3;
      EditText edvEvents3 = ViewBindings.findChildViewById(rootView, id);
      if (edvEvents3 == null) {
        break missingId;
      }

      id = R.id.edvEvents4;
      EditText edvEvents4 = ViewBindings.findChildViewById(rootView, id);
      if (edvEvents4 == null) {
        break missingId;
      }

      id = R.id.edvEvents5;
      EditText edvEvents5 = ViewBindings.findChildViewById(rootView, id);
      if (edvEvents5 == null) {
        break missingId;
      }

      id = R.id.edvNotes;
      EditText edvNotes = ViewBindings.findChildViewById(rootView, id);
      if (edvNotes == null) {
        break missingId;
      }

      id = R.id.lnlEvent4;
      LinearLayout lnlEvent4 = ViewBindings.findChildViewById(rootView, id);
      if (lnlEvent4 == null) {
        break missingId;
      }

      id = R.id.lnlEvent5;
      LinearLayout lnlEvent5 = ViewBindings.findChildViewById(rootView, id);
      if (lnlEvent5 == null) {
        break missingId;
      }

      id = R.id.txvAddEvents;
      ImageView txvAddEvents = ViewBindings.findChildViewById(rootView, id);
      if (txvAddEvents == null) {
        break missingId;
      }

      id = R.id.txvDate;
      TextView txvDate = ViewBindings.findChildViewById(rootView, id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txvJournalQuotes;
      TextView txvJournalQuotes = ViewBindings.findChildViewById(rootView, id);
      if (txvJournalQuotes == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The RelativeLayout cast runs last and
      // throws ClassCastException if the root is another type.
      return new ActivityAddEventsBinding((RelativeLayout) rootView, btnCancel, btnDone, cancelAdd,
          edvEvents1, edvEvents2, edvEvents3, edvEvents4, edvEvents5, edvNotes, lnlEvent4,
          lnlEvent5, txvAddEvents, txvDate, txvJournalQuotes);
    }
    // Reached only on a missing view. The message carries the resource name, e.g.
    // com.sellatix.meditation:id/edvNotes, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even if several later ones are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
