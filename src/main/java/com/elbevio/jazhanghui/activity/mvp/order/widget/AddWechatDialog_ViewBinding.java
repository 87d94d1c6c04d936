/*
 * Wires the dialog's confirm button and close icon into its fields, looked up by id from a view
 * tree, and clears both fields again on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AddWechatDialog_ViewBinding implements Unbinder {
  private AddWechatDialog target;

  @UiThread
  public AddWechatDialog_ViewBinding(AddWechatDialog target) {
    // With no explicit source the dialog window's decor view is searched, so the dialog's content
    // must already be in that window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWechatDialog_ViewBinding(AddWechatDialog target, View source) {
    this.target = target;

    target.bt_iknow = Utils.findRequiredViewAsType(source, R.id.bt_iknow, "field 'bt_iknow'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddWechatDialog target = this.target;
    // A second unbind throws; target is cleared first, so this binding cannot clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bt_iknow = null;
    target.ivClose = null;
  }
}
