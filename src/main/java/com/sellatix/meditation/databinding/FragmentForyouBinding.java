/*
 * Binds the views of the fragment_foryou layout to typed final fields, so callers can reach them
 * without looking each one up again. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds ten required children by id, wraps the toolbar include in a
 * LayoutToolbarBinding, and passes everything to the private constructor. If any child is missing,
 * binding stops with a NullPointerException that names the resource, so a binding object exists
 * only when every view was found.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class FragmentForyouBinding implements ViewBinding {
  /**
   * Holds the outermost view of the tree. bind casts the root it receives to RelativeLayout, and
   * getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvForYou;

  @NonNull
  public final FrameLayout frlTodayImage;

  @NonNull
  public final ImageView imgTodayImage;

  /**
   * This field is a binding, not a raw view. The view found under layoutForYou is wrapped by
   * LayoutToolbarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding layoutForYou;

  @NonNull
  public final RecyclerView rcvForYouVideoList;

  @NonNull
  public final RelativeLayout rllTodayImage;

  @NonNull
  public final TextView txvForYouDescription;

  @NonNull
  public final TextView txvForYouDuration;

  @NonNull
  public final TextView txvForYouInstructor;

  @NonNull
  public final TextView txvForYouTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentForyouBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvForYou,
      @NonNull FrameLayout frlTodayImage, @NonNull ImageView imgTodayImage,
      @NonNull LayoutToolbarBinding layoutForYou, @NonNull RecyclerView rcvForYouVideoList,
      @NonNull RelativeLayout rllTodayImage, @NonNull TextView txvForYouDescription,
      @NonNull TextView txvForYouDuration, @NonNull TextView txvForYouInstructor,
      @NonNull TextView txvForYouTitle) {
    this.rootView = rootView;
    this.cvForYou = cvForYou;
    this.frlTodayImage = frlTodayImage;
    this.imgTodayImage = imgTodayImage;
    this.layoutForYou = layoutForYou;
    this.rcvForYouVideoList = rcvForYouVideoList;
    this.rllTodayImage = rllTodayImage;
    this.txvForYouDescription = txvForYouDescription;
    this.txvForYouDuration = txvForYouDuration;
    this.txvForYouInstructor = txvForYouInstructor;
    this.txvForYouTitle = txvForYouTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no layout params from
    // a parent, and the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false. Passing parent still lets the inflater
    // build layout params for the root, and attaching by hand below means inflate always returns
    // the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_foryou, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForyouBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. The
      // checks run in field order: if cvForYou and txvForYouTitle are both missing, the error
      // names cvForYou.
      id = R.id.cvForYou;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      CardView cvForYou = ViewBindings.findChildViewById(rootView, id);
      if (cvForYou == null) {
        break missingId;
      }

      id = R.id.frlTodayImage;
      FrameLayout frlTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (frlTodayImage == null) {
        break missingId;
      }

      id = R.id.imgTodayImage;
      ImageView imgTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayImage == null) {
        break missingId;
      }

      id = R.id.layoutForYou;
      View layoutForYou = ViewBindings.findChildViewById(rootView, id);
      if (layoutForYou == null) {
        break missingId;
      }
      // This line is reached only after the include was found, so the nested bind never receives
      // null.
      LayoutToolbarBinding binding_layoutForYou = LayoutToolbarBinding.bind(layoutForYou);

      id = R.id.rcvForYouVideoList;
      RecyclerView rcvForYouVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rcvForYouVideoList == null) {
        break missingId;
      }

      id = R.id.rllTodayImage;
      RelativeLayout rllTodayImage = ViewBindings.findChildViewById(rootView, id);
      if (rllTodayImage == null) {
        break missingId;
      }

      id = R.id.txvForYouDescription;
      TextView txvForYouDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvForYouDescription == null) {
        break missingId;
      }

      id = R.id.txvForYouDuration;
      TextView txvForYouDuration = ViewBindings.findChildViewById(rootView, id);
      if (txvForYouDuration == null) {
        break missingId;
      }

      id = R.id.txvForYouInstructor;
      TextView txvForYouInstructor = ViewBindings.findChildViewById(rootView, id);
      if (txvForYouInstructor == null) {
        break missingId;
      }

      id = R.id.txvForYouTitle;
      TextView txvForYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvForYouTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, for
      // example a view from a different layout.
      return new FragmentForyouBinding((RelativeLayout) rootView, cvForYou, frlTodayImage,
          imgTodayImage, binding_layoutForYou, rcvForYouVideoList, rllTodayImage,
          txvForYouDescription, txvForYouDuration, txvForYouInstructor, txvForYouTitle);
    }
    // getResourceName turns the numeric id left by the failed check into its full name, in the
    // form package:id/txvForYouTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
