/*
 * Binds a CrossReportResultDialog's two text views, content and sure, from a view tree into the
 * dialog's fields, and clears both fields on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossReportResultDialog_ViewBinding implements Unbinder {
  private CrossReportResultDialog target;

  public CrossReportResultDialog_ViewBinding(CrossReportResultDialog target) {
    // Searches the window's decor view, so the dialog's layout must already be set, or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public CrossReportResultDialog_ViewBinding(CrossReportResultDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'content'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'sure'", TextView.class);
  }

  @Override
  public void unbind() {
    CrossReportResultDialog target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.sure = null;
  }
}
