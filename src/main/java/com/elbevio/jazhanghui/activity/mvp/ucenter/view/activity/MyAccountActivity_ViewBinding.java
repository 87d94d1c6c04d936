/*
 * Looks up five views in a MyAccountActivity layout and stores them in the activity's fields, then
 * clears them again under ButterKnife's Unbinder contract. The one-argument constructor searches
 * the activity's window decor view, and unbind sets every bound field to null.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the requested class, and the quoted field name
    // appears in that error message.
    target.mRlCellphone = Utils.findRequiredViewAsType(source, R.id.change_cellphone, "field 'mRlCellphone'", ConstraintLayout.class);
    target.mTvCellphone = Utils.findRequiredViewAsType(source, R.id.text_cellphone, "field 'mTvCellphone'", TextView.class);
    target.mTvCellphoneLabvle = Utils.findRequiredViewAsType(source, R.id.text_cellphone_lable, "field 'mTvCellphoneLabvle'", TextView.class);
    target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.change_password_layout, "field 'mRlPwd'", ConstraintLayout.class);
    target.mDeleteAccount = Utils.findRequiredViewAsType(source, R.id.btn_delete_account, "field 'mDeleteAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCellphone = null;
    target.mTvCellphone = null;
    target.mTvCellphoneLabvle = null;
    target.mRlPwd = null;
    target.mDeleteAccount = null;
  }
}
