/*
 * Binds the close icon and confirm text of PurchaseRandomTeacherDialog to its mBtnClose and
 * mBtnSure fields, then releases both in unbind. Unlike the other bindings here, it looks up no
 * list.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PurchaseRandomTeacherDialog_ViewBinding implements Unbinder {
  private PurchaseRandomTeacherDialog target;

  public PurchaseRandomTeacherDialog_ViewBinding(PurchaseRandomTeacherDialog target) {
    // Delegates with the decor view of the target's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseRandomTeacherDialog_ViewBinding(PurchaseRandomTeacherDialog target, View source) {
    this.target = target;

    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    // Fails if btn_sure exists in the layout but is not a TextView.
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseRandomTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mBtnSure = null;
  }
}
