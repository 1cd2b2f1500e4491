/*
 * Collects the eleven child views of the activity_my_library_details layout behind final fields of
 * one object: a Button, a CardView, four ImageViews, a nested LinearLayout, a RecyclerView and
 * three TextViews. inflate creates the tree and hands the root to bind. bind looks each view up by
 * id in a fixed order and builds the binding only after all eleven are found. Callers get the root
 * from getRoot and reach widgets through the fields.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityMyLibraryDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object passed to bind, cast rather than copied,
   * so changes made through it affect the inflated tree directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btndeletePlaylist;

  @NonNull
  public final CardView cvPlaylistDetails;

  @NonNull
  public final ImageView ivBackMyLibraryDetails;

  @NonNull
  public final ImageView ivCalenderPlaylistDetails;

  @NonNull
  public final ImageView ivPlaylistDetails;

  @NonNull
  public final ImageView ivSharePlaylistDetails;

  /**
   * A LinearLayout found by its own id inside the root; it is a separate view from rootView even
   * though both share the type.
   */
  @NonNull
  public final LinearLayout llRvPlayListDetails;

  @NonNull
  public final RecyclerView rvPlaylistDetails;

  @NonNull
  public final TextView tvNoDatalibrary;

  @NonNull
  public final TextView tvPlaylistDetails;

  @NonNull
  public final TextView tvPlaylistExplain;

  /**
   * Takes the views in the order bind finds them. Several parameters share a type (four
   * ImageViews, three TextViews), so swapping two of them would still compile, and the argument
   * order must match the field assignments.
   */
  private ActivityMyLibraryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btndeletePlaylist, @NonNull CardView cvPlaylistDetails,
      @NonNull ImageView ivBackMyLibraryDetails, @NonNull ImageView ivCalenderPlaylistDetails,
      @NonNull ImageView ivPlaylistDetails, @NonNull ImageView ivSharePlaylistDetails,
      @NonNull LinearLayout llRvPlayListDetails, @NonNull RecyclerView rvPlaylistDetails,
      @NonNull TextView tvNoDatalibrary, @NonNull TextView tvPlaylistDetails,
      @NonNull TextView tvPlaylistExplain) {
    this.rootView = rootView;
    this.btndeletePlaylist = btndeletePlaylist;
    this.cvPlaylistDetails = cvPlaylistDetails;
    this.ivBackMyLibraryDetails = ivBackMyLibraryDetails;
    this.ivCalenderPlaylistDetails = ivCalenderPlaylistDetails;
    this.ivPlaylistDetails = ivPlaylistDetails;
    this.ivSharePlaylistDetails = ivSharePlaylistDetails;
    this.llRvPlayListDetails = llRvPlayListDetails;
    this.rvPlaylistDetails = rvPlaylistDetails;
    this.tvNoDatalibrary = tvNoDatalibrary;
    this.tvPlaylistDetails = tvPlaylistDetails;
    this.tvPlaylistExplain = tvPlaylistExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLibraryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLibraryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This must be the layout whose ids bind looks up; pointing it at another layout would make
    // bind throw on the first id it cannot find.
    View root = inflater.inflate(R.layout.activity_my_library_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLibraryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in declaration order, and id is updated before each so the failure
    // message names the first view that could not be found. For example, if only
    // ivSharePlaylistDetails is missing, the first five lookups succeed and the block exits with
    // id left at R.id.ivSharePlaylistDetails.
    missingId: {
      id = R.id.btndeletePlaylist;
      Button btndeletePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btndeletePlaylist == null) {
        break missingId;
      }

      id = R.id.cvPlaylistDetails;
      CardView cvPlaylistDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaylistDetails == null) {
        break missingId;
      }

      id = R.id.ivBackMyLibraryDetails;
      ImageView ivBackMyLibraryDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMyLibraryDetails == null) {
        break missingId;
      }

      id = R.id.ivCalenderPlaylistDetails;
      ImageView ivCalenderPlaylistDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderPlaylistDetails == null) {
        break missingId;
      }

      id = R.id.ivPlaylistDetails;
      ImageView ivPlaylistDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistDetails == null) {
        break missingId;
      }

      id = R.id.ivSharePlaylistDetails;
      ImageView ivSharePlaylistDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlaylistDetails == null) {
        break missingId;
      }

      id = R.id.llRvPlayListDetails;
      LinearLayout llRvPlayListDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRvPlayListDetails == null) {
        break missingId;
      }

      id = R.id.rvPlaylistDetails;
      // Like every field here, this is non-null once bind returns, so callers may set its adapter
      // without a null check.
      RecyclerView rvPlaylistDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylistDetails == null) {
        break missingId;
      }

      id = R.id.tvNoDatalibrary;
      TextView tvNoDatalibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDatalibrary == null) {
        break missingId;
      }

      id = R.id.tvPlaylistDetails;
      TextView tvPlaylistDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistDetails == null) {
        break missingId;
      }

      id = R.id.tvPlaylistExplain;
      TextView tvPlaylistExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistExplain == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a wrong root type
      // surfaces here as ClassCastException rather than as a missing-id error.
      return new ActivityMyLibraryDetailsBinding((LinearLayout) rootView, btndeletePlaylist,
          cvPlaylistDetails, ivBackMyLibraryDetails, ivCalenderPlaylistDetails, ivPlaylistDetails,
          ivSharePlaylistDetails, llRvPlayListDetails, rvPlaylistDetails, tvNoDatalibrary,
          tvPlaylistDetails, tvPlaylistExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
