/*
 * Wraps the activity_set_name layout: an EditText and two TextViews inside a LinearLayout root,
 * reached through final fields of one binding object that only bind builds.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivitySetNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the edtName view in the layout must be an EditText or a subclass; any other
   * widget type with that id fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvDone;

  private ActivitySetNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull TextView txvCancel, @NonNull TextView txvDone) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.txvCancel = txvCancel;
    this.txvDone = txvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, nothing is attached and no parent
    // layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNameBinding bind(@NonNull View rootView) {
    int id;
    // edtName is searched first, then txvCancel, then txvDone. The break on the first null leaves
    // id at that view's id for the error message built below.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvDone;
      TextView txvDone = ViewBindings.findChildViewById(rootView, id);
      if (txvDone == null) {
        break missingId;
      }

      return new ActivitySetNameBinding((LinearLayout) rootView, edtName, txvCancel, txvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
