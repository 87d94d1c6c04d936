/*
 * Binds the dialog_live_coupon_new layout, rooted in a ConstraintLayout, to typed references for
 * nineteen views: two barriers, three nested ConstraintLayouts, four btn-prefixed controls, a
 * Lottie animation view, four title images and five tv-prefixed text views. Both inflate overloads
 * end in bind, which alone calls the private constructor, so every instance holds all nineteen
 * references non-null. bind walks the ids in the alphabetical order of the field names, which
 * matches the constructor's parameter order, and throws on the first one not found beneath the
 * root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elbevio.jazhanghui.activity.R;

public final class DialogLiveCouponNewBinding implements ViewBinding {
  /**
   * Root of the whole layout; bgFailed, bgOuter and bgSucc are separate ConstraintLayouts found
   * beneath it, not this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is looked up and required like any other
   * child.
   */
  @NonNull
  public final Barrier barrieBottom;

  @NonNull
  public final Barrier barrieTop;

  @NonNull
  public final ConstraintLayout bgFailed;

  @NonNull
  public final ConstraintLayout bgOuter;

  @NonNull
  public final ConstraintLayout bgSucc;

  /**
   * Two close-named views with different types, btnClose as an ImageView and btnCloseIt as a
   * TextView; both must be present for bind to succeed.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCloseIt;

  @NonNull
  public final ImageView btnQiang;

  @NonNull
  public final TextView btnUseit;

  /**
   * A LottieAnimationView from the Lottie library; bind only finds it, leaving animation loading
   * and playback to callers.
   */
  @NonNull
  public final LottieAnimationView couponAnim;

  @NonNull
  public final ImageView ivCoverTitleLeft;

  @NonNull
  public final ImageView ivCoverTitleRight;

  @NonNull
  public final ImageView ivSuccessTitleLeft;

  @NonNull
  public final ImageView ivSuccessTitleRight;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvCouponSuccPrice;

  @NonNull
  public final TextView tvCouponSuccTitle;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvFailLabel;

  /**
   * Private, so bind is the only way in; its argument order matches the lookup order in bind.
   */
  private DialogLiveCouponNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrieBottom, @NonNull Barrier barrieTop,
      @NonNull ConstraintLayout bgFailed, @NonNull ConstraintLayout bgOuter,
      @NonNull ConstraintLayout bgSucc, @NonNull ImageView btnClose, @NonNull TextView btnCloseIt,
      @NonNull ImageView btnQiang, @NonNull TextView btnUseit,
      @NonNull LottieAnimationView couponAnim, @NonNull ImageView ivCoverTitleLeft,
      @NonNull ImageView ivCoverTitleRight, @NonNull ImageView ivSuccessTitleLeft,
      @NonNull ImageView ivSuccessTitleRight, @NonNull TextView tvCountPrice,
      @NonNull TextView tvCouponSuccPrice, @NonNull TextView tvCouponSuccTitle,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvFailLabel) {
    this.rootView = rootView;
    this.barrieBottom = barrieBottom;
    this.barrieTop = barrieTop;
    this.bgFailed = bgFailed;
    this.bgOuter = bgOuter;
    this.bgSucc = bgSucc;
    this.btnClose = btnClose;
    this.btnCloseIt = btnCloseIt;
    this.btnQiang = btnQiang;
    this.btnUseit = btnUseit;
    this.couponAnim = couponAnim;
    this.ivCoverTitleLeft = ivCoverTitleLeft;
    this.ivCoverTitleRight = ivCoverTitleRight;
    this.ivSuccessTitleLeft = ivSuccessTitleLeft;
    this.ivSuccessTitleRight = ivSuccessTitleRight;
    this.tvCountPrice = tvCountPrice;
    this.tvCouponSuccPrice = tvCouponSuccPrice;
    this.tvCouponSuccTitle = tvCouponSuccTitle;
    this.tvCouponTitle = tvCouponTitle;
    this.tvFailLabel = tvFailLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens through addView below,
    // which requires a non-null parent when it is true, and it runs before bind, so a failed bind
    // still leaves the root attached.
    View root = inflater.inflate(R.layout.dialog_live_coupon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCouponNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With nineteen lookups the first null decides the message: if barrie_top and couponAnim are
    // both absent, the block exits after the second lookup and only R.id.barrie_top is reported.
    missingId: {
      id = R.id.barrie_bottom;
      Barrier barrieBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrieBottom == null) {
        break missingId;
      }

      id = R.id.barrie_top;
      Barrier barrieTop = ViewBindings.findChildViewById(rootView, id);
      if (barrieTop == null) {
        break missingId;
      }

      id = R.id.bg_failed;
      ConstraintLayout bgFailed = ViewBindings.findChildViewById(rootView, id);
      if (bgFailed == null) {
        break missingId;
      }

      id = R.id.bg_outer;
      ConstraintLayout bgOuter = ViewBindings.findChildViewById(rootView, id);
      if (bgOuter == null) {
        break missingId;
      }

      id = R.id.bg_succ;
      ConstraintLayout bgSucc = ViewBindings.findChildViewById(rootView, id);
      if (bgSucc == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_it;
      TextView btnCloseIt = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIt == null) {
        break missingId;
      }

      id = R.id.btn_qiang;
      ImageView btnQiang = ViewBindings.findChildViewById(rootView, id);
      if (btnQiang == null) {
        break missingId;
      }

      id = R.id.btn_useit;
      TextView btnUseit = ViewBindings.findChildViewById(rootView, id);
      if (btnUseit == null) {
        break missingId;
      }

      // Ids in this file mix camelCase and underscore names; each constant is the layout's id as
      // written, not the field name.
      id = R.id.couponAnim;
      LottieAnimationView couponAnim = ViewBindings.findChildViewById(rootView, id);
      if (couponAnim == null) {
        break missingId;
      }

      id = R.id.ivCoverTitleLeft;
      ImageView ivCoverTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivCoverTitleRight;
      ImageView ivCoverTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTitleRight == null) {
        break missingId;
      }

      id = R.id.ivSuccessTitleLeft;
      ImageView ivSuccessTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivSuccessTitleRight;
      ImageView ivSuccessTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_count_price;
      TextView tvCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_succ_price;
      TextView tvCouponSuccPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSuccPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_succ_title;
      TextView tvCouponSuccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSuccTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_fail_label;
      TextView tvFailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFailLabel == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogLiveCouponNewBinding((ConstraintLayout) rootView, barrieBottom, barrieTop,
          bgFailed, bgOuter, bgSucc, btnClose, btnCloseIt, btnQiang, btnUseit, couponAnim,
          ivCoverTitleLeft, ivCoverTitleRight, ivSuccessTitleLeft, ivSuccessTitleRight,
          tvCountPrice, tvCouponSuccPrice, tvCouponSuccTitle, tvCouponTitle, tvFailLabel);
    }
    // Turns the saved id into its full resource name for the message, so the exception identifies
    // the absent view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
