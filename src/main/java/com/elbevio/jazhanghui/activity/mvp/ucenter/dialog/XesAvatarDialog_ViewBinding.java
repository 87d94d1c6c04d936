/*
 * Binds XesAvatarDialog's album, photo and cancel TextViews by id and nulls them on unbind. The
 * one-argument constructor searches the dialog window's decor view, and every lookup must find a
 * TextView or binding fails. Once unbind clears the photo field, the dialog's photo-button setters
 * do nothing.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class XesAvatarDialog_ViewBinding implements Unbinder {
  private XesAvatarDialog target;

  public XesAvatarDialog_ViewBinding(XesAvatarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public XesAvatarDialog_ViewBinding(XesAvatarDialog target, View source) {
    this.target = target;

    target.mBtnAlbum = Utils.findRequiredViewAsType(source, R.id.xes_avatar_album, "field 'mBtnAlbum'", TextView.class);
    target.mBtnphoto = Utils.findRequiredViewAsType(source, R.id.xes_avatar_photo, "field 'mBtnphoto'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.xes_cancel, "field 'mBtnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    XesAvatarDialog target = this.target;
    // Guards against a second unbind; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAlbum = null;
    target.mBtnphoto = null;
    target.mBtnCancel = null;
  }
}
