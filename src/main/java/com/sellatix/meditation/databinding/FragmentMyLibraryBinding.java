/*
 * Binds eight views of the fragment_my_library layout to final fields under a ConstraintLayout
 * root. These include header images, a tab strip, a title and a ViewPager. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks each id in turn and creates the object
 * through the private constructor only when all eight are found. Otherwise it throws a
 * NullPointerException naming the first absent id. Widgets come from the Android framework,
 * AndroidX, Material and the circle image library, and each lookup's declared type must match the
 * view in the layout.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvDimondShape;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final CircleImageView imvUserPhoto;

  /**
   * Despite its name, this field holds a ConstraintLayout. It is a nested view found by id,
   * separate from the root ConstraintLayout in rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final TabLayout tabLayoutMyLibrary;

  /**
   * A RelativeLayout looked up on its own id, distinct from the TabLayout field
   * tabLayoutMyLibrary.
   */
  @NonNull
  public final RelativeLayout tabLayoutR;

  @NonNull
  public final TextView txvLibrary;

  /**
   * The field name drops the underscore of its resource id, viewPager_Mylibrary.
   */
  @NonNull
  public final ViewPager viewPagerMylibrary;

  private FragmentMyLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvDimondShape, @NonNull ImageView imvGift,
      @NonNull CircleImageView imvUserPhoto, @NonNull ConstraintLayout relativeLayout4,
      @NonNull TabLayout tabLayoutMyLibrary, @NonNull RelativeLayout tabLayoutR,
      @NonNull TextView txvLibrary, @NonNull ViewPager viewPagerMylibrary) {
    this.rootView = rootView;
    this.imvDimondShape = imvDimondShape;
    this.imvGift = imvGift;
    this.imvUserPhoto = imvUserPhoto;
    this.relativeLayout4 = relativeLayout4;
    this.tabLayoutMyLibrary = tabLayoutMyLibrary;
    this.tabLayoutR = tabLayoutR;
    this.txvLibrary = txvLibrary;
    this.viewPagerMylibrary = viewPagerMylibrary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. The parent only shapes the root's layout params, and
    // the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLibraryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.imvDimondShape;
      ImageView imvDimondShape = ViewBindings.findChildViewById(rootView, id);
      if (imvDimondShape == null) {
        break missingId;
      }

      id = R.id.imvGift;
      ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      // The search covers only descendants of the root, so this id must be on an inner
      // ConstraintLayout. An id placed only on the root itself would not be found and would raise
      // the missing-view error.
      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.tabLayoutMyLibrary;
      // The TabLayout type comes from the Material library. A view with this id of another class
      // throws ClassCastException at this assignment.
      TabLayout tabLayoutMyLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMyLibrary == null) {
        break missingId;
      }

      id = R.id.tabLayoutR;
      RelativeLayout tabLayoutR = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutR == null) {
        break missingId;
      }

      id = R.id.txvLibrary;
      TextView txvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (txvLibrary == null) {
        break missingId;
      }

      // The id uses an underscore, viewPager_Mylibrary, so it must match the layout exactly,
      // including case.
      id = R.id.viewPager_Mylibrary;
      ViewPager viewPagerMylibrary = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMylibrary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new FragmentMyLibraryBinding((ConstraintLayout) rootView, imvDimondShape, imvGift,
          imvUserPhoto, relativeLayout4, tabLayoutMyLibrary, tabLayoutR, txvLibrary,
          viewPagerMylibrary);
    }
    // The id holds the last value assigned before the break, so the message names the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
