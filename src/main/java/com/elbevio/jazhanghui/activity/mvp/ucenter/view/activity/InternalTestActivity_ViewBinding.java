/*
 * Binds InternalTestActivity's recyclerView field to the view with id layout_internal and clears
 * it again in unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class InternalTestActivity_ViewBinding implements Unbinder {
  private InternalTestActivity target;

  public InternalTestActivity_ViewBinding(InternalTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternalTestActivity_ViewBinding(InternalTestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_internal, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InternalTestActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
