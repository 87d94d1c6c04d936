/*
 * Binds a ZhuanBanDialog's list and its zhuanban_cancel and zhuanban_sure text views by resource
 * id, then nulls them in unbind so the dialog no longer holds those views. Unbind may run once per
 * binding; repeating it throws.
 */
package com.elbevio.jazhanghui.activity.mvp.login.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ZhuanBanDialog_ViewBinding implements Unbinder {
  private ZhuanBanDialog target;

  public ZhuanBanDialog_ViewBinding(ZhuanBanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any source view containing these ids works; the one-argument constructor passes the decor
   * view.
   */
  public ZhuanBanDialog_ViewBinding(ZhuanBanDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'mRecyclerView'", RecyclerView.class);
    target.zhuanban_cancel = Utils.findRequiredViewAsType(source, R.id.zhuanban_cancel, "field 'zhuanban_cancel'", TextView.class);
    target.zhuanban_sure = Utils.findRequiredViewAsType(source, R.id.zhuanban_sure, "field 'zhuanban_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuanBanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference marks this binding as spent, so the check above rejects a second call.
    this.target = null;

    target.mRecyclerView = null;
    target.zhuanban_cancel = null;
    target.zhuanban_sure = null;
  }
}
