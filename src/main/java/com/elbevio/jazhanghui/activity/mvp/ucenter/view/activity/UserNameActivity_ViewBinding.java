/*
 * Binds the name-editing screen's input field and two labels to fields of UserNameActivity, and
 * clears them in unbind; it follows the same pattern as the teacher detail binding, with each id
 * required to exist and have the given type.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public class UserNameActivity_ViewBinding implements Unbinder {
  private UserNameActivity target;

  public UserNameActivity_ViewBinding(UserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserNameActivity_ViewBinding(UserNameActivity target, View source) {
    this.target = target;

    // If et_change_name_content is absent or not an XesEditText, construction throws before the
    // two text views are bound.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_change_name_content, "field 'mEtUsername'", XesEditText.class);
    target.mTvSetType = Utils.findRequiredViewAsType(source, R.id.tv_set_type, "field 'mTvSetType'", TextView.class);
    target.mTvChangeNameDes = Utils.findRequiredViewAsType(source, R.id.tv_change_name_des, "field 'mTvChangeNameDes'", TextView.class);
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mTvSetType = null;
    target.mTvChangeNameDes = null;
  }
}
