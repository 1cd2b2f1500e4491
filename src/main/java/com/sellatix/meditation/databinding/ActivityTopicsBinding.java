/*
 * Binds the topic-choosing layout, whose root is a NestedScrollView holding a title row, a
 * recycler list, skip and text views, and two plain views. Callers obtain it through inflate,
 * which creates the tree and forwards it to bind, or through bind on an existing tree; bind looks
 * up each child by id in field order and throws, naming the id, at the first one missing.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityTopicsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lnlTitle;

  /**
   * Same object as the value getRoot returns, because bind takes it from the root by cast.
   */
  @NonNull
  public final NestedScrollView nsvChooseTopics;

  @NonNull
  public final RecyclerView rcvTopics;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView txvNoData;

  @NonNull
  public final TextView txvOption;

  @NonNull
  public final TextView txvStarted;

  @NonNull
  public final TextView txvWelcome;

  /**
   * vw and vwDivider are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vw;

  @NonNull
  public final View vwDivider;

  private ActivityTopicsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout lnlTitle,
      @NonNull NestedScrollView nsvChooseTopics, @NonNull RecyclerView rcvTopics,
      @NonNull TextView skip, @NonNull TextView txvNoData, @NonNull TextView txvOption,
      @NonNull TextView txvStarted, @NonNull TextView txvWelcome, @NonNull View vw,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.lnlTitle = lnlTitle;
    this.nsvChooseTopics = nsvChooseTopics;
    this.rcvTopics = rcvTopics;
    this.skip = skip;
    this.txvNoData = txvNoData;
    this.txvOption = txvOption;
    this.txvStarted = txvStarted;
    this.txvWelcome = txvWelcome;
    this.vw = vw;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lnlTitle;
      LinearLayout lnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnlTitle == null) {
        break missingId;
      }

      // The root itself fills this field, so it is taken by cast and not searched for among its
      // children; a root of another type throws ClassCastException here, before rcvTopics is
      // looked up.
      NestedScrollView nsvChooseTopics = (NestedScrollView) rootView;

      id = R.id.rcvTopics;
      RecyclerView rcvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopics == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      id = R.id.txvOption;
      TextView txvOption = ViewBindings.findChildViewById(rootView, id);
      if (txvOption == null) {
        break missingId;
      }

      id = R.id.txvStarted;
      TextView txvStarted = ViewBindings.findChildViewById(rootView, id);
      if (txvStarted == null) {
        break missingId;
      }

      id = R.id.txvWelcome;
      TextView txvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txvWelcome == null) {
        break missingId;
      }

      id = R.id.vw;
      View vw = ViewBindings.findChildViewById(rootView, id);
      if (vw == null) {
        break missingId;
      }

      // vwDivider is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.vwDivider;
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new ActivityTopicsBinding((NestedScrollView) rootView, lnlTitle, nsvChooseTopics,
          rcvTopics, skip, txvNoData, txvOption, txvStarted, txvWelcome, vw, vwDivider);
    }
    // getResourceName turns the stored int into the full resource name, so an absent txvNoData
    // yields a message like "Missing required view with ID: com.sellatix.meditation:id/txvNoData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
