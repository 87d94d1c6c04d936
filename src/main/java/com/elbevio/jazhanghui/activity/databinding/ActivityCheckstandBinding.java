/*
 * Binds the activity_checkstand layout to typed fields: inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor. Because bind is the only way an instance is built, every
 * field is non-null and fixed for the life of the object. The root is a MultipleStatusLayout and
 * is exposed both through getRoot and through layoutMultStatus, which refer to the same object. A
 * failed lookup stops binding and throws an exception naming the missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ScrollTextView;

/**
 * Holds one reference per required view; the fields are public and final, so callers read them
 * directly once binding has succeeded.
 */
public final class ActivityCheckstandBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final LinearLayout agreementGroup;

  @NonNull
  public final CheckBox cbAgreementProtocal;

  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout rlGoToPay;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final NestedScrollView svSheet;

  @NonNull
  public final ScrollTextView tvAgreenment;

  @NonNull
  public final TextView tvChannelFold;

  @NonNull
  public final TextView tvCheckstandCopy;

  @NonNull
  public final TextView tvCheckstandOrder;

  @NonNull
  public final TextView tvCheckstandTime;

  @NonNull
  public final TextView tvGoToPay;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvRoderTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoneyLabel;

  @NonNull
  public final View vLineChannelFold;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them without further checks.
   */
  private ActivityCheckstandBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull LinearLayout agreementGroup, @NonNull CheckBox cbAgreementProtocal,
      @NonNull MultipleStatusLayout layoutMultStatus, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout rlGoToPay, @NonNull RecyclerView rvPayChannel,
      @NonNull NestedScrollView svSheet, @NonNull ScrollTextView tvAgreenment,
      @NonNull TextView tvChannelFold, @NonNull TextView tvCheckstandCopy,
      @NonNull TextView tvCheckstandOrder, @NonNull TextView tvCheckstandTime,
      @NonNull TextView tvGoToPay, @NonNull TextView tvPromptContent, @NonNull TextView tvRoderTitle,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalMoneyLabel,
      @NonNull View vLineChannelFold) {
    this.rootView = rootView;
    this.agreementGroup = agreementGroup;
    this.cbAgreementProtocal = cbAgreementProtocal;
    this.layoutMultStatus = layoutMultStatus;
    this.llPayment = llPayment;
    this.rlGoToPay = rlGoToPay;
    this.rvPayChannel = rvPayChannel;
    this.svSheet = svSheet;
    this.tvAgreenment = tvAgreenment;
    this.tvChannelFold = tvChannelFold;
    this.tvCheckstandCopy = tvCheckstandCopy;
    this.tvCheckstandOrder = tvCheckstandOrder;
    this.tvCheckstandTime = tvCheckstandTime;
    this.tvGoToPay = tvGoToPay;
    this.tvPromptContent = tvPromptContent;
    this.tvRoderTitle = tvRoderTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoneyLabel = tvTotalMoneyLabel;
    this.vLineChannelFold = vLineChannelFold;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCheckstandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build layout params for the root, and
   * attaching is done separately by addView. When attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCheckstandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkstand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckstandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing, only the first in this order
    // is reported. Example: if agreement_group exists but cb_agreement_protocal does not, id still
    // holds R.id.cb_agreement_protocal at the break, and the message reads Missing required view
    // with ID: <package>:id/cb_agreement_protocal.
    missingId: {
      id = R.id.agreement_group;
      // findChildViewById searches the descendants of rootView, so the root itself never matches;
      // the root is therefore obtained by a cast further down rather than by a lookup.
      LinearLayout agreementGroup = ViewBindings.findChildViewById(rootView, id);
      if (agreementGroup == null) {
        break missingId;
      }

      id = R.id.cb_agreement_protocal;
      CheckBox cbAgreementProtocal = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreementProtocal == null) {
        break missingId;
      }

      // layoutMultStatus is the root itself. A root of another type throws ClassCastException
      // here, but only after the two lookups above have succeeded; otherwise the missing-view
      // error comes first.
      MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.rl_go_to_pay;
      LinearLayout rlGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToPay == null) {
        break missingId;
      }

      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.sv_sheet;
      NestedScrollView svSheet = ViewBindings.findChildViewById(rootView, id);
      if (svSheet == null) {
        break missingId;
      }

      id = R.id.tv_agreenment;
      ScrollTextView tvAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreenment == null) {
        break missingId;
      }

      id = R.id.tv_channel_fold;
      TextView tvChannelFold = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFold == null) {
        break missingId;
      }

      id = R.id.tv_checkstand_copy;
      TextView tvCheckstandCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckstandCopy == null) {
        break missingId;
      }

      id = R.id.tv_checkstand_order;
      TextView tvCheckstandOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckstandOrder == null) {
        break missingId;
      }

      id = R.id.tv_checkstand_time;
      TextView tvCheckstandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckstandTime == null) {
        break missingId;
      }

      id = R.id.tv_go_to_pay;
      TextView tvGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPay == null) {
        break missingId;
      }

      id = R.id.tvPromptContent;
      TextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R.id.tv_roder_title;
      TextView tvRoderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoderTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_label;
      TextView tvTotalMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyLabel == null) {
        break missingId;
      }

      id = R.id.v_line_channel_fold;
      View vLineChannelFold = ViewBindings.findChildViewById(rootView, id);
      if (vLineChannelFold == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private root and layoutMultStatus
      // are the same object.
      return new ActivityCheckstandBinding((MultipleStatusLayout) rootView, agreementGroup,
          cbAgreementProtocal, layoutMultStatus, llPayment, rlGoToPay, rvPayChannel, svSheet,
          tvAgreenment, tvChannelFold, tvCheckstandCopy, tvCheckstandOrder, tvCheckstandTime,
          tvGoToPay, tvPromptContent, tvRoderTitle, tvTotalMoney, tvTotalMoneyLabel,
          vLineChannelFold);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
