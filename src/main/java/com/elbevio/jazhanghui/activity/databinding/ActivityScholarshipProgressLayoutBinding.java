/*
 * Holds typed references to the views of the activity_scholarship_progress_layout layout, whose
 * root must be a MultipleStatusLayout. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up all twelve child views by id in field order, and only then builds the
 * instance through the private constructor. If any lookup finds nothing, bind throws a
 * NullPointerException naming the first missing id, so no instance ever carries a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the single
 * view tree it was bound to.
 */
public final class ActivityScholarshipProgressLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view that was passed to bind, cast to
   * MultipleStatusLayout.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final Space progressInfoSpace;

  @NonNull
  public final Space progressInfoTwoSpace;

  @NonNull
  public final View xesScholarshipPaymentAmountLayoutLine;

  @NonNull
  public final TextView xesScholarshipPaymentAmountTitileTv;

  @NonNull
  public final TextView xesScholarshipPaymentAmountTv;

  @NonNull
  public final TextView xesScholarshipRefundAmountTitleTv;

  /**
   * Declared as OrderScholarshipLayout, so the view under xes_scholarship_refund_info_layout must
   * be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OrderScholarshipLayout xesScholarshipRefundInfoLayout;

  @NonNull
  public final View xesScholarshipRefundInfoLine;

  @NonNull
  public final TextView xesScholarshipRefundInfoTitleTv;

  /**
   * Only the reference is bound here; no adapter or layout manager is set, so the caller must
   * attach both before the list shows any items.
   */
  @NonNull
  public final RecyclerView xesScholarshipRefundProgressInfoRv;

  @NonNull
  public final RelativeLayout xesScholarshipRefundProgressProgressInfoRl;

  @NonNull
  public final TextView xesScholarshipTotalAmountPriceTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityScholarshipProgressLayoutBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull Space progressInfoSpace, @NonNull Space progressInfoTwoSpace,
      @NonNull View xesScholarshipPaymentAmountLayoutLine,
      @NonNull TextView xesScholarshipPaymentAmountTitileTv,
      @NonNull TextView xesScholarshipPaymentAmountTv,
      @NonNull TextView xesScholarshipRefundAmountTitleTv,
      @NonNull OrderScholarshipLayout xesScholarshipRefundInfoLayout,
      @NonNull View xesScholarshipRefundInfoLine,
      @NonNull TextView xesScholarshipRefundInfoTitleTv,
      @NonNull RecyclerView xesScholarshipRefundProgressInfoRv,
      @NonNull RelativeLayout xesScholarshipRefundProgressProgressInfoRl,
      @NonNull TextView xesScholarshipTotalAmountPriceTv) {
    this.rootView = rootView;
    this.progressInfoSpace = progressInfoSpace;
    this.progressInfoTwoSpace = progressInfoTwoSpace;
    this.xesScholarshipPaymentAmountLayoutLine = xesScholarshipPaymentAmountLayoutLine;
    this.xesScholarshipPaymentAmountTitileTv = xesScholarshipPaymentAmountTitileTv;
    this.xesScholarshipPaymentAmountTv = xesScholarshipPaymentAmountTv;
    this.xesScholarshipRefundAmountTitleTv = xesScholarshipRefundAmountTitleTv;
    this.xesScholarshipRefundInfoLayout = xesScholarshipRefundInfoLayout;
    this.xesScholarshipRefundInfoLine = xesScholarshipRefundInfoLine;
    this.xesScholarshipRefundInfoTitleTv = xesScholarshipRefundInfoTitleTv;
    this.xesScholarshipRefundProgressInfoRv = xesScholarshipRefundProgressInfoRv;
    this.xesScholarshipRefundProgressProgressInfoRl = xesScholarshipRefundProgressProgressInfoRl;
    this.xesScholarshipTotalAmountPriceTv = xesScholarshipTotalAmountPriceTv;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given a parent's layout params; the
   * caller adds getRoot to the screen itself.
   */
  @NonNull
  public static ActivityScholarshipProgressLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivityScholarshipProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view the layout's own root,
    // which bind needs, while a non-null parent still sets its layout params.
    View root = inflater.inflate(R.layout.activity_scholarship_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScholarshipProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block for the error path below. id then still holds the id that
    // failed, because it is assigned before each lookup.
    missingId: {
      id = R.id.progressInfo_space;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      Space progressInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoSpace == null) {
        break missingId;
      }

      id = R.id.progressInfo_two_space;
      Space progressInfoTwoSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoTwoSpace == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_payment_amount_layout_line;
      View xesScholarshipPaymentAmountLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipPaymentAmountLayoutLine == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_payment_amount_titile_tv;
      TextView xesScholarshipPaymentAmountTitileTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipPaymentAmountTitileTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_payment_amount_tv;
      TextView xesScholarshipPaymentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipPaymentAmountTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_amount_title_tv;
      TextView xesScholarshipRefundAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_info_layout;
      OrderScholarshipLayout xesScholarshipRefundInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundInfoLayout == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_info_line;
      View xesScholarshipRefundInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundInfoLine == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_info_title_tv;
      TextView xesScholarshipRefundInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_progress_info_rv;
      RecyclerView xesScholarshipRefundProgressInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressInfoRv == null) {
        break missingId;
      }

      // This id mixes camel case and underscores (progressInfo), so it must match the layout
      // file's id exactly or this lookup returns null.
      id = R.id.xes_scholarship_refund_progress_progressInfo_rl;
      RelativeLayout xesScholarshipRefundProgressProgressInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundProgressProgressInfoRl == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_total_amount_price_tv;
      TextView xesScholarshipTotalAmountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipTotalAmountPriceTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views. The root cast fails with
      // ClassCastException if the layout's root is not a MultipleStatusLayout.
      return new ActivityScholarshipProgressLayoutBinding((MultipleStatusLayout) rootView,
          progressInfoSpace, progressInfoTwoSpace, xesScholarshipPaymentAmountLayoutLine,
          xesScholarshipPaymentAmountTitileTv, xesScholarshipPaymentAmountTv,
          xesScholarshipRefundAmountTitleTv, xesScholarshipRefundInfoLayout,
          xesScholarshipRefundInfoLine, xesScholarshipRefundInfoTitleTv,
          xesScholarshipRefundProgressInfoRv, xesScholarshipRefundProgressProgressInfoRl,
          xesScholarshipTotalAmountPriceTv);
    }
    // getResourceName returns the full package:type/entry name, so a failed progressInfo_space
    // lookup gives a message ending in id/progressInfo_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
