/*
 * Binds fragment_course: a ConstraintLayout root holding an ImageView, a CircleImageView, a nested
 * ConstraintLayout, a RecyclerView and a TextView. inflate builds the tree, and bind fetches the
 * five children by ID in declaration order. It returns the binding only when all five exist and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final CircleImageView imvUserPhoto;

  /**
   * Found by ID inside the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView txvCourses;

  private FragmentCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvGift,
      @NonNull CircleImageView imvUserPhoto, @NonNull ConstraintLayout relativeLayout3,
      @NonNull RecyclerView rvCourse, @NonNull TextView txvCourses) {
    this.rootView = rootView;
    this.imvGift = imvGift;
    this.imvUserPhoto = imvUserPhoto;
    this.relativeLayout3 = relativeLayout3;
    this.rvCourse = rvCourse;
    this.txvCourses = txvCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout parameters; attaching happens below on request,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id first. The first null breaks out, so later views are never
    // searched and id holds the ID of the absent view.
    missingId: {
      id = R.id.imvGift;
      ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.imvUserPhoto;
      // The lookup returns whatever view carries this ID; one that is not a CircleImageView fails
      // with ClassCastException rather than being reported as missing.
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.txvCourses;
      TextView txvCourses = ViewBindings.findChildViewById(rootView, id);
      if (txvCourses == null) {
        break missingId;
      }

      return new FragmentCourseBinding((ConstraintLayout) rootView, imvGift, imvUserPhoto,
          relativeLayout3, rvCourse, txvCourses);
    }
    // For example, a missing rvCourse yields a message ending in id/rvCourse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
