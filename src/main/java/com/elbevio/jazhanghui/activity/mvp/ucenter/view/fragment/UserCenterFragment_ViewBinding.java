/*
 * Finds the user center fragment's root layout and list view under a given view by resource id and
 * stores them in the fragment. unbind nulls both and throws if called a second time.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    target.layoutUserCenter = Utils.findRequiredViewAsType(source, R.id.layout_user_center, "field 'layoutUserCenter'", RelativeLayout.class);
    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.user_center_recyle_view, "field 'mRecyleView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // The null check relies on the line after it, which nulls target. Once cleared, any further
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutUserCenter = null;
    target.mRecyleView = null;
  }
}
