/*
 * Binds the activity_sub_topic layout to typed fields. inflate creates the tree without attaching
 * it, adds it to the parent when asked, then calls bind. bind looks up six ids in a fixed order
 * and returns a holder only when all six are found. The bottom navigation view is wrapped in its
 * own IncludeBottomNavigationBinding rather than kept as a plain view. The first id not found
 * stops the lookups and is reported by its resource name.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySubTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the bottomNav view, so that view's children are reached
   * through it.
   */
  @NonNull
  public final IncludeBottomNavigationBinding bottomNav;

  @NonNull
  public final ImageView ivBackSubTopic;

  @NonNull
  public final CircleImageView ivUserPhotoSubTopic;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView rvSubtopic;

  @NonNull
  public final TextView tvSubTopic;

  private ActivitySubTopicBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBottomNavigationBinding bottomNav, @NonNull ImageView ivBackSubTopic,
      @NonNull CircleImageView ivUserPhotoSubTopic, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvSubtopic, @NonNull TextView tvSubTopic) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.ivBackSubTopic = ivBackSubTopic;
    this.ivUserPhotoSubTopic = ivUserPhotoSubTopic;
    this.linearLayout2 = linearLayout2;
    this.rvSubtopic = rvSubtopic;
    this.tvSubTopic = tvSubTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the root is added below,
    // so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_sub_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottomNav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The nested binding is made as soon as the include is found, before the later ids are
      // checked, so anything this call throws reaches the caller first.
      IncludeBottomNavigationBinding binding_bottomNav = IncludeBottomNavigationBinding.bind(bottomNav);

      id = R.id.ivBackSubTopic;
      ImageView ivBackSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSubTopic == null) {
        break missingId;
      }

      id = R.id.ivUserPhotoSubTopic;
      CircleImageView ivUserPhotoSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhotoSubTopic == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The id here is rv_subtopic while the field is rvSubtopic. If this view is absent, the
      // report uses the id spelling, a name ending in ':id/rv_subtopic'.
      id = R.id.rv_subtopic;
      RecyclerView rvSubtopic = ViewBindings.findChildViewById(rootView, id);
      if (rvSubtopic == null) {
        break missingId;
      }

      id = R.id.tvSubTopic;
      TextView tvSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopic == null) {
        break missingId;
      }

      return new ActivitySubTopicBinding((LinearLayout) rootView, binding_bottomNav, ivBackSubTopic,
          ivUserPhotoSubTopic, linearLayout2, rvSubtopic, tvSubTopic);
    }
    // getResourceName gives the full name of the last id tried. If only tvSubTopic is absent, the
    // message ends in ':id/tvSubTopic'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
