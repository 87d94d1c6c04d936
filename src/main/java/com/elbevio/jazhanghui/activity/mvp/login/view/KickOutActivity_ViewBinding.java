/*
 * Attaches a KickOutActivity's title, message, confirm text and content view to its fields, and
 * clears them in unbind, which may run once.
 */
package com.elbevio.jazhanghui.activity.mvp.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class KickOutActivity_ViewBinding implements Unbinder {
  private KickOutActivity target;

  public KickOutActivity_ViewBinding(KickOutActivity target) {
    // Without a root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KickOutActivity_ViewBinding(KickOutActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_kickout_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_kickout_dialog_msg, "field 'tvMsg'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_kickout_dialog_y, "field 'tvOk'", TextView.class);
    // contentView is bound as a plain View, so only its presence is checked, not its type.
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
  }

  @Override
  public void unbind() {
    KickOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes later calls throw instead of touching the activity again.
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.tvOk = null;
    target.contentView = null;
  }
}
