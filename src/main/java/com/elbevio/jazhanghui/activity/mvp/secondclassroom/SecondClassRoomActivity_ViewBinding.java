/*
 * Copies two views, looked up by id under a source view, into the activity's status-layout and
 * recycler-view fields, and later clears those fields. The single-argument constructor searches
 * the window's decor view; unbind may be called once.
 */
package com.elbevio.jazhanghui.activity.mvp.secondclassroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class SecondClassRoomActivity_ViewBinding implements Unbinder {
  private SecondClassRoomActivity target;

  public SecondClassRoomActivity_ViewBinding(SecondClassRoomActivity target) {
    // The decor view is the search root, so the activity's content must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SecondClassRoomActivity_ViewBinding(SecondClassRoomActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has a different class.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MultipleStatusLayout.class);
    target.mRecyclerViewClassInfos = Utils.findRequiredViewAsType(source, R.id.recylerView_class_info, "field 'mRecyclerViewClassInfos'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SecondClassRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared, so a second unbind hits the exception above.
    this.target = null;

    target.statusLayout = null;
    target.mRecyclerViewClassInfos = null;
  }
}
