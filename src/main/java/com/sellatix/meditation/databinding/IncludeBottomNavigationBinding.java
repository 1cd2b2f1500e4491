/*
 * Binds the include_bottom_navigation layout, whose root is itself the BottomNavigationView, so
 * bind performs no child lookups and only checks and casts the root.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellatix.meditation.R;

public final class IncludeBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView navView;

  private IncludeBottomNavigationBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only lends layout params here; attaching happens by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.include_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomNavigationBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would dereference rootView before the cast, so this
    // check makes a null argument fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navView and rootView end up as the same object; the cast throws ClassCastException for any
    // other view type.
    BottomNavigationView nav_view = (BottomNavigationView) rootView;

    return new IncludeBottomNavigationBinding((BottomNavigationView) rootView, nav_view);
  }
}
