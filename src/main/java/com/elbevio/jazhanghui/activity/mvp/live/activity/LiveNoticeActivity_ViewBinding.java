/*
 * Finds LiveNoticeActivity's notice RecyclerView by id in a view tree, stores it on the activity,
 * and clears it on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class LiveNoticeActivity_ViewBinding implements Unbinder {
  private LiveNoticeActivity target;

  public LiveNoticeActivity_ViewBinding(LiveNoticeActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set for the
    // lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public LiveNoticeActivity_ViewBinding(LiveNoticeActivity target, View source) {
    this.target = target;

    target.rvNoticeLiveList = Utils.findRequiredViewAsType(source, R.id.rvNoticeLiveList, "field 'rvNoticeLiveList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveNoticeActivity target = this.target;
    // A second unbind throws, because the target is nulled before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeLiveList = null;
  }
}
