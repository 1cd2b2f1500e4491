/*
 * Gives typed access to the item_edit_text layout, a LinearLayout root holding the editText input
 * and the numbering text. Callers either inflate through one of the inflate overloads, which hand
 * the new root to bind, or call bind on an existing view; bind resolves editText first, then
 * numbering, and builds the binding only when both exist.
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

public final class ItemEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView numbering;

  private ItemEditTextBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView numbering) {
    this.rootView = rootView;
    this.editText = editText;
    this.numbering = numbering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs as its
    // argument; the parent, if given, only shapes layout params until addView runs.
    View root = inflater.inflate(R.layout.item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.numbering;
      TextView numbering = ViewBindings.findChildViewById(rootView, id);
      if (numbering == null) {
        break missingId;
      }

      return new ItemEditTextBinding((LinearLayout) rootView, editText, numbering);
    }
    // id here is the id of the first view not found, since each lookup overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
