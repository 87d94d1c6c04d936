/*
 * Looks up nine views in a CrossReportActivity's layout by resource id and stores each one in a
 * field of the activity, then clears those same fields on unbind. The constructor has to run after
 * the activity's content view is set, and unbind may be called only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class CrossReportActivity_ViewBinding implements Unbinder {
  private CrossReportActivity target;

  @UiThread
  public CrossReportActivity_ViewBinding(CrossReportActivity target) {
    // Searches the window's decor view, so the layout must already be inflated into the window; a
    // missing id fails here rather than at first use.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrossReportActivity_ViewBinding(CrossReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // string names the field in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.cross_list, "field 'mRvList'", XRecyclerView.class);
    target.mRlChooseCall = Utils.findRequiredViewAsType(source, R.id.choose_all_layout, "field 'mRlChooseCall'", RelativeLayout.class);
    target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.rb_choose_all, "field 'mCbChoose'", CheckBox.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.cross_success_record, "field 'mTvSuccess'", TextView.class);
    target.mTvCross = Utils.findRequiredViewAsType(source, R.id.cross_subject, "field 'mTvCross'", TextView.class);
    target.btmCrossLyaout = Utils.findRequiredViewAsType(source, R.id.btm_corss_layout, "field 'btmCrossLyaout'", RelativeLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.cross_tips, "field 'mTvTips'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emtyp_layout, "field 'emptyLayout'", Group.class);
    target.selectCourse = Utils.findRequiredViewAsType(source, R.id.text_go_selecte_courses, "field 'selectCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossReportActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRlChooseCall = null;
    target.mCbChoose = null;
    target.mTvSuccess = null;
    target.mTvCross = null;
    target.btmCrossLyaout = null;
    target.mTvTips = null;
    target.emptyLayout = null;
    target.selectCourse = null;
  }
}
