/*
 * Wraps the adapter_onboard layout, whose ConstraintLayout root has no child views bound by id.
 * The binding therefore holds just that root, and getRoot returns it for the caller to place.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellatix.meditation.R;

public final class AdapterOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterOnboardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params. addView then attaches the root,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOnboardBinding bind(@NonNull View rootView) {
    // This null test and the cast below are the only checks. A root of another type fails the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterOnboardBinding((ConstraintLayout) rootView);
  }
}
