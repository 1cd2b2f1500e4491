/*
 * Gives typed access to the fifteen views of the timer layout, whose root is a ScrollView. Besides
 * platform widgets, it binds a ScrollingValuePicker, a RulerView, a SwitchView and a
 * CircleImageView. An inflate overload builds the tree and passes its root to bind. bind resolves
 * every id in a fixed order below the root and throws on the first one absent, so a binding either
 * holds all fifteen views or does not exist. All fields are final and are set once in the private
 * constructor.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;
import com.sellatix.meditation.R;
import com.sellatix.meditation.utils.helper.ruler.RulerView;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.luongvo.widget.iosswitchview.SwitchView;

public final class LayoutTimerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvTeacher;

  @NonNull
  public final CircleImageView imvUserPhoto;

  @NonNull
  public final LinearLayout lnlSound;

  @NonNull
  public final ScrollingValuePicker myScrollingValuePicker;

  @NonNull
  public final RecyclerView rcvTracks;

  @NonNull
  public final RulerView rlView;

  @NonNull
  public final RelativeLayout rltImage;

  @NonNull
  public final SwitchView startSound;

  @NonNull
  public final TextView txvNoData;

  @NonNull
  public final TextView txvSound;

  /**
   * txvTime here and txvtime below are separate ids and separate fields that differ only in letter
   * case. Using one in place of the other still compiles but targets the other view.
   */
  @NonNull
  public final TextView txvTime;

  @NonNull
  public final TextView txvTitle;

  @NonNull
  public final TextView txvtime;

  private LayoutTimerBinding(@NonNull ScrollView rootView, @NonNull Button btnStart,
      @NonNull ImageView imvBack, @NonNull ImageView imvTeacher,
      @NonNull CircleImageView imvUserPhoto, @NonNull LinearLayout lnlSound,
      @NonNull ScrollingValuePicker myScrollingValuePicker, @NonNull RecyclerView rcvTracks,
      @NonNull RulerView rlView, @NonNull RelativeLayout rltImage, @NonNull SwitchView startSound,
      @NonNull TextView txvNoData, @NonNull TextView txvSound, @NonNull TextView txvTime,
      @NonNull TextView txvTitle, @NonNull TextView txvtime) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imvBack = imvBack;
    this.imvTeacher = imvTeacher;
    this.imvUserPhoto = imvUserPhoto;
    this.lnlSound = lnlSound;
    this.myScrollingValuePicker = myScrollingValuePicker;
    this.rcvTracks = rcvTracks;
    this.rlView = rlView;
    this.rltImage = rltImage;
    this.startSound = startSound;
    this.txvNoData = txvNoData;
    this.txvSound = txvSound;
    this.txvTime = txvTime;
    this.txvTitle = txvTitle;
    this.txvtime = txvtime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent; the
    // parent only supplies layout params. Attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimerBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the block leaves id pointing at the
    // first view, in this order, that was not found.
    int id;
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.imvUserPhoto;
      // CircleImageView is looked up like any other view. If the view with this id has another
      // class, the assignment throws ClassCastException, which bind does not turn into the
      // missing-view message.
      CircleImageView imvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvUserPhoto == null) {
        break missingId;
      }

      id = R.id.lnlSound;
      LinearLayout lnlSound = ViewBindings.findChildViewById(rootView, id);
      if (lnlSound == null) {
        break missingId;
      }

      id = R.id.myScrollingValuePicker;
      // The custom widget types here and below must match the class the layout declares for the
      // id, or be a subclass of it. Otherwise the assignment fails with ClassCastException.
      ScrollingValuePicker myScrollingValuePicker = ViewBindings.findChildViewById(rootView, id);
      if (myScrollingValuePicker == null) {
        break missingId;
      }

      id = R.id.rcvTracks;
      RecyclerView rcvTracks = ViewBindings.findChildViewById(rootView, id);
      if (rcvTracks == null) {
        break missingId;
      }

      id = R.id.rlView;
      RulerView rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.rltImage;
      RelativeLayout rltImage = ViewBindings.findChildViewById(rootView, id);
      if (rltImage == null) {
        break missingId;
      }

      id = R.id.startSound;
      SwitchView startSound = ViewBindings.findChildViewById(rootView, id);
      if (startSound == null) {
        break missingId;
      }

      id = R.id.txvNoData;
      TextView txvNoData = ViewBindings.findChildViewById(rootView, id);
      if (txvNoData == null) {
        break missingId;
      }

      id = R.id.txvSound;
      TextView txvSound = ViewBindings.findChildViewById(rootView, id);
      if (txvSound == null) {
        break missingId;
      }

      id = R.id.txvTime;
      TextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // This is a different id from R.id.txvTime above, even though the two differ only in case. A
      // layout with just one of them fails at whichever lookup comes first without a match.
      id = R.id.txvtime;
      TextView txvtime = ViewBindings.findChildViewById(rootView, id);
      if (txvtime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView. A ScrollView holds a single direct
      // child, and findChildViewById calls findViewById on each direct child. So every view above
      // was found inside that one child's subtree.
      return new LayoutTimerBinding((ScrollView) rootView, btnStart, imvBack, imvTeacher,
          imvUserPhoto, lnlSound, myScrollingValuePicker, rcvTracks, rlView, rltImage, startSound,
          txvNoData, txvSound, txvTime, txvTitle, txvtime);
    }
    // getResourceName gives the full name, e.g. "com.sellatix.meditation:id/rcvTracks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
