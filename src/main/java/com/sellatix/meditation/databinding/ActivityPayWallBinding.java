/*
 * Holds final references to every view of the pay wall screen, from the subscribe and restore
 * controls to the plan labels and the paged carousel with its dot indicator. Instances come from
 * bind, called directly on an existing view or through the inflate overloads. Each reference is
 * looked up once at that point and never changes. The layout root must be a ScrollView, which the
 * cast in the final return enforces.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.sellatix.meditation.R;

public final class ActivityPayWallBinding implements ViewBinding {
  /**
   * ScrollView root; getRoot returns it typed as ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubscribe;

  /**
   * bind requires a view of exactly this indicator class under id dots; any other view class there
   * makes the assignment throw ClassCastException.
   */
  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final RelativeLayout rltFirst3dayFree;

  @NonNull
  public final RelativeLayout rltFirst7dayFree;

  @NonNull
  public final TextView txv3daysFree;

  @NonNull
  public final TextView txv7daysFree;

  @NonNull
  public final TextView txvInfo;

  @NonNull
  public final TextView txvInfo1;

  @NonNull
  public final TextView txvRestore;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView yearly;

  /**
   * Only bind calls this, passing the thirteen looked-up views in declaration order after the
   * root.
   */
  private ActivityPayWallBinding(@NonNull ScrollView rootView, @NonNull Button btnSubscribe,
      @NonNull DotsIndicator dots, @NonNull ImageView imvClose, @NonNull TextView monthly,
      @NonNull RelativeLayout rltFirst3dayFree, @NonNull RelativeLayout rltFirst7dayFree,
      @NonNull TextView txv3daysFree, @NonNull TextView txv7daysFree, @NonNull TextView txvInfo,
      @NonNull TextView txvInfo1, @NonNull TextView txvRestore, @NonNull ViewPager viewPager,
      @NonNull TextView yearly) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.dots = dots;
    this.imvClose = imvClose;
    this.monthly = monthly;
    this.rltFirst3dayFree = rltFirst3dayFree;
    this.rltFirst7dayFree = rltFirst7dayFree;
    this.txv3daysFree = txv3daysFree;
    this.txv7daysFree = txv7daysFree;
    this.txvInfo = txvInfo;
    this.txvInfo1 = txvInfo1;
    this.txvRestore = txvRestore;
    this.viewPager = viewPager;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attachment; the root it returns
    // can then be given to setContentView or added elsewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; with true the inflater would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_pay_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWallBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching. If viewPager is absent while the eleven views before
    // it exist, the break leaves id equal to R.id.viewPager and the message names that view.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.rltFirst3dayFree;
      RelativeLayout rltFirst3dayFree = ViewBindings.findChildViewById(rootView, id);
      if (rltFirst3dayFree == null) {
        break missingId;
      }

      id = R.id.rltFirst7dayFree;
      RelativeLayout rltFirst7dayFree = ViewBindings.findChildViewById(rootView, id);
      if (rltFirst7dayFree == null) {
        break missingId;
      }

      id = R.id.txv3daysFree;
      TextView txv3daysFree = ViewBindings.findChildViewById(rootView, id);
      if (txv3daysFree == null) {
        break missingId;
      }

      id = R.id.txv7daysFree;
      TextView txv7daysFree = ViewBindings.findChildViewById(rootView, id);
      if (txv7daysFree == null) {
        break missingId;
      }

      id = R.id.txvInfo;
      TextView txvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvInfo == null) {
        break missingId;
      }

      id = R.id.txvInfo1;
      TextView txvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txvInfo1 == null) {
        break missingId;
      }

      id = R.id.txvRestore;
      TextView txvRestore = ViewBindings.findChildViewById(rootView, id);
      if (txvRestore == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yearly;
      TextView yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so no field of the new binding is null.
      return new ActivityPayWallBinding((ScrollView) rootView, btnSubscribe, dots, imvClose,
          monthly, rltFirst3dayFree, rltFirst7dayFree, txv3daysFree, txv7daysFree, txvInfo,
          txvInfo1, txvRestore, viewPager, yearly);
    }
    // The error is a NullPointerException, so code that catches only ClassCastException or
    // Resources.NotFoundException will not intercept a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
