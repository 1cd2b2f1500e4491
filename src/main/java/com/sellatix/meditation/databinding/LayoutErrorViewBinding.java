/*
 * Binds the layout_error_view layout, a RelativeLayout with an action button, an image and two
 * TextViews. bind finds btnAction, imvError, txvError and txvErrorMessage by id under the root,
 * while rllError needs no lookup because it is the root itself; the private constructor then
 * stores all views in final fields.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imvError;

  /**
   * Points to the same RelativeLayout as rootView, so changes made through either field affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout rllError;

  @NonNull
  public final TextView txvError;

  @NonNull
  public final TextView txvErrorMessage;

  private LayoutErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView imvError, @NonNull RelativeLayout rllError, @NonNull TextView txvError,
      @NonNull TextView txvErrorMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imvError = imvError;
    this.rllError = rllError;
    this.txvError = txvError;
    this.txvErrorMessage = txvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot false the inflater returns
    // the layout root, and addView attaches it when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.imvError;
      ImageView imvError = ViewBindings.findChildViewById(rootView, id);
      if (imvError == null) {
        break missingId;
      }

      // No lookup and no id change here, so if txvError is missing next, the error names txvError,
      // not rllError; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rllError = (RelativeLayout) rootView;

      id = R.id.txvError;
      TextView txvError = ViewBindings.findChildViewById(rootView, id);
      if (txvError == null) {
        break missingId;
      }

      id = R.id.txvErrorMessage;
      TextView txvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvErrorMessage == null) {
        break missingId;
      }

      return new LayoutErrorViewBinding((RelativeLayout) rootView, btnAction, imvError, rllError,
          txvError, txvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
