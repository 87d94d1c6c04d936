/*
 * Looks up SexDialog's five TextView fields by id and clears them on unbind. The one-argument
 * constructor uses the dialog window's decor view as its root, so the dialog's content must
 * already be in place. Each lookup fails when the id is absent or the view is not a TextView.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  public SexDialog_ViewBinding(SexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexDialog_ViewBinding(SexDialog target, View source) {
    this.target = target;

    target.mSexLayou = Utils.findRequiredViewAsType(source, R.id.select_user_sex, "field 'mSexLayou'", TextView.class);
    target.mSexMan = Utils.findRequiredViewAsType(source, R.id.select_man, "field 'mSexMan'", TextView.class);
    target.mSexWoman = Utils.findRequiredViewAsType(source, R.id.select_woman, "field 'mSexWoman'", TextView.class);
    target.mSexCancel = Utils.findRequiredViewAsType(source, R.id.select_cancel, "field 'mSexCancel'", TextView.class);
    target.mSexUnKnown = Utils.findRequiredViewAsType(source, R.id.select_unknown, "field 'mSexUnKnown'", TextView.class);
  }

  @Override
  public void unbind() {
    SexDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views; any later read of them gets
    // null.
    target.mSexLayou = null;
    target.mSexMan = null;
    target.mSexWoman = null;
    target.mSexCancel = null;
    target.mSexUnKnown = null;
  }
}
