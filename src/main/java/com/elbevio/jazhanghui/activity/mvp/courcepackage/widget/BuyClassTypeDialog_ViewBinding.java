/*
 * Binds fifteen widget fields of a BuyClassTypeDialog to the views with matching ids and later
 * clears them. A constructor looks each view up under a root view and assigns it to the dialog's
 * field. unbind undoes this once, using the stored target as a marker of whether bindings are
 * still live, so it must follow a constructor call and may run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class BuyClassTypeDialog_ViewBinding implements Unbinder {
  @UiThread
  public BuyClassTypeDialog_ViewBinding(BuyClassTypeDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyClassTypeDialog_ViewBinding(BuyClassTypeDialog target, View source) {
    // The target is stored before the lookups, so unbind later has an object whose fields it can
    // clear.
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message, instead of leaving the field null.
    target.tvDIalogTitle = Utils.findRequiredViewAsType(source, R.id.tvDIalogTitle, "field 'tvDIalogTitle'", TextView.class);
    target.btnDialogClose = Utils.findRequiredViewAsType(source, R.id.btnDialogClose, "field 'btnDialogClose'", ImageView.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tvBuyTips, "field 'tvBuyTips'", TextView.class);
    target.tvCheckTotal = Utils.findRequiredViewAsType(source, R.id.tvCheckTotal, "field 'tvCheckTotal'", TextView.class);
    target.tvBuyTotal = Utils.findRequiredViewAsType(source, R.id.tvBuyTotal, "field 'tvBuyTotal'", TextView.class);
    target.tvTotalTips = Utils.findRequiredViewAsType(source, R.id.tvTotalTips, "field 'tvTotalTips'", TextView.class);
    target.tvRefundTips = Utils.findRequiredViewAsType(source, R.id.tvRefundTips, "field 'tvRefundTips'", TextView.class);
    target.tvBuyTotalClass = Utils.findRequiredViewAsType(source, R.id.tvBuyTotalClass, "field 'tvBuyTotalClass'", TextView.class);
    target.rlTotalCourse = Utils.findRequiredViewAsType(source, R.id.rlTotalCourse, "field 'rlTotalCourse'", RelativeLayout.class);
    target.tvCheckRemain = Utils.findRequiredViewAsType(source, R.id.tvCheckRemain, "field 'tvCheckRemain'", TextView.class);
    target.tvBuyRemain = Utils.findRequiredViewAsType(source, R.id.tvBuyRemain, "field 'tvBuyRemain'", TextView.class);
    target.tvRemainTips = Utils.findRequiredViewAsType(source, R.id.tvRemainTips, "field 'tvRemainTips'", TextView.class);
    target.tvBuyRemainClass = Utils.findRequiredViewAsType(source, R.id.tvBuyRemainClass, "field 'tvBuyRemainClass'", TextView.class);
    target.rlRemainCourse = Utils.findRequiredViewAsType(source, R.id.rlRemainCourse, "field 'rlRemainCourse'", RelativeLayout.class);
    target.btnClickBuy = Utils.findRequiredViewAsType(source, R.id.btnClickBuy, "field 'btnClickBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a second unbind call hit the
    // exception below instead of clearing again.
    BuyClassTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to its views.
    target.tvDIalogTitle = null;
    target.btnDialogClose = null;
    target.tvBuyTips = null;
    target.tvCheckTotal = null;
    target.tvBuyTotal = null;
    target.tvTotalTips = null;
    target.tvRefundTips = null;
    target.tvBuyTotalClass = null;
    target.rlTotalCourse = null;
    target.tvCheckRemain = null;
    target.tvBuyRemain = null;
    target.tvRemainTips = null;
    target.tvBuyRemainClass = null;
    target.rlRemainCourse = null;
    target.btnClickBuy = null;
  }

  /**
   * Non-null while bound, null once unbind has run.
   */
  private BuyClassTypeDialog target;
}
