/*
 * Finds four views of an ABCActivity by id under a root view, stores them in the activity's
 * fields, and nulls those fields on unbind. The held target is the only state; once it is null,
 * the binding counts as cleared.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SideBar;

public class ABCActivity_ViewBinding implements Unbinder {
  private ABCActivity target;

  public ABCActivity_ViewBinding(ABCActivity target) {
    // The decor view holds the whole window, so the layout must already be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ABCActivity_ViewBinding(ABCActivity target, View source) {
    this.target = target;

    target.mTvABCTips = Utils.findRequiredViewAsType(source, R.id.xes_abc_tips, "field 'mTvABCTips'", TextView.class);
    target.mRvAbcList = Utils.findRequiredViewAsType(source, R.id.xes_abc_recycler, "field 'mRvAbcList'", RecyclerView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.xes_abc_text_dialog, "field 'mTvDialog'", TextView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.xes_abc_sideBar, "field 'mSidebar'", SideBar.class);
  }

  @Override
  public void unbind() {
    ABCActivity target = this.target;
    // A second unbind throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvABCTips = null;
    target.mRvAbcList = null;
    target.mTvDialog = null;
    target.mSidebar = null;
  }
}
