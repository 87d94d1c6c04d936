/*
 * Binds the single list view of a CrossReportSuccessActivity into its xRecyclerView field and
 * releases it on unbind, with the same one-time bind and unbind rule as the other bindings.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossReportSuccessActivity_ViewBinding implements Unbinder {
  private CrossReportSuccessActivity target;

  @UiThread
  public CrossReportSuccessActivity_ViewBinding(CrossReportSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrossReportSuccessActivity_ViewBinding(CrossReportSuccessActivity target, View source) {
    this.target = target;

    // The view is checked as a plain RecyclerView, so any RecyclerView subclass with this id
    // passes the lookup.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.cross_success_list, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossReportSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field leaves the activity holding no reference to the view.
    target.xRecyclerView = null;
  }
}
