/*
 * Finds the purchase list screen's views by id under a root view and stores them in fields of the
 * given activity, and unbind later sets those fields back to null. All lookups happen in the
 * constructor, and unbind may run only once per binding, since a second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class PurchaseListActivity_ViewBinding implements Unbinder {
  private PurchaseListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or the required lookups fail.
   */
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseListActivity_ViewBinding(PurchaseListActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup throws if the id is not found under source or the view is not
    // of the given class. The quoted field name only labels that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.purchase_tab, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.purchase_list_recycle, "field 'mXRecyclerView'", XRecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_and_empty_view, "field 'errorView'", RelativeLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.iv_error_img_purchase, "field 'errorImg'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text_purchase, "field 'errorText'", TextView.class);
    target.errorBtn = Utils.findRequiredViewAsType(source, R.id.tv_refresh_purchase, "field 'errorBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseListActivity target = this.target;
    // A second unbind throws instead of doing nothing, which catches double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views after teardown.
    target.mRecyclerView = null;
    target.mXRecyclerView = null;
    target.errorView = null;
    target.errorImg = null;
    target.errorText = null;
    target.errorBtn = null;
  }
}
