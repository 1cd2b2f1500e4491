/*
 * Binds R.layout.custom_deleteall_offline_video, a CardView that holds three TextViews, a
 * LinearLayout and a plain View. bind resolves the five ids in order and builds the binding only
 * when all of them are present; both inflate overloads end there.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class CustomDeleteallOfflineVideoBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to CardView; getRoot hands it back unchanged.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancelOfflineDelete;

  @NonNull
  public final TextView btnDeleteOffline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  /**
   * Held as a plain View, so a view of any class under R.id.view11 satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View view11;

  private CustomDeleteallOfflineVideoBinding(@NonNull CardView rootView,
      @NonNull TextView btnCancelOfflineDelete, @NonNull TextView btnDeleteOffline,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView1, @NonNull View view11) {
    this.rootView = rootView;
    this.btnCancelOfflineDelete = btnCancelOfflineDelete;
    this.btnDeleteOffline = btnDeleteOffline;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.view11 = view11;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeleteallOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeleteallOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the CardView itself, and addView afterwards attaches it while
    // root stays the return value. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_deleteall_offline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeleteallOfflineVideoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence is the one that
      // gets named.
      id = R.id.btnCancelOfflineDelete;
      TextView btnCancelOfflineDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOfflineDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteOffline;
      TextView btnDeleteOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOffline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; a root that is not a CardView makes this cast throw
      // ClassCastException.
      return new CustomDeleteallOfflineVideoBinding((CardView) rootView, btnCancelOfflineDelete,
          btnDeleteOffline, linearLayout, textView1, view11);
    }
    // After a break, id names the failed lookup: a layout missing only view11 passes the four
    // earlier lookups and reports the resource name of R.id.view11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
