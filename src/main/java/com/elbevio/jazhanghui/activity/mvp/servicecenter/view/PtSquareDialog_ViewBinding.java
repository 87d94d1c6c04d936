/*
 * Binds the list and close icon of PtSquareDialog to its fields by resource id, and nulls them in
 * unbind. It mirrors the other dialog bindings here, differing only in its target type.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PtSquareDialog_ViewBinding implements Unbinder {
  private PtSquareDialog target;

  public PtSquareDialog_ViewBinding(PtSquareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PtSquareDialog_ViewBinding(PtSquareDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mImageViewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PtSquareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail fast instead of
    // repeating silently.
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewClose = null;
  }
}
