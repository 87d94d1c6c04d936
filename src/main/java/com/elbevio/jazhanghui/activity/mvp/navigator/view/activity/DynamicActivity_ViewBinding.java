/*
 * Binds the activity's XRecyclerView from its window and clears it on unbind, with the same rule
 * that unbind may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // Throws on a repeated call because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
