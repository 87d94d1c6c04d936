/*
 * Looks up each view field of an expanded recommendation holder by resource id inside the item's
 * root view, and later clears those fields. The constructor fills every field, checking each
 * against its expected widget class. The holder may read the fields only after that. unbind runs
 * once: it drops the holder reference and then nulls each field, so a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;

public class ShoppingRecommendAdapter$ExpandRecommendHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is detected.
   */
  private ShoppingRecommendAdapter.ExpandRecommendHolder target;

  /**
   * source is the root view searched for every id. All lookups are required, so a missing id or a
   * view of another class makes ButterKnife throw, naming the field from its description string.
   * Fields assigned before that failure stay set.
   */
  public ShoppingRecommendAdapter$ExpandRecommendHolder_ViewBinding(
      ShoppingRecommendAdapter.ExpandRecommendHolder target, View source) {
    this.target = target;

    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", LinearLayout.class);
    // This field is declared as a TextView, so the view with this id must be a TextView in the
    // layout, whatever its prefix suggests.
    target.ivExpandClassSimilar = Utils.findRequiredViewAsType(source, R.id.iv_expand_class_similar, "field 'ivExpandClassSimilar'", TextView.class);
    target.ivExpandClassRecomdReason = Utils.findRequiredViewAsType(source, R.id.iv_expand_class_recomd_reason, "field 'ivExpandClassRecomdReason'", ImageView.class);
    target.tvExpandClassRecomdReason = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_recomd_reason, "field 'tvExpandClassRecomdReason'", TextView.class);
    // The lookup is checked against LabelTextView, so a plain TextView under this id fails at bind
    // time, not later.
    target.tvExpandClassName = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_name, "field 'tvExpandClassName'", LabelTextView.class);
    target.tvExpandClassAdress = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_adress, "field 'tvExpandClassAdress'", TextView.class);
    target.tvExpandClassTime = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_time, "field 'tvExpandClassTime'", TextView.class);
    target.tvExpandClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_major_teacher, "field 'tvExpandClassMajorTeacher'", TextView.class);
    target.tvExpandClassTutorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_tutor_teacher, "field 'tvExpandClassTutorTeacher'", TextView.class);
    target.tvExpandClassRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_remain_num, "field 'tvExpandClassRemainNum'", TextView.class);
    target.ivExpandClassShopcartAdd = Utils.findRequiredViewAsType(source, R.id.iv_expand_class_shopcart_add, "field 'ivExpandClassShopcartAdd'", ImageView.class);
    target.tvExpandClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_price, "field 'tvExpandClassPrice'", TextView.class);
    target.tvExpandClassPriceRmb = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_price_rmb, "field 'tvExpandClassPriceRmb'", TextView.class);
    target.tvExpandClassLimitTimeShop = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_limit_time_shop, "field 'tvExpandClassLimitTimeShop'", TextView.class);
    target.layoutExpandClassMaincontent = Utils.findRequiredViewAsType(source, R.id.layout_expand_class_maincontent, "field 'layoutExpandClassMaincontent'", LinearLayout.class);
    // The field takes the online-pay id rather than one matching its own name, so renaming either
    // the field or the id must keep this pairing.
    target.tvExpandClassBuyType = Utils.findRequiredViewAsType(source, R.id.tv_expand_class_online_pay, "field 'tvExpandClassBuyType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local lets the field be cleared first while the views below are still
    // reachable for nulling.
    ShoppingRecommendAdapter.ExpandRecommendHolder target = this.target;
    // Because the field is cleared on the first call, any later call lands here and fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the item's views, so the holder
    // keeps none of them after unbinding.
    target.expandLayout = null;
    target.ivExpandClassSimilar = null;
    target.ivExpandClassRecomdReason = null;
    target.tvExpandClassRecomdReason = null;
    target.tvExpandClassName = null;
    target.tvExpandClassAdress = null;
    target.tvExpandClassTime = null;
    target.tvExpandClassMajorTeacher = null;
    target.tvExpandClassTutorTeacher = null;
    target.tvExpandClassRemainNum = null;
    target.ivExpandClassShopcartAdd = null;
    target.tvExpandClassPrice = null;
    target.tvExpandClassPriceRmb = null;
    target.tvExpandClassLimitTimeShop = null;
    target.layoutExpandClassMaincontent = null;
    target.tvExpandClassBuyType = null;
  }
}
