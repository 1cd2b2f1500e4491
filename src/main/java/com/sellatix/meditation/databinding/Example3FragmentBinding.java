/*
 * Binds a screen layout with a FrameLayout root and twenty-three required children, among them a
 * month CalendarView, a WeekCalendarView, a RecyclerView, a NestedScrollView and an EditText.
 * inflate builds the layout and delegates to bind, which looks up each child by id in a fixed
 * order. bind constructs the binding only if every lookup succeeds. A failed lookup ends the
 * search and raises a NullPointerException carrying that id's resource name, so views after it are
 * never examined.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.sellatix.meditation.R;

/**
 * Every required view is a public final field, so callers read the views directly instead of
 * calling findViewById.
 */
public final class Example3FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnDoneSave;

  /**
   * dividerOne, dividerThree and dividerTwo are typed as plain View, so bind accepts a view of any
   * class under those ids.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final EditText edtTypeHere;

  /**
   * CalendarView and WeekCalendarView come from the imported calendar library. A view with this id
   * of another class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CalendarView exThreeCalendar;

  @NonNull
  public final TextView exThreeSelectedDateText;

  @NonNull
  public final ImageView imvAddNotes;

  @NonNull
  public final ImageView imvFullCalendarForward;

  @NonNull
  public final ImageView imvFullCalenderBack;

  @NonNull
  public final ImageView imvPageEffect;

  @NonNull
  public final ImageView imvWeekCalendarBack;

  @NonNull
  public final ImageView imvWeekCalendarForward;

  /**
   * A NestedScrollView; the cast on assignment in bind requires the view under this id to be one.
   */
  @NonNull
  public final NestedScrollView journalScroll;

  @NonNull
  public final LinearLayout layoutFullCalendar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same class as the root, but found by its own id in bind, so it is a separate field from
   * rootView.
   */
  @NonNull
  public final FrameLayout stickyButton;

  @NonNull
  public final TextView txvFullCalendarDate;

  @NonNull
  public final TextView txvJournalQuote;

  @NonNull
  public final TextView txvStatic;

  @NonNull
  public final TextView txvWeekCalendarDate;

  @NonNull
  public final WeekCalendarView weekCalendarView;

  /**
   * Private and called only from bind, after all twenty-three lookups have returned non-null
   * views.
   */
  private Example3FragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnDoneSave, @NonNull View dividerOne, @NonNull View dividerThree,
      @NonNull View dividerTwo, @NonNull EditText edtTypeHere, @NonNull CalendarView exThreeCalendar,
      @NonNull TextView exThreeSelectedDateText, @NonNull ImageView imvAddNotes,
      @NonNull ImageView imvFullCalendarForward, @NonNull ImageView imvFullCalenderBack,
      @NonNull ImageView imvPageEffect, @NonNull ImageView imvWeekCalendarBack,
      @NonNull ImageView imvWeekCalendarForward,
      @NonNull NestedScrollView journalScroll, @NonNull LinearLayout layoutFullCalendar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout stickyButton,
      @NonNull TextView txvFullCalendarDate, @NonNull TextView txvJournalQuote,
      @NonNull TextView txvStatic, @NonNull TextView txvWeekCalendarDate,
      @NonNull WeekCalendarView weekCalendarView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnDoneSave = btnDoneSave;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.edtTypeHere = edtTypeHere;
    this.exThreeCalendar = exThreeCalendar;
    this.exThreeSelectedDateText = exThreeSelectedDateText;
    this.imvAddNotes = imvAddNotes;
    this.imvFullCalendarForward = imvFullCalendarForward;
    this.imvFullCalenderBack = imvFullCalenderBack;
    this.imvPageEffect = imvPageEffect;
    this.imvWeekCalendarBack = imvWeekCalendarBack;
    this.imvWeekCalendarForward = imvWeekCalendarForward;
    this.journalScroll = journalScroll;
    this.layoutFullCalendar = layoutFullCalendar;
    this.recyclerView = recyclerView;
    this.stickyButton = stickyButton;
    this.txvFullCalendarDate = txvFullCalendarDate;
    this.txvJournalQuote = txvJournalQuote;
    this.txvStatic = txvStatic;
    this.txvWeekCalendarDate = txvWeekCalendarDate;
    this.weekCalendarView = weekCalendarView;
  }

  /**
   * Returns the FrameLayout that bind cast, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file are not applied by a container,
   * and nothing is attached.
   */
  @NonNull
  public static Example3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root. Passing true would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.example_3_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example3FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the written order. If edtTypeHere and recyclerView were both absent, the
    // block would leave at edtTypeHere, the sixth lookup, and recyclerView would never be
    // searched.
    missingId: {
      id = R.id.btnDone;
      // The generic result is cast to Button at this assignment, so a view of the wrong class
      // fails here instead of yielding null.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnDoneSave;
      Button btnDoneSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneSave == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.edtTypeHere;
      EditText edtTypeHere = ViewBindings.findChildViewById(rootView, id);
      if (edtTypeHere == null) {
        break missingId;
      }

      id = R.id.exThreeCalendar;
      // The calendar views are found like any other child; bind does no setup on them beyond the
      // lookup.
      CalendarView exThreeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exThreeCalendar == null) {
        break missingId;
      }

      id = R.id.exThreeSelectedDateText;
      TextView exThreeSelectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (exThreeSelectedDateText == null) {
        break missingId;
      }

      id = R.id.imvAddNotes;
      ImageView imvAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (imvAddNotes == null) {
        break missingId;
      }

      id = R.id.imvFullCalendarForward;
      ImageView imvFullCalendarForward = ViewBindings.findChildViewById(rootView, id);
      if (imvFullCalendarForward == null) {
        break missingId;
      }

      id = R.id.imvFullCalenderBack;
      ImageView imvFullCalenderBack = ViewBindings.findChildViewById(rootView, id);
      if (imvFullCalenderBack == null) {
        break missingId;
      }

      id = R.id.imvPageEffect;
      ImageView imvPageEffect = ViewBindings.findChildViewById(rootView, id);
      if (imvPageEffect == null) {
        break missingId;
      }

      id = R.id.imvWeekCalendarBack;
      ImageView imvWeekCalendarBack = ViewBindings.findChildViewById(rootView, id);
      if (imvWeekCalendarBack == null) {
        break missingId;
      }

      id = R.id.imvWeekCalendarForward;
      ImageView imvWeekCalendarForward = ViewBindings.findChildViewById(rootView, id);
      if (imvWeekCalendarForward == null) {
        break missingId;
      }

      id = R.id.journalScroll;
      NestedScrollView journalScroll = ViewBindings.findChildViewById(rootView, id);
      if (journalScroll == null) {
        break missingId;
      }

      id = R.id.layoutFullCalendar;
      LinearLayout layoutFullCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullCalendar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A missing list here stops bind before stickyButton and the remaining text views are
      // searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stickyButton;
      FrameLayout stickyButton = ViewBindings.findChildViewById(rootView, id);
      if (stickyButton == null) {
        break missingId;
      }

      id = R.id.txvFullCalendarDate;
      TextView txvFullCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (txvFullCalendarDate == null) {
        break missingId;
      }

      id = R.id.txvJournalQuote;
      TextView txvJournalQuote = ViewBindings.findChildViewById(rootView, id);
      if (txvJournalQuote == null) {
        break missingId;
      }

      id = R.id.txvStatic;
      TextView txvStatic = ViewBindings.findChildViewById(rootView, id);
      if (txvStatic == null) {
        break missingId;
      }

      id = R.id.txvWeekCalendarDate;
      TextView txvWeekCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (txvWeekCalendarDate == null) {
        break missingId;
      }

      id = R.id.weekCalendarView;
      // Last lookup, so passing this check means every required view was found.
      WeekCalendarView weekCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarView == null) {
        break missingId;
      }

      // The six ImageView and five TextView arguments each share a type, so the compiler checks
      // their order against the constructor only where the types differ.
      return new Example3FragmentBinding((FrameLayout) rootView, btnDone, btnDoneSave, dividerOne,
          dividerThree, dividerTwo, edtTypeHere, exThreeCalendar, exThreeSelectedDateText,
          imvAddNotes, imvFullCalendarForward, imvFullCalenderBack, imvPageEffect,
          imvWeekCalendarBack, imvWeekCalendarForward, journalScroll, layoutFullCalendar,
          recyclerView, stickyButton, txvFullCalendarDate, txvJournalQuote, txvStatic,
          txvWeekCalendarDate, weekCalendarView);
    }
    // Turns the recorded integer id into a name such as
    // com.sellatix.meditation:id/weekCalendarView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only detail the exception carries is this message, which names one missing view even if
    // others are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
