/*
 * Binds fragment_discovers, a LinearLayout root with eighteen children: EditText, FrameLayout,
 * four ImageView-based views, two LinearLayouts, a ProgressBar, two RecyclerViews, a
 * RelativeLayout, a Material TabLayout, four TextViews and a ViewPager. Either inflate overload
 * hands the tree to bind. bind looks up the children one by one in alphabetical order of their IDs
 * and constructs the binding only when every one is present. The first missing child stops the
 * search and raises a NullPointerException naming its resource. Callers then reach each child
 * through the public final fields and the root through getRoot.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDiscoversBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edvSearch;

  @NonNull
  public final FrameLayout frmSearch;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvDimondShape;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final LinearLayout lnlRecentlyWatched;

  @NonNull
  public final LinearLayout lnlSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field and rcvSearch are looked up under different IDs, so they hold two distinct lists.
   */
  @NonNull
  public final RecyclerView rcvRecentlyWatched;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final RelativeLayout rltTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvDiscover;

  @NonNull
  public final TextView txvNoData;

  @NonNull
  public final TextView txvRecentlyWatched;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this. Many parameters share a type, four TextViews and three ImageViews among
   * them, so swapping two arguments would still compile yet bind the wrong views; the argument
   * order must follow the field list.
   */
  private FragmentDiscoversBinding(@NonNull LinearLayout rootView, @NonNull EditText edvSearch,
      @NonNull FrameLayout frmSearch, @NonNull ImageView imvCancel,
      @NonNull ImageView imvDimondShape, @NonNull ImageView imvGift,
      @NonNull CircleImageView imvUserPhoto, @NonNull LinearLayout lnlRecentlyWatched,
      @NonNull LinearLayout lnlSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvRecentlyWatched, @NonNull RecyclerView rcvSearch,
      @NonNull RelativeLayout rltTabLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView txvCancel, @NonNull TextView txvDiscover, @NonNull TextView txvNoData,
      @NonNull TextView txvRecentlyWatched, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.edvSearch = edvSearch;
    this.frmSearch = frmSearch;
    this.imvCancel = imvCancel;
    this.imvDimondShape = imvDimondShape;
    this.imvGift = imvGift;
    this.imvUserPhoto = imvUserPhoto;
    this.lnlRecentlyWatched = lnlRecentlyWatched;
    this.lnlSearch = lnlSearch;
    this.progressBar = progressBar;
    this.rcvRecentlyWatched = rcvRecentlyWatched;
    this.rcvSearch = rcvSearch;
    this.rltTabLayout = rltTabLayout;
    this.tabLayout = tabLayout;
    this.txvCancel = txvCancel;
    this.txvDiscover = txvDiscover;
    this.txvNoData = txvNoData;
    this.txvRecentlyWatched = txvRecentlyWatched;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same instance on every call; no new view is created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoversBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters. Attaching happens below, once, and
    // only when requested; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_discovers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoversBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored in id before each lookup, and a null result breaks out of this block. For
    // example, if edvSearch and frmSearch are found but imvCancel is absent, the break runs with
    // id equal to R.id.imvCancel, and the eleven IDs after it are never searched.
    missingId: {
      id = R.id.edvSearch;
      EditText edvSearch = ViewBindings.findChildViewById(rootView, id);
      if (edvSearch == null) {
        break missingId;
      }

      id = R.id.frmSearch;
      FrameLayout frmSearch = ViewBindings.findChildViewById(rootView, id);
      if (frmSearch == null) {
        break missingId;
      }

      id = R.id.imvCancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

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
      // A view found under this ID that is not a CircleImageView fails here with
      // ClassCastException rather than being reported as missing.
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.lnlRecentlyWatched;
      LinearLayout lnlRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (lnlRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.lnlSearch;
      LinearLayout lnlSearch = ViewBindings.findChildViewById(rootView, id);
      if (lnlSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvRecentlyWatched;
      RecyclerView rcvRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.rcvSearch;
      RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.rltTabLayout;
      RelativeLayout rltTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout comes from the Material components library; the generic lookup casts the
      // found view to it at assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvDiscover;
      TextView txvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (txvDiscover == null) {
        break missingId;
      }

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      id = R.id.txvRecentlyWatched;
      TextView txvRecentlyWatched = ViewBindings.findChildViewById(rootView, id);
      if (txvRecentlyWatched == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last of the eighteen lookups, so reaching the constructor call means every
      // required child exists.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDiscoversBinding((LinearLayout) rootView, edvSearch, frmSearch, imvCancel,
          imvDimondShape, imvGift, imvUserPhoto, lnlRecentlyWatched, lnlSearch, progressBar,
          rcvRecentlyWatched, rcvSearch, rltTabLayout, tabLayout, txvCancel, txvDiscover, txvNoData,
          txvRecentlyWatched, viewPager);
    }
    // getResourceName yields a package:id/name string. A missing txvNoData, for example, produces
    // "Missing required view with ID: " followed by a name ending in id/txvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
