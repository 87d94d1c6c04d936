/*
 * Binds the activity's single XRecyclerView field to the view with ID electronic_agreement_card
 * and sets it to null on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public class MyElectronicAgreementActivity_ViewBinding implements Unbinder {
  private MyElectronicAgreementActivity target;

  public MyElectronicAgreementActivity_ViewBinding(MyElectronicAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyElectronicAgreementActivity_ViewBinding(MyElectronicAgreementActivity target,
      View source) {
    this.target = target;

    target.electronicAgreementCard = Utils.findRequiredViewAsType(source, R.id.electronic_agreement_card, "field 'electronicAgreementCard'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyElectronicAgreementActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.electronicAgreementCard = null;
  }
}
