/*
 * Binds three view fields of a MoreEntranceDialog to views in its window and clears them again in
 * unbind. It installs no listeners, so unbinding only releases references.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class MoreEntranceDialog_ViewBinding implements Unbinder {
  private MoreEntranceDialog target;

  /**
   * Searches the decor view of the dialog's window, so the dialog's content must be set before
   * this runs; otherwise the required lookups throw.
   */
  public MoreEntranceDialog_ViewBinding(MoreEntranceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreEntranceDialog_ViewBinding(MoreEntranceDialog target, View source) {
    this.target = target;

    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of silently succeeding.
    MoreEntranceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.mBtnClose = null;
    target.layoutAll = null;
  }
}
