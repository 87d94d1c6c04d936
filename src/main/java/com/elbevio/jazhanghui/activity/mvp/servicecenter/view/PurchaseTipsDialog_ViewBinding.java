/*
 * Binds the list, close icon and title text of PurchaseTipsDialog to its fields by resource id,
 * and releases them in unbind. All lookups happen in the constructor, so the target's fields are
 * usable as soon as it returns and stay usable until unbind runs.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PurchaseTipsDialog_ViewBinding implements Unbinder {
  private PurchaseTipsDialog target;

  public PurchaseTipsDialog_ViewBinding(PurchaseTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseTipsDialog_ViewBinding(PurchaseTipsDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mImageViewClose'", ImageView.class);
    // The id here is tvtitle, not a btn_ id, and a layout lacking it makes construction throw.
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'mTvtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewClose = null;
    target.mTvtitle = null;
  }
}
