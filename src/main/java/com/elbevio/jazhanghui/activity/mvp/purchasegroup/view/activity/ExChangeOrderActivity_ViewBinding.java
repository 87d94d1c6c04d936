/*
 * Connects the views of an exchange-order screen to fields of ExChangeOrderActivity and later
 * clears them. The two-argument constructor looks up each view by resource ID under a source view
 * and assigns it to the matching activity field. Calling unbind nulls those same fields and drops
 * the reference to the activity, so it belongs after construction and can run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;

public class ExChangeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private ExChangeOrderActivity target;

  public ExChangeOrderActivity_ViewBinding(ExChangeOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ExChangeOrderActivity_ViewBinding(ExChangeOrderActivity target, View source) {
    this.target = target;

    // The quoted field name only labels error messages. ButterKnife's Utils throws if the ID is
    // absent under source or the view is not of the requested class, so a layout lacking any of
    // these IDs fails at binding time.
    target.mTvOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_order_hint, "field 'mTvOrderHint'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mTvCourseName'", LabelTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.class_time_text, "field 'mTvTime'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.class_teacher_text, "field 'mTvTeacher'", TextView.class);
    target.mTvTutorTeacher = Utils.findRequiredViewAsType(source, R.id.class_tutor_teacher, "field 'mTvTutorTeacher'", TextView.class);
    target.mTvFenQiTitle = Utils.findRequiredViewAsType(source, R.id.fen_qi_title, "field 'mTvFenQiTitle'", TextView.class);
    target.mTvFenQiTime = Utils.findRequiredViewAsType(source, R.id.fen_qi_time, "field 'mTvFenQiTime'", TextView.class);
    target.mTvLeftMoney = Utils.findRequiredViewAsType(source, R.id.left_money_text, "field 'mTvLeftMoney'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    // These two layouts are bound as plain View, so no type cast is checked for them.
    target.mLayoutNoAddrSelected = Utils.findRequiredView(source, R.id.address_layout_not_selected, "field 'mLayoutNoAddrSelected'");
    target.mLayoutAddrSelected = Utils.findRequiredView(source, R.id.address_selected_layout, "field 'mLayoutAddrSelected'");
    target.mTvAddrUserName = Utils.findRequiredViewAsType(source, R.id.address_user_name, "field 'mTvAddrUserName'", TextView.class);
    target.mTvAddrUserPhone = Utils.findRequiredViewAsType(source, R.id.address_user_cellphone, "field 'mTvAddrUserPhone'", TextView.class);
    target.mTvAddrText = Utils.findRequiredViewAsType(source, R.id.address_address_text, "field 'mTvAddrText'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.pay_and_transf, "field 'mTvPay'", TextView.class);
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ExChangeOrderActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so a field added above needs a
    // matching line. After this, activity code reading these fields gets null.
    target.mTvOrderHint = null;
    target.mTvCourseName = null;
    target.mTvTime = null;
    target.mTvTeacher = null;
    target.mTvTutorTeacher = null;
    target.mTvFenQiTitle = null;
    target.mTvFenQiTime = null;
    target.mTvLeftMoney = null;
    target.addressLayout = null;
    target.mLayoutNoAddrSelected = null;
    target.mLayoutAddrSelected = null;
    target.mTvAddrUserName = null;
    target.mTvAddrUserPhone = null;
    target.mTvAddrText = null;
    target.mTvTotalPrice = null;
    target.mTvPay = null;
    target.tvRefundInfo = null;
  }
}
