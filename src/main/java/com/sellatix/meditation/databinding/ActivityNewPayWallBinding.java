/*
 * Binds the inflated R.layout.activity_new_pay_wall view tree to typed references: one public
 * final field per required child view, plus the private root. Callers get an instance from one of
 * the two inflate overloads, which inflate the layout and pass the result to bind, or by calling
 * bind directly on a view tree that already exists. bind looks up every child id in a fixed order
 * below the root. It then either passes all of them to the private constructor or throws on the
 * first one it cannot find, so a returned instance never holds a null field. The instance keeps no
 * other state: it only holds references into the view tree and sets no text, listeners or
 * adapters.
 */
package com.sellatix.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatix.meditation.R;

/**
 * Implements ViewBinding, whose only requirement is getRoot. The class is final and its
 * constructor private, so the static factories below are the only way to build one.
 */
public final class ActivityNewPayWallBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the root to
   * ConstraintLayout, so the layout's root tag must stay a ConstraintLayout or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribeNow;

  @NonNull
  public final ConstraintLayout cltImageBanner;

  /**
   * Declared as plain View rather than a widget class, so bind accepts whatever view class the
   * layout uses for this id. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View dependentTextView;

  @NonNull
  public final View divider;

  /**
   * A field's type has to be assignable from the view class the layout actually creates for its
   * id. A mismatch is caught only at run time, as a ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayoutCompat hrsvTop;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvStatPointer1;

  @NonNull
  public final ImageView imvStatPointer2;

  @NonNull
  public final ImageView imvStatPointer3;

  @NonNull
  public final ImageView imvStoreInfo;

  @NonNull
  public final ImageView imvUnplugLogo;

  @NonNull
  public final ImageView imvbanner;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final LinearLayoutCompat llcSubscriptionPlan2;

  @NonNull
  public final LinearLayoutCompat lltSubscriptionBottom;

  @NonNull
  public final LinearLayoutCompat lltSubscriptionTop;

  /**
   * The RecyclerView fields arrive bare: nothing in this class sets an adapter or layout manager,
   * so each list shows nothing until the caller attaches both.
   */
  @NonNull
  public final RecyclerView rcvAppReview;

  @NonNull
  public final RecyclerView rcvBottomSubscriptionPlan;

  @NonNull
  public final RecyclerView rcvFeatures;

  @NonNull
  public final RecyclerView rcvTopSubscriptionPlan;

  @NonNull
  public final RecyclerView rcvUserReview;

  @NonNull
  public final RelativeLayout rllMonthlyItemView;

  /**
   * Typed as ConstraintLayout, although most neighbours with the same prefix are RelativeLayout
   * fields. The type follows the layout's tag for this id, not the name, so the two must change
   * together.
   */
  @NonNull
  public final ConstraintLayout rllMonthlyItemView1;

  @NonNull
  public final RelativeLayout rllMonthlyItemView2;

  @NonNull
  public final RelativeLayout rllMonthlyItemView3;

  /**
   * Like rllMonthlyItemView1, this is the other ConstraintLayout among the six rllMonthlyItemView
   * fields. Code that treats all six as one type has to use a common supertype such as ViewGroup.
   */
  @NonNull
  public final ConstraintLayout rllMonthlyItemView4;

  @NonNull
  public final RelativeLayout rllMonthlyItemView5;

  @NonNull
  public final RelativeLayout rllNeedHelp;

  @NonNull
  public final RelativeLayout rllOne;

  @NonNull
  public final RelativeLayout rllRestore;

  @NonNull
  public final RelativeLayout rllThree;

  @NonNull
  public final RelativeLayout rllTwo;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView241;

  @NonNull
  public final TextView txvAppReview;

  @NonNull
  public final TextView txvBannerText;

  @NonNull
  public final TextView txvCancelSubscriptionNotice;

  @NonNull
  public final TextView txvFeature;

  @NonNull
  public final TextView txvFreeTrial;

  @NonNull
  public final TextView txvFreeTrial1;

  @NonNull
  public final TextView txvFreeTrialNoticeBottom;

  @NonNull
  public final TextView txvFreeTrialNoticeTop;

  @NonNull
  public final TextView txvMonthlyAccess;

  @NonNull
  public final TextView txvMonthlyAccess1;

  @NonNull
  public final TextView txvMonthlyAccess2;

  @NonNull
  public final TextView txvMonthlyAccess3;

  @NonNull
  public final TextView txvMonthlyCharge;

  @NonNull
  public final TextView txvMonthlyCharge1;

  @NonNull
  public final TextView txvMonthlySubscriptionPrice;

  @NonNull
  public final TextView txvMonthlySubscriptionPrice1;

  @NonNull
  public final TextView txvMonthlySubscriptionPrice2;

  @NonNull
  public final TextView txvMonthlySubscriptionPrice3;

  @NonNull
  public final TextView txvMonthlySubscriptionType;

  @NonNull
  public final TextView txvMonthlySubscriptionType1;

  @NonNull
  public final TextView txvMonthlySubscriptionType2;

  @NonNull
  public final TextView txvMonthlySubscriptionType3;

  @NonNull
  public final TextView txvNeedHelp;

  @NonNull
  public final TextView txvPoint1;

  @NonNull
  public final TextView txvPoint2;

  @NonNull
  public final TextView txvPoint3;

  @NonNull
  public final TextView txvRestoreSubscription;

  @NonNull
  public final TextView txvSlogan;

  @NonNull
  public final TextView txvWhyUnplug;

  @NonNull
  public final TextView txvYearlyAccess;

  @NonNull
  public final TextView txvYearlyAccess1;

  @NonNull
  public final TextView txvYearlySubscriptionPrice;

  @NonNull
  public final TextView txvYearlySubscriptionPrice1;

  @NonNull
  public final TextView txvYearlySubscriptionType;

  @NonNull
  public final TextView txvYearlySubscriptionType1;

  /**
   * Last in both declaration and lookup order, so when every other id is present and this one is
   * absent, viewBorder is the id reported.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Private and reached only from bind, after every lookup has succeeded. The parameter order must
   * match bind's argument list exactly. Many neighbouring parameters share a type, so a swapped
   * pair would still compile and wire the wrong view to a field.
   */
  private ActivityNewPayWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribeNow, @NonNull ConstraintLayout cltImageBanner,
      @NonNull View dependentTextView, @NonNull View divider,
      @NonNull LinearLayoutCompat hrsvTop, @NonNull ImageView imvClose,
      @NonNull ImageView imvStatPointer1, @NonNull ImageView imvStatPointer2,
      @NonNull ImageView imvStatPointer3, @NonNull ImageView imvStoreInfo,
      @NonNull ImageView imvUnplugLogo, @NonNull ImageView imvbanner,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat1,
      @NonNull LinearLayoutCompat llcSubscriptionPlan2,
      @NonNull LinearLayoutCompat lltSubscriptionBottom,
      @NonNull LinearLayoutCompat lltSubscriptionTop, @NonNull RecyclerView rcvAppReview,
      @NonNull RecyclerView rcvBottomSubscriptionPlan, @NonNull RecyclerView rcvFeatures,
      @NonNull RecyclerView rcvTopSubscriptionPlan, @NonNull RecyclerView rcvUserReview,
      @NonNull RelativeLayout rllMonthlyItemView,
      @NonNull ConstraintLayout rllMonthlyItemView1,
      @NonNull RelativeLayout rllMonthlyItemView2,
      @NonNull RelativeLayout rllMonthlyItemView3,
      @NonNull ConstraintLayout rllMonthlyItemView4,
      @NonNull RelativeLayout rllMonthlyItemView5, @NonNull RelativeLayout rllNeedHelp,
      @NonNull RelativeLayout rllOne, @NonNull RelativeLayout rllRestore,
      @NonNull RelativeLayout rllThree, @NonNull RelativeLayout rllTwo,
      @NonNull RelativeLayout rltHeader, @NonNull TextView textView24,
      @NonNull TextView textView241, @NonNull TextView txvAppReview,
      @NonNull TextView txvBannerText, @NonNull TextView txvCancelSubscriptionNotice,
      @NonNull TextView txvFeature, @NonNull TextView txvFreeTrial,
      @NonNull TextView txvFreeTrial1, @NonNull TextView txvFreeTrialNoticeBottom,
      @NonNull TextView txvFreeTrialNoticeTop, @NonNull TextView txvMonthlyAccess,
      @NonNull TextView txvMonthlyAccess1, @NonNull TextView txvMonthlyAccess2,
      @NonNull TextView txvMonthlyAccess3, @NonNull TextView txvMonthlyCharge,
      @NonNull TextView txvMonthlyCharge1, @NonNull TextView txvMonthlySubscriptionPrice,
      @NonNull TextView txvMonthlySubscriptionPrice1,
      @NonNull TextView txvMonthlySubscriptionPrice2,
      @NonNull TextView txvMonthlySubscriptionPrice3,
      @NonNull TextView txvMonthlySubscriptionType,
      @NonNull TextView txvMonthlySubscriptionType1,
      @NonNull TextView txvMonthlySubscriptionType2,
      @NonNull TextView txvMonthlySubscriptionType3, @NonNull TextView txvNeedHelp,
      @NonNull TextView txvPoint1, @NonNull TextView txvPoint2, @NonNull TextView txvPoint3,
      @NonNull TextView txvRestoreSubscription, @NonNull TextView txvSlogan,
      @NonNull TextView txvWhyUnplug, @NonNull TextView txvYearlyAccess,
      @NonNull TextView txvYearlyAccess1, @NonNull TextView txvYearlySubscriptionPrice,
      @NonNull TextView txvYearlySubscriptionPrice1,
      @NonNull TextView txvYearlySubscriptionType,
      @NonNull TextView txvYearlySubscriptionType1, @NonNull View viewBorder) {
    // Only stores references: no view is created or changed here, so the binding and the view tree
    // share the same objects.
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.cltImageBanner = cltImageBanner;
    this.dependentTextView = dependentTextView;
    this.divider = divider;
    this.hrsvTop = hrsvTop;
    this.imvClose = imvClose;
    this.imvStatPointer1 = imvStatPointer1;
    this.imvStatPointer2 = imvStatPointer2;
    this.imvStatPointer3 = imvStatPointer3;
    this.imvStoreInfo = imvStoreInfo;
    this.imvUnplugLogo = imvUnplugLogo;
    this.imvbanner = imvbanner;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.llcSubscriptionPlan2 = llcSubscriptionPlan2;
    this.lltSubscriptionBottom = lltSubscriptionBottom;
    this.lltSubscriptionTop = lltSubscriptionTop;
    this.rcvAppReview = rcvAppReview;
    this.rcvBottomSubscriptionPlan = rcvBottomSubscriptionPlan;
    this.rcvFeatures = rcvFeatures;
    this.rcvTopSubscriptionPlan = rcvTopSubscriptionPlan;
    this.rcvUserReview = rcvUserReview;
    this.rllMonthlyItemView = rllMonthlyItemView;
    this.rllMonthlyItemView1 = rllMonthlyItemView1;
    this.rllMonthlyItemView2 = rllMonthlyItemView2;
    this.rllMonthlyItemView3 = rllMonthlyItemView3;
    this.rllMonthlyItemView4 = rllMonthlyItemView4;
    this.rllMonthlyItemView5 = rllMonthlyItemView5;
    this.rllNeedHelp = rllNeedHelp;
    this.rllOne = rllOne;
    this.rllRestore = rllRestore;
    this.rllThree = rllThree;
    this.rllTwo = rllTwo;
    this.rltHeader = rltHeader;
    this.textView24 = textView24;
    this.textView241 = textView241;
    this.txvAppReview = txvAppReview;
    this.txvBannerText = txvBannerText;
    this.txvCancelSubscriptionNotice = txvCancelSubscriptionNotice;
    this.txvFeature = txvFeature;
    this.txvFreeTrial = txvFreeTrial;
    this.txvFreeTrial1 = txvFreeTrial1;
    this.txvFreeTrialNoticeBottom = txvFreeTrialNoticeBottom;
    this.txvFreeTrialNoticeTop = txvFreeTrialNoticeTop;
    this.txvMonthlyAccess = txvMonthlyAccess;
    this.txvMonthlyAccess1 = txvMonthlyAccess1;
    this.txvMonthlyAccess2 = txvMonthlyAccess2;
    this.txvMonthlyAccess3 = txvMonthlyAccess3;
    this.txvMonthlyCharge = txvMonthlyCharge;
    this.txvMonthlyCharge1 = txvMonthlyCharge1;
    this.txvMonthlySubscriptionPrice = txvMonthlySubscriptionPrice;
    this.txvMonthlySubscriptionPrice1 = txvMonthlySubscriptionPrice1;
    this.txvMonthlySubscriptionPrice2 = txvMonthlySubscriptionPrice2;
    this.txvMonthlySubscriptionPrice3 = txvMonthlySubscriptionPrice3;
    this.txvMonthlySubscriptionType = txvMonthlySubscriptionType;
    this.txvMonthlySubscriptionType1 = txvMonthlySubscriptionType1;
    this.txvMonthlySubscriptionType2 = txvMonthlySubscriptionType2;
    this.txvMonthlySubscriptionType3 = txvMonthlySubscriptionType3;
    this.txvNeedHelp = txvNeedHelp;
    this.txvPoint1 = txvPoint1;
    this.txvPoint2 = txvPoint2;
    this.txvPoint3 = txvPoint3;
    this.txvRestoreSubscription = txvRestoreSubscription;
    this.txvSlogan = txvSlogan;
    this.txvWhyUnplug = txvWhyUnplug;
    this.txvYearlyAccess = txvYearlyAccess;
    this.txvYearlyAccess1 = txvYearlyAccess1;
    this.txvYearlySubscriptionPrice = txvYearlySubscriptionPrice;
    this.txvYearlySubscriptionPrice1 = txvYearlySubscriptionPrice1;
    this.txvYearlySubscriptionType = txvYearlySubscriptionType;
    this.txvYearlySubscriptionType1 = txvYearlySubscriptionType1;
    this.viewBorder = viewBorder;
  }

  /**
   * Returns the same root object on every call, the one bind received. This is the view a caller
   * installs as content or adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes get no LayoutParams from a
   * parent. Use the three-argument form when the root's size and margins from the layout file must
   * apply.
   */
  @NonNull
  public static ActivityNewPayWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination in which the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with parent.addView.
   * With parent null and attachToParent true, the call fails with a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static ActivityNewPayWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the inflated root, and bind needs the layout's own root. A
    // non-null parent still supplies matching LayoutParams here.
    View root = inflater.inflate(R.layout.activity_new_pay_wall, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind checks any children, so if bind
      // then throws, the root stays attached to the parent.
      parent.addView(root);
    }
    // Throws whatever bind throws: no binding is returned for a layout that lacks any required id.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids, not only on views
   * produced by inflate, for example content inflated by other code.
   */
  @NonNull
  public static ActivityNewPayWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the next id in id before searching, then breaks out of this labeled block
    // on null. Locals declared inside the block are out of scope after it, so the only successful
    // exit is the return at its end and everything past the block is the failure path. Example: if
    // btnSubscribeNow is found but cltImageBanner is not, id still holds R.id.cltImageBanner when
    // the break lands below.
    missingId: {
      // Lookups run in the same order as the fields. That order decides which id is reported when
      // several are missing, and nothing after the first miss is searched.
      id = R.id.btnSubscribeNow;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null for no match. Its generic return type makes this assignment an unchecked
      // cast, so a wrong widget type throws ClassCastException on this line rather than breaking
      // to the missing-view error.
      Button btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.cltImageBanner;
      // If an id occurs more than once below the root, the match inside the earliest direct child
      // of the root is returned and the others stay unbound.
      ConstraintLayout cltImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (cltImageBanner == null) {
        break missingId;
      }

      id = R.id.dependentTextView;
      // A View-typed lookup like this one matches any view class, so only absence, never type, can
      // make it fail.
      View dependentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dependentTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hrsvTop;
      LinearLayoutCompat hrsvTop = ViewBindings.findChildViewById(rootView, id);
      if (hrsvTop == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvStatPointer1;
      ImageView imvStatPointer1 = ViewBindings.findChildViewById(rootView, id);
      if (imvStatPointer1 == null) {
        break missingId;
      }

      id = R.id.imvStatPointer2;
      ImageView imvStatPointer2 = ViewBindings.findChildViewById(rootView, id);
      if (imvStatPointer2 == null) {
        break missingId;
      }

      id = R.id.imvStatPointer3;
      ImageView imvStatPointer3 = ViewBindings.findChildViewById(rootView, id);
      if (imvStatPointer3 == null) {
        break missingId;
      }

      id = R.id.imvStoreInfo;
      ImageView imvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvStoreInfo == null) {
        break missingId;
      }

      id = R.id.imvUnplugLogo;
      ImageView imvUnplugLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvUnplugLogo == null) {
        break missingId;
      }

      id = R.id.imvbanner;
      ImageView imvbanner = ViewBindings.findChildViewById(rootView, id);
      if (imvbanner == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat1;
      LinearLayoutCompat linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      id = R.id.llcSubscriptionPlan2;
      LinearLayoutCompat llcSubscriptionPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (llcSubscriptionPlan2 == null) {
        break missingId;
      }

      id = R.id.lltSubscriptionBottom;
      LinearLayoutCompat lltSubscriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (lltSubscriptionBottom == null) {
        break missingId;
      }

      id = R.id.lltSubscriptionTop;
      LinearLayoutCompat lltSubscriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (lltSubscriptionTop == null) {
        break missingId;
      }

      id = R.id.rcvAppReview;
      RecyclerView rcvAppReview = ViewBindings.findChildViewById(rootView, id);
      if (rcvAppReview == null) {
        break missingId;
      }

      id = R.id.rcvBottomSubscriptionPlan;
      RecyclerView rcvBottomSubscriptionPlan = ViewBindings.findChildViewById(rootView, id);
      if (rcvBottomSubscriptionPlan == null) {
        break missingId;
      }

      id = R.id.rcvFeatures;
      RecyclerView rcvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rcvFeatures == null) {
        break missingId;
      }

      id = R.id.rcvTopSubscriptionPlan;
      RecyclerView rcvTopSubscriptionPlan = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopSubscriptionPlan == null) {
        break missingId;
      }

      id = R.id.rcvUserReview;
      RecyclerView rcvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserReview == null) {
        break missingId;
      }

      id = R.id.rllMonthlyItemView;
      RelativeLayout rllMonthlyItemView = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView == null) {
        break missingId;
      }

      id = R.id.rllMonthlyItemView1;
      // Assigned to ConstraintLayout: if the layout gave this id a RelativeLayout like its
      // siblings, this line throws ClassCastException instead of reporting a missing view.
      ConstraintLayout rllMonthlyItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView1 == null) {
        break missingId;
      }

      id = R.id.rllMonthlyItemView2;
      RelativeLayout rllMonthlyItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView2 == null) {
        break missingId;
      }

      id = R.id.rllMonthlyItemView3;
      RelativeLayout rllMonthlyItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView3 == null) {
        break missingId;
      }

      id = R.id.rllMonthlyItemView4;
      ConstraintLayout rllMonthlyItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView4 == null) {
        break missingId;
      }

      id = R.id.rllMonthlyItemView5;
      RelativeLayout rllMonthlyItemView5 = ViewBindings.findChildViewById(rootView, id);
      if (rllMonthlyItemView5 == null) {
        break missingId;
      }

      id = R.id.rllNeedHelp;
      RelativeLayout rllNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (rllNeedHelp == null) {
        break missingId;
      }

      id = R.id.rllOne;
      RelativeLayout rllOne = ViewBindings.findChildViewById(rootView, id);
      if (rllOne == null) {
        break missingId;
      }

      id = R.id.rllRestore;
      RelativeLayout rllRestore = ViewBindings.findChildViewById(rootView, id);
      if (rllRestore == null) {
        break missingId;
      }

      id = R.id.rllThree;
      RelativeLayout rllThree = ViewBindings.findChildViewById(rootView, id);
      if (rllThree == null) {
        break missingId;
      }

      id = R.id.rllTwo;
      RelativeLayout rllTwo = ViewBindings.findChildViewById(rootView, id);
      if (rllTwo == null) {
        break missingId;
      }

      id = R.id.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView241;
      TextView textView241 = ViewBindings.findChildViewById(rootView, id);
      if (textView241 == null) {
        break missingId;
      }

      id = R.id.txvAppReview;
      TextView txvAppReview = ViewBindings.findChildViewById(rootView, id);
      if (txvAppReview == null) {
        break missingId;
      }

      id = R.id.txvBannerText;
      TextView txvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (txvBannerText == null) {
        break missingId;
      }

      id = R.id.txvCancelSubscriptionNotice;
      TextView txvCancelSubscriptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (txvCancelSubscriptionNotice == null) {
        break missingId;
      }

      id = R.id.txvFeature;
      TextView txvFeature = ViewBindings.findChildViewById(rootView, id);
      if (txvFeature == null) {
        break missingId;
      }

      id = R.id.txvFreeTrial;
      TextView txvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeTrial == null) {
        break missingId;
      }

      id = R.id.txvFreeTrial1;
      TextView txvFreeTrial1 = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeTrial1 == null) {
        break missingId;
      }

      id = R.id.txvFreeTrialNoticeBottom;
      TextView txvFreeTrialNoticeBottom = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeTrialNoticeBottom == null) {
        break missingId;
      }

      id = R.id.txvFreeTrialNoticeTop;
      TextView txvFreeTrialNoticeTop = ViewBindings.findChildViewById(rootView, id);
      if (txvFreeTrialNoticeTop == null) {
        break missingId;
      }

      id = R.id.txvMonthlyAccess;
      TextView txvMonthlyAccess = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyAccess == null) {
        break missingId;
      }

      id = R.id.txvMonthlyAccess1;
      TextView txvMonthlyAccess1 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyAccess1 == null) {
        break missingId;
      }

      id = R.id.txvMonthlyAccess2;
      TextView txvMonthlyAccess2 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyAccess2 == null) {
        break missingId;
      }

      id = R.id.txvMonthlyAccess3;
      TextView txvMonthlyAccess3 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyAccess3 == null) {
        break missingId;
      }

      id = R.id.txvMonthlyCharge;
      TextView txvMonthlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyCharge == null) {
        break missingId;
      }

      id = R.id.txvMonthlyCharge1;
      TextView txvMonthlyCharge1 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlyCharge1 == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionPrice;
      TextView txvMonthlySubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionPrice1;
      TextView txvMonthlySubscriptionPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionPrice1 == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionPrice2;
      TextView txvMonthlySubscriptionPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionPrice2 == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionPrice3;
      TextView txvMonthlySubscriptionPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionPrice3 == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionType;
      TextView txvMonthlySubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionType == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionType1;
      TextView txvMonthlySubscriptionType1 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionType1 == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionType2;
      TextView txvMonthlySubscriptionType2 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionType2 == null) {
        break missingId;
      }

      id = R.id.txvMonthlySubscriptionType3;
      TextView txvMonthlySubscriptionType3 = ViewBindings.findChildViewById(rootView, id);
      if (txvMonthlySubscriptionType3 == null) {
        break missingId;
      }

      id = R.id.txvNeedHelp;
      TextView txvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedHelp == null) {
        break missingId;
      }

      id = R.id.txvPoint1;
      TextView txvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPoint1 == null) {
        break missingId;
      }

      id = R.id.txvPoint2;
      TextView txvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPoint2 == null) {
        break missingId;
      }

      id = R.id.txvPoint3;
      TextView txvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (txvPoint3 == null) {
        break missingId;
      }

      id = R.id.txvRestoreSubscription;
      TextView txvRestoreSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txvRestoreSubscription == null) {
        break missingId;
      }

      id = R.id.txvSlogan;
      TextView txvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (txvSlogan == null) {
        break missingId;
      }

      id = R.id.txvWhyUnplug;
      TextView txvWhyUnplug = ViewBindings.findChildViewById(rootView, id);
      if (txvWhyUnplug == null) {
        break missingId;
      }

      id = R.id.txvYearlyAccess;
      TextView txvYearlyAccess = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlyAccess == null) {
        break missingId;
      }

      id = R.id.txvYearlyAccess1;
      TextView txvYearlyAccess1 = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlyAccess1 == null) {
        break missingId;
      }

      id = R.id.txvYearlySubscriptionPrice;
      TextView txvYearlySubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlySubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.txvYearlySubscriptionPrice1;
      TextView txvYearlySubscriptionPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlySubscriptionPrice1 == null) {
        break missingId;
      }

      id = R.id.txvYearlySubscriptionType;
      TextView txvYearlySubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlySubscriptionType == null) {
        break missingId;
      }

      id = R.id.txvYearlySubscriptionType1;
      TextView txvYearlySubscriptionType1 = ViewBindings.findChildViewById(rootView, id);
      if (txvYearlySubscriptionType1 == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      // Last lookup: reaching the return below means all required children were found.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The root cast is not checked against the layout. A root that is not a ConstraintLayout
      // throws ClassCastException here, after every child lookup has already passed, rather than
      // producing the missing-view error.
      return new ActivityNewPayWallBinding((ConstraintLayout) rootView, btnSubscribeNow,
          cltImageBanner, dependentTextView, divider, hrsvTop, imvClose, imvStatPointer1,
          imvStatPointer2, imvStatPointer3, imvStoreInfo, imvUnplugLogo, imvbanner,
          linearLayoutCompat, linearLayoutCompat1, llcSubscriptionPlan2, lltSubscriptionBottom,
          lltSubscriptionTop, rcvAppReview, rcvBottomSubscriptionPlan, rcvFeatures,
          rcvTopSubscriptionPlan, rcvUserReview, rllMonthlyItemView, rllMonthlyItemView1,
          rllMonthlyItemView2, rllMonthlyItemView3, rllMonthlyItemView4, rllMonthlyItemView5,
          rllNeedHelp, rllOne, rllRestore, rllThree, rllTwo, rltHeader, textView24, textView241,
          txvAppReview, txvBannerText, txvCancelSubscriptionNotice, txvFeature, txvFreeTrial,
          txvFreeTrial1, txvFreeTrialNoticeBottom, txvFreeTrialNoticeTop, txvMonthlyAccess,
          txvMonthlyAccess1, txvMonthlyAccess2, txvMonthlyAccess3, txvMonthlyCharge,
          txvMonthlyCharge1, txvMonthlySubscriptionPrice, txvMonthlySubscriptionPrice1,
          txvMonthlySubscriptionPrice2, txvMonthlySubscriptionPrice3, txvMonthlySubscriptionType,
          txvMonthlySubscriptionType1, txvMonthlySubscriptionType2, txvMonthlySubscriptionType3,
          txvNeedHelp, txvPoint1, txvPoint2, txvPoint3, txvRestoreSubscription, txvSlogan,
          txvWhyUnplug, txvYearlyAccess, txvYearlyAccess1, txvYearlySubscriptionPrice,
          txvYearlySubscriptionPrice1, txvYearlySubscriptionType, txvYearlySubscriptionType1,
          viewBorder);
    }
    // Reached only through a break, so id holds the value set just before the failed search.
    // getResourceName turns it into package:type/entry form, for the earlier example a name ending
    // in id/cltImageBanner. This local reuses the label's name, which Java allows because labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate and bind get either a complete
    // binding or an exception. The message names only the first missing id, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
