/*
 * Butter Knife view binding for OrderPayFragment: the constructor looks up ten views in the given
 * root by ID and stores them in the fragment's fields, and unbind nulls the same ten fields so the
 * fragment stops referencing them. Binding happens once per instance, and this object keeps the
 * target only until unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  /**
   * Each lookup throws if the ID is missing or the view has another type; the quoted field name
   * appears in that error message.
   */
  public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
    this.target = target;

    target.ctFilterView = Utils.findRequiredViewAsType(source, R.id.root_filter_view, "field 'ctFilterView'", ConstraintLayout.class);
    target.llSubjectFilterView = Utils.findRequiredViewAsType(source, R.id.subject_layout, "field 'llSubjectFilterView'", LinearLayout.class);
    target.llTermFilterView = Utils.findRequiredViewAsType(source, R.id.term_layout, "field 'llTermFilterView'", LinearLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'tvSubject'", TextView.class);
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.subject_img, "field 'ivSubject'", ImageView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.term_text, "field 'tvTerm'", TextView.class);
    target.ivTerm = Utils.findRequiredViewAsType(source, R.id.term_img, "field 'ivTerm'", ImageView.class);
    target.rvPayOrder = Utils.findRequiredViewAsType(source, R.id.rv_pay_order, "field 'rvPayOrder'", XRecyclerView.class);
    target.orderCourse = Utils.findRequiredViewAsType(source, R.id.order_course, "field 'orderCourse'", MultipleStatusLayout.class);
    target.orderCoursePay = Utils.findRequiredViewAsType(source, R.id.order_course_pay, "field 'orderCoursePay'", MultipleStatusLayout.class);
  }

  /**
   * Single use: clearing target first makes a second call throw instead of silently passing.
   */
  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; keep both lists in step when adding a
    // view.
    target.ctFilterView = null;
    target.llSubjectFilterView = null;
    target.llTermFilterView = null;
    target.tvSubject = null;
    target.ivSubject = null;
    target.tvTerm = null;
    target.ivTerm = null;
    target.rvPayOrder = null;
    target.orderCourse = null;
    target.orderCoursePay = null;
  }
}
