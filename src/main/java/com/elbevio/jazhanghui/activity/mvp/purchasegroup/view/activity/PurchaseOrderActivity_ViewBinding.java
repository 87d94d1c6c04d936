/*
 * Connects the purchase order screen's views to fields of the activity. This covers course
 * details, the payment detail list and total, the address block in its selected and not-selected
 * forms, the instalment activity info, refund info and the coupon row. The constructor resolves
 * every view under one root and assigns it to the matching field. unbind then clears the same
 * fields and the stored target in one pass. Any view added to either list needs a matching line in
 * the other.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;

public class PurchaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. It is null once unbind has run, and that null
   * marks the binding as cleared.
   */
  private PurchaseOrderActivity target;

  /**
   * Searches the whole decor view, so this must run only after the activity's layout is in place.
   */
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required, so a layout missing any of these ids or holding the wrong view type
   * makes construction throw before later fields are set.
   */
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target, View source) {
    this.target = target;

    // The view is cast to this project widget rather than a plain TextView, so the layout must use
    // that widget at this id.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", PtCourseTitlTextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.class_time_text, "field 'courseTime'", TextView.class);
    target.courseTeacher = Utils.findRequiredViewAsType(source, R.id.class_teacher_text, "field 'courseTeacher'", TextView.class);
    target.courseTutor = Utils.findRequiredViewAsType(source, R.id.class_tutor_text, "field 'courseTutor'", TextView.class);
    target.payDetail = Utils.findRequiredViewAsType(source, R.id.pay_detail_recycle, "field 'payDetail'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.pay_total_price, "field 'totalPrice'", TextView.class);
    target.transfText = Utils.findRequiredViewAsType(source, R.id.transf_order_text, "field 'transfText'", TextView.class);
    target.payAndTransf = Utils.findRequiredViewAsType(source, R.id.pay_and_transf, "field 'payAndTransf'", TextView.class);
    // The address container and both of its inner layouts are bound at the same time. Toggling
    // between the selected and not-selected forms therefore needs no further lookup.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.addressNotSelectedLayout = Utils.findRequiredViewAsType(source, R.id.address_layout_not_selected, "field 'addressNotSelectedLayout'", RelativeLayout.class);
    target.addressSelectedLayout = Utils.findRequiredViewAsType(source, R.id.address_selected_layout, "field 'addressSelectedLayout'", RelativeLayout.class);
    target.addressUserName = Utils.findRequiredViewAsType(source, R.id.address_user_name, "field 'addressUserName'", TextView.class);
    target.addressUserCellphone = Utils.findRequiredViewAsType(source, R.id.address_user_cellphone, "field 'addressUserCellphone'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_address_text, "field 'addressText'", TextView.class);
    // These three ids do not share the field names, so a search by field name will not find them
    // in the layout.
    target.activityName = Utils.findRequiredViewAsType(source, R.id.fen_qi_title, "field 'activityName'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.fen_qi_time, "field 'activityTime'", TextView.class);
    target.activityPrice = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'activityPrice'", TextView.class);
    target.jiaofeiLayout = Utils.findRequiredViewAsType(source, R.id.jiao_fei_ming_xi, "field 'jiaofeiLayout'", RelativeLayout.class);
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.use_coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    target.targetCanUseCoupon = Utils.findRequiredViewAsType(source, R.id.targetCanUseCoupon, "field 'targetCanUseCoupon'", TextView.class);
    target.targetUseCouponOther = Utils.findRequiredViewAsType(source, R.id.targetUseCouponOther, "field 'targetUseCouponOther'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the view fields are nulled.
    // The guard can then reject a second call right away.
    PurchaseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, which makes a missing pair easy to
    // spot.
    target.courseName = null;
    target.courseTime = null;
    target.courseTeacher = null;
    target.courseTutor = null;
    target.payDetail = null;
    target.totalPrice = null;
    target.transfText = null;
    target.payAndTransf = null;
    target.addressLayout = null;
    target.addressNotSelectedLayout = null;
    target.addressSelectedLayout = null;
    target.addressUserName = null;
    target.addressUserCellphone = null;
    target.addressText = null;
    target.activityName = null;
    target.activityTime = null;
    target.activityPrice = null;
    target.jiaofeiLayout = null;
    target.tvRefundInfo = null;
    target.couponLayout = null;
    target.targetCanUseCoupon = null;
    target.targetUseCouponOther = null;
  }
}
