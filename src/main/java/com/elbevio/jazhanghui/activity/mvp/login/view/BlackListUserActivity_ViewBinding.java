/*
 * Wires five dialog views of a BlackListUserActivity to its fields: a title, two layouts, a single
 * button and an image. unbind later releases them. Lookups run once, in the constructor, against a
 * root view. unbind then nulls every bound field and can run only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class BlackListUserActivity_ViewBinding implements Unbinder {
  private BlackListUserActivity target;

  public BlackListUserActivity_ViewBinding(BlackListUserActivity target) {
    // Defaults the root to the activity window's decor view, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public BlackListUserActivity_ViewBinding(BlackListUserActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
    target.mLlLayoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_dialog_two, "field 'mLlLayoutTwo'", LinearLayout.class);
    target.mLlLayoutOne = Utils.findRequiredViewAsType(source, R.id.layout_dialog_one, "field 'mLlLayoutOne'", LinearLayout.class);
    target.mBtnDialogOnly = Utils.findRequiredViewAsType(source, R.id.btn_dialog_only, "field 'mBtnDialogOnly'", Button.class);
    target.dialogImage = Utils.findRequiredViewAsType(source, R.id.img_dialog, "field 'dialogImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlackListUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing fields, so a repeated call fails the
    // check above.
    this.target = null;

    target.mTvTitle = null;
    target.mLlLayoutTwo = null;
    target.mLlLayoutOne = null;
    target.mBtnDialogOnly = null;
    target.dialogImage = null;
  }
}
