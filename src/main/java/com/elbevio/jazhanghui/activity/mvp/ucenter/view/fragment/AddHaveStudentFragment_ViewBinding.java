/*
 * Binds two XesEditText inputs and a Button from a layout into fields of the target fragment, then
 * clears them on unbind. The constructor looks up each view by resource id under the source root.
 * unbind must follow the constructor and runs only once.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public class AddHaveStudentFragment_ViewBinding implements Unbinder {
  private AddHaveStudentFragment target;

  public AddHaveStudentFragment_ViewBinding(AddHaveStudentFragment target, View source) {
    this.target = target;

    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.xes_account_edittext, "field 'mTvAccount'", XesEditText.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.xes_pwd_edittext, "field 'mTvPwd'", XesEditText.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.add_have_btn, "field 'mBtnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    AddHaveStudentFragment target = this.target;
    // A second unbind call finds target already null and throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mTvPwd = null;
    target.mBtnAdd = null;
  }
}
