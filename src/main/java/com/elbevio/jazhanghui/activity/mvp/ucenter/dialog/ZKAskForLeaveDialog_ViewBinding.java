/*
 * Binds ZKAskForLeaveDialog's three buttons by the same ids the avatar dialog uses, but requires
 * each one to be a Button. The one-argument constructor searches the dialog window's decor view,
 * and a missing id or a view that is not a Button makes binding fail. unbind nulls the fields and
 * may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ZKAskForLeaveDialog_ViewBinding implements Unbinder {
  private ZKAskForLeaveDialog target;

  public ZKAskForLeaveDialog_ViewBinding(ZKAskForLeaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZKAskForLeaveDialog_ViewBinding(ZKAskForLeaveDialog target, View source) {
    this.target = target;

    target.mBtnAlbum = Utils.findRequiredViewAsType(source, R.id.xes_avatar_album, "field 'mBtnAlbum'", Button.class);
    target.mBtnphoto = Utils.findRequiredViewAsType(source, R.id.xes_avatar_photo, "field 'mBtnphoto'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.xes_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ZKAskForLeaveDialog target = this.target;
    // Throws on a repeated unbind; target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAlbum = null;
    target.mBtnphoto = null;
    target.mBtnCancel = null;
  }
}
