/*
 * Holds typed references to the views of the activity_scholarship_pre_refund_layout layout, so
 * callers reach them without their own findViewById calls. Instances come only from bind: either
 * called directly on an already inflated view, or through the inflate overloads, which inflate the
 * layout and then hand its root to bind. bind looks up every required child by id. If any is
 * absent it throws instead of returning a partial object, so every public field is non-null once
 * an instance exists. The root must be a MultipleStatusLayout, and getRoot returns it with that
 * type.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout;

/**
 * Implements ViewBinding, so code written against any ViewBinding can call getRoot on it. All
 * state is final and fixed at construction, so one instance stays tied to the one view tree it was
 * bound to.
 */
public final class ActivityScholarshipPreRefundLayoutBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to MultipleStatusLayout. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CheckBox checkboxAggrentment;

  /**
   * The three Space fields are blank spacer views, but bind treats them like every other field, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Space refundOneSpace;

  @NonNull
  public final Space refundThreeSpace;

  @NonNull
  public final Space refundTwoSpace;

  @NonNull
  public final TextView tvAggrentment;

  @NonNull
  public final TextView tvCommitCover;

  /**
   * Declared as OrderScholarshipLayout, so the view found under this id must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final OrderScholarshipLayout xesScholarshipLayout;

  @NonNull
  public final View xesScholarshipPaymentAmountLayoutLine;

  @NonNull
  public final TextView xesScholarshipPaymentAmountTitileTv;

  @NonNull
  public final TextView xesScholarshipPaymentAmountTv;

  @NonNull
  public final LinearLayout xesScholarshipPreRefundNoticeLlLayout;

  @NonNull
  public final LinearLayout xesScholarshipPreRefundVerifyLlLayout;

  @NonNull
  public final View xesScholarshipRefundAmountLayoutLine;

  @NonNull
  public final TextView xesScholarshipRefundAmountTitleTv;

  @NonNull
  public final TextView xesScholarshipRefundGetVerifyCodeTv;

  @NonNull
  public final RelativeLayout xesScholarshipRefundInfoRlLayout;

  @NonNull
  public final RelativeLayout xesScholarshipRefundLayoutHaveMobileRl;

  @NonNull
  public final TextView xesScholarshipRefundLayoutWithoutMobile;

  @NonNull
  public final View xesScholarshipRefundPhoneLine;

  @NonNull
  public final TextView xesScholarshipRefundPhoneTv;

  @NonNull
  public final TextView xesScholarshipRefundPhontTitleTv;

  @NonNull
  public final LinearLayout xesScholarshipRefundVerifyCodeLayoutLl;

  @NonNull
  public final View xesScholarshipRefundVerifyCodeSigntextLine;

  @NonNull
  public final TextView xesScholarshipRefundVerifyCodeTitleTv;

  /**
   * An EditText despite the Tv ending, so it accepts user input; its current text is read through
   * getText.
   */
  @NonNull
  public final EditText xesScholarshipRefundVerifyCodeTv;

  @NonNull
  public final TextView xesScholarshipTotalAmountPriceTv;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * does no checks of its own, relying on bind to have rejected any null lookup first.
   */
  private ActivityScholarshipPreRefundLayoutBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull TextView btnCommit, @NonNull CheckBox checkboxAggrentment,
      @NonNull Space refundOneSpace, @NonNull Space refundThreeSpace, @NonNull Space refundTwoSpace,
      @NonNull TextView tvAggrentment, @NonNull TextView tvCommitCover,
      @NonNull OrderScholarshipLayout xesScholarshipLayout,
      @NonNull View xesScholarshipPaymentAmountLayoutLine,
      @NonNull TextView xesScholarshipPaymentAmountTitileTv,
      @NonNull TextView xesScholarshipPaymentAmountTv,
      @NonNull LinearLayout xesScholarshipPreRefundNoticeLlLayout,
      @NonNull LinearLayout xesScholarshipPreRefundVerifyLlLayout,
      @NonNull View xesScholarshipRefundAmountLayoutLine,
      @NonNull TextView xesScholarshipRefundAmountTitleTv,
      @NonNull TextView xesScholarshipRefundGetVerifyCodeTv,
      @NonNull RelativeLayout xesScholarshipRefundInfoRlLayout,
      @NonNull RelativeLayout xesScholarshipRefundLayoutHaveMobileRl,
      @NonNull TextView xesScholarshipRefundLayoutWithoutMobile,
      @NonNull View xesScholarshipRefundPhoneLine, @NonNull TextView xesScholarshipRefundPhoneTv,
      @NonNull TextView xesScholarshipRefundPhontTitleTv,
      @NonNull LinearLayout xesScholarshipRefundVerifyCodeLayoutLl,
      @NonNull View xesScholarshipRefundVerifyCodeSigntextLine,
      @NonNull TextView xesScholarshipRefundVerifyCodeTitleTv,
      @NonNull EditText xesScholarshipRefundVerifyCodeTv,
      @NonNull TextView xesScholarshipTotalAmountPriceTv) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.checkboxAggrentment = checkboxAggrentment;
    this.refundOneSpace = refundOneSpace;
    this.refundThreeSpace = refundThreeSpace;
    this.refundTwoSpace = refundTwoSpace;
    this.tvAggrentment = tvAggrentment;
    this.tvCommitCover = tvCommitCover;
    this.xesScholarshipLayout = xesScholarshipLayout;
    this.xesScholarshipPaymentAmountLayoutLine = xesScholarshipPaymentAmountLayoutLine;
    this.xesScholarshipPaymentAmountTitileTv = xesScholarshipPaymentAmountTitileTv;
    this.xesScholarshipPaymentAmountTv = xesScholarshipPaymentAmountTv;
    this.xesScholarshipPreRefundNoticeLlLayout = xesScholarshipPreRefundNoticeLlLayout;
    this.xesScholarshipPreRefundVerifyLlLayout = xesScholarshipPreRefundVerifyLlLayout;
    this.xesScholarshipRefundAmountLayoutLine = xesScholarshipRefundAmountLayoutLine;
    this.xesScholarshipRefundAmountTitleTv = xesScholarshipRefundAmountTitleTv;
    this.xesScholarshipRefundGetVerifyCodeTv = xesScholarshipRefundGetVerifyCodeTv;
    this.xesScholarshipRefundInfoRlLayout = xesScholarshipRefundInfoRlLayout;
    this.xesScholarshipRefundLayoutHaveMobileRl = xesScholarshipRefundLayoutHaveMobileRl;
    this.xesScholarshipRefundLayoutWithoutMobile = xesScholarshipRefundLayoutWithoutMobile;
    this.xesScholarshipRefundPhoneLine = xesScholarshipRefundPhoneLine;
    this.xesScholarshipRefundPhoneTv = xesScholarshipRefundPhoneTv;
    this.xesScholarshipRefundPhontTitleTv = xesScholarshipRefundPhontTitleTv;
    this.xesScholarshipRefundVerifyCodeLayoutLl = xesScholarshipRefundVerifyCodeLayoutLl;
    this.xesScholarshipRefundVerifyCodeSigntextLine = xesScholarshipRefundVerifyCodeSigntextLine;
    this.xesScholarshipRefundVerifyCodeTitleTv = xesScholarshipRefundVerifyCodeTitleTv;
    this.xesScholarshipRefundVerifyCodeTv = xesScholarshipRefundVerifyCodeTv;
    this.xesScholarshipTotalAmountPriceTv = xesScholarshipTotalAmountPriceTv;
  }

  /**
   * Returns the same root on every call, narrowed from the View type that ViewBinding declares to
   * MultipleStatusLayout.
   */
  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add getRoot to a view tree itself, for example with setContentView.
   */
  @NonNull
  public static ActivityScholarshipPreRefundLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityScholarshipPreRefundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. Attaching is done by hand afterwards so that the inflater
    // returns the layout's own root, not the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_scholarship_pre_refund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout, a MultipleStatusLayout, with all 27 bound
   * children somewhere below it. Either an instance with every field filled is returned, or an
   * exception is thrown.
   */
  @NonNull
  public static ActivityScholarshipPreRefundLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails and control leaves
    // the block, it still names the view that was missing.
    int id;
    // Labelled block: each break jumps past the return to the error path after the block, so
    // lookups stop at the first missing view. The checks run in field order, so if both
    // checkbox_aggrentment and tv_commit_cover are absent, the message names checkbox_aggrentment.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when none of them has the id.
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.checkbox_aggrentment;
      CheckBox checkboxAggrentment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAggrentment == null) {
        break missingId;
      }

      id = R.id.refund_one_space;
      Space refundOneSpace = ViewBindings.findChildViewById(rootView, id);
      if (refundOneSpace == null) {
        break missingId;
      }

      id = R.id.refund_three_space;
      Space refundThreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (refundThreeSpace == null) {
        break missingId;
      }

      id = R.id.refund_two_space;
      Space refundTwoSpace = ViewBindings.findChildViewById(rootView, id);
      if (refundTwoSpace == null) {
        break missingId;
      }

      id = R.id.tv_aggrentment;
      TextView tvAggrentment = ViewBindings.findChildViewById(rootView, id);
      if (tvAggrentment == null) {
        break missingId;
      }

      id = R.id.tv_commit_cover;
      TextView tvCommitCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitCover == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_layout;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class raises ClassCastException here instead of leading to the break.
      OrderScholarshipLayout xesScholarshipLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipLayout == null) {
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

      id = R.id.xes_scholarship_pre_refund_notice_ll_layout;
      LinearLayout xesScholarshipPreRefundNoticeLlLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipPreRefundNoticeLlLayout == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_pre_refund_verify_ll_layout;
      LinearLayout xesScholarshipPreRefundVerifyLlLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipPreRefundVerifyLlLayout == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_amount_layout_line;
      View xesScholarshipRefundAmountLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundAmountLayoutLine == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_amount_title_tv;
      TextView xesScholarshipRefundAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_get_verify_code_tv;
      TextView xesScholarshipRefundGetVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundGetVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_info_rl_layout;
      RelativeLayout xesScholarshipRefundInfoRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundInfoRlLayout == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_layout_have_mobile_rl;
      RelativeLayout xesScholarshipRefundLayoutHaveMobileRl = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundLayoutHaveMobileRl == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_layout_without_mobile;
      TextView xesScholarshipRefundLayoutWithoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundLayoutWithoutMobile == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_phone_line;
      View xesScholarshipRefundPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundPhoneLine == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_phone_tv;
      TextView xesScholarshipRefundPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundPhoneTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_phont_title_tv;
      TextView xesScholarshipRefundPhontTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundPhontTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_verify_code_layout_ll;
      LinearLayout xesScholarshipRefundVerifyCodeLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundVerifyCodeLayoutLl == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_verify_code_signtext_line;
      View xesScholarshipRefundVerifyCodeSigntextLine = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundVerifyCodeSigntextLine == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_verify_code_title_tv;
      TextView xesScholarshipRefundVerifyCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundVerifyCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_refund_verify_code_tv;
      EditText xesScholarshipRefundVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipRefundVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.xes_scholarship_total_amount_price_tv;
      TextView xesScholarshipTotalAmountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (xesScholarshipTotalAmountPriceTv == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a MultipleStatusLayout.
      return new ActivityScholarshipPreRefundLayoutBinding((MultipleStatusLayout) rootView,
          btnCommit, checkboxAggrentment, refundOneSpace, refundThreeSpace, refundTwoSpace,
          tvAggrentment, tvCommitCover, xesScholarshipLayout, xesScholarshipPaymentAmountLayoutLine,
          xesScholarshipPaymentAmountTitileTv, xesScholarshipPaymentAmountTv,
          xesScholarshipPreRefundNoticeLlLayout, xesScholarshipPreRefundVerifyLlLayout,
          xesScholarshipRefundAmountLayoutLine, xesScholarshipRefundAmountTitleTv,
          xesScholarshipRefundGetVerifyCodeTv, xesScholarshipRefundInfoRlLayout,
          xesScholarshipRefundLayoutHaveMobileRl, xesScholarshipRefundLayoutWithoutMobile,
          xesScholarshipRefundPhoneLine, xesScholarshipRefundPhoneTv,
          xesScholarshipRefundPhontTitleTv, xesScholarshipRefundVerifyCodeLayoutLl,
          xesScholarshipRefundVerifyCodeSigntextLine, xesScholarshipRefundVerifyCodeTitleTv,
          xesScholarshipRefundVerifyCodeTv, xesScholarshipTotalAmountPriceTv);
    }
    // getResourceName gives the full package:type/entry form, so a failed btn_commit lookup yields
    // a message ending in id/btn_commit, preceded by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time with the id named, rather than
    // later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
