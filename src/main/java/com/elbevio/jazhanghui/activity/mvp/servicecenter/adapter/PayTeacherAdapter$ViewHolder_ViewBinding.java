/*
 * Binds the view holder's five fields to child views looked up by id in a row view, and clears
 * them again when unbind is called.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.EllipsizeTextView;

public class PayTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTeacherAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts it to the given class. A missing view makes
   * construction fail, with the quoted field name in the error.
   */
  public PayTeacherAdapter$ViewHolder_ViewBinding(PayTeacherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", EllipsizeTextView.class);
    target.tvClassDes = Utils.findRequiredViewAsType(source, R.id.tv_class_des, "field 'tvClassDes'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mBtnAddwx = Utils.findRequiredViewAsType(source, R.id.btn_addwx, "field 'mBtnAddwx'", Button.class);
  }

  @Override
  public void unbind() {
    PayTeacherAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes the null check above catch repeat calls.
    this.target = null;

    target.tvClassTitle = null;
    target.tvClassDes = null;
    target.mTvClassName = null;
    target.mImage = null;
    target.mBtnAddwx = null;
  }
}
