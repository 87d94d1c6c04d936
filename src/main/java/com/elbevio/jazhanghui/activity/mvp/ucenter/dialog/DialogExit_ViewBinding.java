/*
 * Binds DialogExit's three TextView fields and clears them on unbind. The one-argument constructor
 * searches the dialog window's decor view, and the two-argument one searches any root it is given.
 * Each lookup fails if the id is missing or the view is not a TextView.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class DialogExit_ViewBinding implements Unbinder {
  private DialogExit target;

  public DialogExit_ViewBinding(DialogExit target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogExit_ViewBinding(DialogExit target, View source) {
    this.target = target;

    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.change_student, "field 'mTvChange'", TextView.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.exit_sure, "field 'mTvExit'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogExit target = this.target;
    // target is cleared right after this check, so a second unbind call throws here and never
    // touches a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChange = null;
    target.mTvExit = null;
    target.mTvCancel = null;
  }
}
