/*
 * Binds the system-notice activity's recycler view by looking it up in a view hierarchy, and
 * releases it on unbind; the one-argument constructor searches the window's decor view.
 */
package com.elbevio.jazhanghui.activity.mvp.message.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    // Fails with an exception if rv_notice is absent or not an XRecyclerView; the quoted field
    // name appears in that message.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
  }
}
