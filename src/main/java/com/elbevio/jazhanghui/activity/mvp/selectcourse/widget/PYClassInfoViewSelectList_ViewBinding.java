/*
 * Fills the view fields of a PYClassInfoViewSelectList from its layout, following ButterKnife's
 * Unbinder pattern. The constructor resolves twelve ids under a source view, checks each view's
 * type and assigns it to a matching field on the target. unbind reverses this by nulling the same
 * twelve fields. The binding holds the target between the two calls and allows only one unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PYClassInfoViewSelectList_ViewBinding implements Unbinder {
  private PYClassInfoViewSelectList target;

  public PYClassInfoViewSelectList_ViewBinding(PYClassInfoViewSelectList target) {
    // The one-argument form searches the target's own view tree, so every id must be inside the
    // target itself.
    this(target, target);
  }

  public PYClassInfoViewSelectList_ViewBinding(PYClassInfoViewSelectList target, View source) {
    this.target = target;

    // Order matters only on failure: a missing id or wrong type throws at that line, and fields
    // bound above it keep their views.
    target.mClassType = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_type, "field 'mClassType'", TextView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_name, "field 'mClassName'", TextView.class);
    target.mClassTime = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'mClassTime'", TextView.class);
    target.mClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress, "field 'mClassAddress'", TextView.class);
    target.mClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mClassMajorTeacher'", TextView.class);
    target.mClassMajorTutor = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_tutor, "field 'mClassMajorTutor'", TextView.class);
    target.mClassPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_price_shopping, "field 'mClassPrice'", TextView.class);
    target.mShoppingPriceLayout = Utils.findRequiredViewAsType(source, R.id.shopping_price_layout, "field 'mShoppingPriceLayout'", LinearLayout.class);
    // The class argument is checked at run time, so a layout change of layoutall away from
    // RelativeLayout, or of either LinearLayout id, breaks binding here rather than at the field's
    // first use.
    target.mLayoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'mLayoutall'", RelativeLayout.class);
    target.mTvMoneySigle = Utils.findRequiredViewAsType(source, R.id.money_sigle, "field 'mTvMoneySigle'", TextView.class);
    target.mLayoutMaincontent = Utils.findRequiredViewAsType(source, R.id.layout_maincontent, "field 'mLayoutMaincontent'", LinearLayout.class);
    // This field is bound the same way as the m-prefixed ones and must also exist in the layout,
    // or construction throws.
    target.tv_select_course_list_class_adress_forshopping = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress_forshopping, "field 'tv_select_course_list_class_adress_forshopping'", TextView.class);
  }

  @Override
  public void unbind() {
    PYClassInfoViewSelectList target = this.target;
    // Reading into a local and then clearing this.target makes a repeated unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the target keeps no view references
    // after unbind and must not touch these fields again.
    target.mClassType = null;
    target.mClassName = null;
    target.mClassTime = null;
    target.mClassAddress = null;
    target.mClassMajorTeacher = null;
    target.mClassMajorTutor = null;
    target.mClassPrice = null;
    target.mShoppingPriceLayout = null;
    target.mLayoutall = null;
    target.mTvMoneySigle = null;
    target.mLayoutMaincontent = null;
    target.tv_select_course_list_class_adress_forshopping = null;
  }
}
