/*
 * Binds a background container and two image views of a CrossReportTipsActivity into its fields,
 * and clears all three when unbind is called. By default the lookups search the decor view, so the
 * activity's layout must be set first.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossReportTipsActivity_ViewBinding implements Unbinder {
  private CrossReportTipsActivity target;

  @UiThread
  public CrossReportTipsActivity_ViewBinding(CrossReportTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrossReportTipsActivity_ViewBinding(CrossReportTipsActivity target, View source) {
    this.target = target;

    target.mRlBgImg = Utils.findRequiredViewAsType(source, R.id.cross_tips_bg_img, "field 'mRlBgImg'", RelativeLayout.class);
    target.mIvFirst = Utils.findRequiredViewAsType(source, R.id.first_cross_img, "field 'mIvFirst'", ImageView.class);
    target.mIvLast = Utils.findRequiredViewAsType(source, R.id.img_cross_last, "field 'mIvLast'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled. The clearing below then still
    // has the activity, and any later unbind call fails the null check.
    CrossReportTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBgImg = null;
    target.mIvFirst = null;
    target.mIvLast = null;
  }
}
