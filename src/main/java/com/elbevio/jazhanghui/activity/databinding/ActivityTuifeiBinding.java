/*
 * Binds the activity_tuifei layout: twenty view fields, from the btnCommit and btnGetcode text
 * views through the reason, mobile and agreement views to the yanzhengma EditText, all under one
 * MultipleStatusLayout root. Either inflate overload builds the tree and passes its root to bind.
 * bind runs nineteen child lookups in a fixed order and reuses the root for layoutMultStatus. The
 * first lookup that comes back null ends the search with a NullPointerException naming that id;
 * otherwise the private constructor stores each view once, and the fields do not change after
 * that.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityTuifeiBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnGetcode;

  @NonNull
  public final CheckBox checkboxAggrentment;

  @NonNull
  public final ConstraintLayout checkboxAggrentmentLayout;

  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final LinearLayout layoutWithMobile;

  @NonNull
  public final LinearLayout layoutWithoutMobile;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RecyclerView rvTuifeiClass;

  @NonNull
  public final TextView scholarshipRefundDesc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAggrentment;

  @NonNull
  public final TextView tvAggrentmentDesc;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonRequired;

  @NonNull
  public final TextView tvRefundOnlinePayDes;

  @NonNull
  public final TextView tvRefundReasonDes;

  @NonNull
  public final EditText yanzhengma;

  /**
   * Only bind reaches this, after all nineteen lookups succeed; the argument order must match this
   * parameter list, because many neighbouring parameters share the type TextView and a swap would
   * still compile.
   */
  private ActivityTuifeiBinding(@NonNull MultipleStatusLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView btnGetcode, @NonNull CheckBox checkboxAggrentment,
      @NonNull ConstraintLayout checkboxAggrentmentLayout,
      @NonNull MultipleStatusLayout layoutMultStatus, @NonNull LinearLayout layoutReason,
      @NonNull LinearLayout layoutWithMobile, @NonNull LinearLayout layoutWithoutMobile,
      @NonNull LinearLayout llPhone, @NonNull RecyclerView rvTuifeiClass,
      @NonNull TextView scholarshipRefundDesc, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAggrentment, @NonNull TextView tvAggrentmentDesc,
      @NonNull TextView tvMobile, @NonNull TextView tvReason, @NonNull TextView tvReasonRequired,
      @NonNull TextView tvRefundOnlinePayDes, @NonNull TextView tvRefundReasonDes,
      @NonNull EditText yanzhengma) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnGetcode = btnGetcode;
    this.checkboxAggrentment = checkboxAggrentment;
    this.checkboxAggrentmentLayout = checkboxAggrentmentLayout;
    this.layoutMultStatus = layoutMultStatus;
    this.layoutReason = layoutReason;
    this.layoutWithMobile = layoutWithMobile;
    this.layoutWithoutMobile = layoutWithoutMobile;
    this.llPhone = llPhone;
    this.rvTuifeiClass = rvTuifeiClass;
    this.scholarshipRefundDesc = scholarshipRefundDesc;
    this.scrollView = scrollView;
    this.tvAggrentment = tvAggrentment;
    this.tvAggrentmentDesc = tvAggrentmentDesc;
    this.tvMobile = tvMobile;
    this.tvReason = tvReason;
    this.tvReasonRequired = tvReasonRequired;
    this.tvRefundOnlinePayDes = tvRefundOnlinePayDes;
    this.tvRefundReasonDes = tvRefundReasonDes;
    this.yanzhengma = yanzhengma;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuifeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, for callers that place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuifeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; asking the inflater to attach
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_tuifei, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuifeiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_commit;
      // If, say, btn_commit and yanzhengma were both absent, the break happens here with id set to
      // btn_commit, so only that first id appears in the message.
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_getcode;
      TextView btnGetcode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetcode == null) {
        break missingId;
      }

      id = R.id.checkbox_aggrentment;
      CheckBox checkboxAggrentment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAggrentment == null) {
        break missingId;
      }

      id = R.id.checkbox_aggrentment_layout;
      ConstraintLayout checkboxAggrentmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAggrentmentLayout == null) {
        break missingId;
      }

      // This cast sits between lookups but leaves id untouched, so a later failed lookup still
      // reports its own id; a root of another class throws ClassCastException here, after four
      // lookups have already run.
      MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

      id = R.id.layout_reason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_with_mobile;
      LinearLayout layoutWithMobile = ViewBindings.findChildViewById(rootView, id);
      // Both layout_with_mobile here and layout_without_mobile next are required, so a layout with
      // only one of them fails bind.
      if (layoutWithMobile == null) {
        break missingId;
      }

      id = R.id.layout_without_mobile;
      LinearLayout layoutWithoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithoutMobile == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rv_tuifei_class;
      RecyclerView rvTuifeiClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTuifeiClass == null) {
        break missingId;
      }

      id = R.id.scholarshipRefundDesc;
      TextView scholarshipRefundDesc = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipRefundDesc == null) {
        break missingId;
      }

      // The id name scrollView is also used in another layout; the search covers only views under
      // rootView, so a view with this id elsewhere is not picked up.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_aggrentment;
      TextView tvAggrentment = ViewBindings.findChildViewById(rootView, id);
      if (tvAggrentment == null) {
        break missingId;
      }

      id = R.id.tv_aggrentment_desc;
      TextView tvAggrentmentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAggrentmentDesc == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_required;
      TextView tvReasonRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRequired == null) {
        break missingId;
      }

      id = R.id.tv_refund_online_pay_des;
      TextView tvRefundOnlinePayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOnlinePayDes == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason_des;
      TextView tvRefundReasonDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReasonDes == null) {
        break missingId;
      }

      id = R.id.yanzhengma;
      // This is the last lookup, so reaching the return below means all nineteen children exist.
      EditText yanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (yanzhengma == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter, which gives the same object already
      // held as layoutMultStatus.
      return new ActivityTuifeiBinding((MultipleStatusLayout) rootView, btnCommit, btnGetcode,
          checkboxAggrentment, checkboxAggrentmentLayout, layoutMultStatus, layoutReason,
          layoutWithMobile, layoutWithoutMobile, llPhone, rvTuifeiClass, scholarshipRefundDesc,
          scrollView, tvAggrentment, tvAggrentmentDesc, tvMobile, tvReason, tvReasonRequired,
          tvRefundOnlinePayDes, tvRefundReasonDes, yanzhengma);
    }
    // Only a break reaches here; id is the failing id, turned into a resource name (for example
    // one ending in id/ll_phone) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
