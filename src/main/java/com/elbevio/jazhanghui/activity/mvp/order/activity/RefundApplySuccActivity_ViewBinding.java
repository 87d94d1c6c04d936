/*
 * Binds the advertising image view of RefundApplySuccActivity through ButterKnife. A constructor
 * looks up the required view in a source view and stores it on the activity, and unbind clears it
 * again. The one-argument constructor uses the activity window's decor view as the source.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class RefundApplySuccActivity_ViewBinding implements Unbinder {
  private RefundApplySuccActivity target;

  public RefundApplySuccActivity_ViewBinding(RefundApplySuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundApplySuccActivity_ViewBinding(RefundApplySuccActivity target, View source) {
    this.target = target;

    target.imgAdvertising = Utils.findRequiredViewAsType(source, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundApplySuccActivity target = this.target;
    // A second unbind call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvertising = null;
  }
}
