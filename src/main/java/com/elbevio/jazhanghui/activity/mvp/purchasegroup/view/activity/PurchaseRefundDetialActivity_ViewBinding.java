/*
 * Attaches the refund detail screen's class info view, scroll view, progress container and
 * progress list to fields of the activity, then nulls them on unbind. All lookups run once at
 * construction time, and unbind throws if called again.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PurchaseRefundDetialActivity_ViewBinding implements Unbinder {
  private PurchaseRefundDetialActivity target;

  public PurchaseRefundDetialActivity_ViewBinding(PurchaseRefundDetialActivity target) {
    // The decor view is the search root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseRefundDetialActivity_ViewBinding(PurchaseRefundDetialActivity target,
      View source) {
    this.target = target;

    // TuanClassInfoView has no import and is resolved from this same package. The layout view at
    // this id must be that class, or the lookup throws.
    target.classInfoStages = Utils.findRequiredViewAsType(source, R.id.classInfoStages, "field 'classInfoStages'", TuanClassInfoView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_tuifei_progress, "field 'rvProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PurchaseRefundDetialActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no references to the bound views.
    target.classInfoStages = null;
    target.mScrollView = null;
    target.mLayoutProgress = null;
    target.rvProgress = null;
  }
}
