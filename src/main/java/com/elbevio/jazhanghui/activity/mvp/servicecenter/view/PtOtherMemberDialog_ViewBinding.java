/*
 * Binds the list and close-button widgets of PtOtherMemberDialog to its fields by resource id, and
 * clears them again in unbind. The constructor does every lookup at once, and unbind can run only
 * once afterwards because it drops the target reference.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PtOtherMemberDialog_ViewBinding implements Unbinder {
  private PtOtherMemberDialog target;

  public PtOtherMemberDialog_ViewBinding(PtOtherMemberDialog target) {
    // The one-argument form searches under the decor view of the target's window.
    this(target, target.getWindow().getDecorView());
  }

  public PtOtherMemberDialog_ViewBinding(PtOtherMemberDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mImageViewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PtOtherMemberDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewClose = null;
  }
}
