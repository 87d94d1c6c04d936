/*
 * Binds five views of an AuthenticateActivity layout to the activity's fields, and later clears
 * them. The constructor looks up each required view by id under a root view and casts it to the
 * field's type. unbind may run at most once, and it drops the references to those views.
 */
package com.elbevio.jazhanghui.activity.mvp.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.xeslogin.widget.CommonBlueButton;
import com.garrora.xes.xeslogin.widget.CommonGetCodeButton;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public class AuthenticateActivity_ViewBinding implements Unbinder {
  private AuthenticateActivity target;

  /**
   * With no root given, lookups search the window's decor view, so the activity's layout must
   * already be set.
   */
  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateActivity_ViewBinding(AuthenticateActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNumber'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtCode'", XesEditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'mTvGetCode'", CommonGetCodeButton.class);
    target.mTvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNextStep'", CommonBlueButton.class);
    target.mTvCallService = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvCallService'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticateActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumber = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvNextStep = null;
    target.mTvCallService = null;
  }
}
