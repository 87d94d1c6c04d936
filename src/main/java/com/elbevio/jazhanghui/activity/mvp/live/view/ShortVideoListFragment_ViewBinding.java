/*
 * Fills the status layout and recycler view fields of a ShortVideoListFragment from a given root
 * view, and sets them to null on unbind, which may be called only once.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class ShortVideoListFragment_ViewBinding implements Unbinder {
  private ShortVideoListFragment target;

  /**
   * This is the only constructor, so the caller must supply the inflated root view. A missing id
   * makes the lookup throw.
   */
  public ShortVideoListFragment_ViewBinding(ShortVideoListFragment target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.activity_live_short_video_multiplestatus, "field 'statusLayout'", MultipleStatusLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_live_short_video_rv, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used before the fields are reset.
    this.target = null;

    target.statusLayout = null;
    target.recyclerView = null;
  }
}
