/*
 * Binds the activity_quote layout, exposing its ConstraintLayout root both through getRoot and as
 * cnlMain, and looks up one TextView, txvQuote.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind sets it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout cnlMain;

  @NonNull
  public final TextView txvQuote;

  private ActivityQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cnlMain, @NonNull TextView txvQuote) {
    this.rootView = rootView;
    this.cnlMain = cnlMain;
    this.txvQuote = txvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes cnlMain by a cast before any lookup, so no id check guards it, and a root
      // that is not a ConstraintLayout throws ClassCastException. id is assigned only for
      // txvQuote, the only lookup that can break out.
      ConstraintLayout cnlMain = (ConstraintLayout) rootView;

      id = R.id.txvQuote;
      TextView txvQuote = ViewBindings.findChildViewById(rootView, id);
      if (txvQuote == null) {
        break missingId;
      }

      // rootView and cnlMain end up as the same view, cast twice.
      return new ActivityQuoteBinding((ConstraintLayout) rootView, cnlMain, txvQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
