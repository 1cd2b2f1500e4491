/*
 * Binds the activity_teacher_bio layout, whose root is a ScrollView, to one button, two images and
 * two text views. inflate produces the tree, and bind resolves the five ids one after another. It
 * stops at the first id not found and throws with its resource name; otherwise it returns a holder
 * whose getRoot gives back the ScrollView.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

public final class ActivityTeacherBioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBookSession;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvTeacher;

  @NonNull
  public final TextView txvIntro;

  @NonNull
  public final TextView txvName;

  private ActivityTeacherBioBinding(@NonNull ScrollView rootView, @NonNull Button btnBookSession,
      @NonNull ImageView imvBack, @NonNull ImageView imvTeacher, @NonNull TextView txvIntro,
      @NonNull TextView txvName) {
    this.rootView = rootView;
    this.btnBookSession = btnBookSession;
    this.imvBack = imvBack;
    this.imvTeacher = imvTeacher;
    this.txvIntro = txvIntro;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the inflater returns the layout root itself. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teacher_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherBioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow the field order, so an absent btnBookSession is the one reported, even if
    // later images or texts are absent too.
    missingId: {
      id = R.id.btnBookSession;
      Button btnBookSession = ViewBindings.findChildViewById(rootView, id);
      if (btnBookSession == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvTeacher;
      ImageView imvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imvTeacher == null) {
        break missingId;
      }

      id = R.id.txvIntro;
      TextView txvIntro = ViewBindings.findChildViewById(rootView, id);
      if (txvIntro == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; the layout's root must stay a
      // ScrollView for this class to bind.
      return new ActivityTeacherBioBinding((ScrollView) rootView, btnBookSession, imvBack,
          imvTeacher, txvIntro, txvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
