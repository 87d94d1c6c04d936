/*
 * Finds five views of a LoadingDialog by id and stores them in the dialog's fields: a progress
 * bar, a title, a timer text, a logo image and a second layout. The constructor with a View
 * searches that view, and the one-argument constructor searches the dialog window's decor view.
 * unbind nulls all five fields and the binder's own target, so it works only once.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the requested class, so the
    // layout must hold all five.
    target.mBars = Utils.findRequiredViewAsType(source, R.id.probar, "field 'mBars'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'mTvTitle'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.timer_text, "field 'textView'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.xes_log, "field 'logoImg'", ImageView.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind fail at the check above instead
    // of running again.
    this.target = null;

    target.mBars = null;
    target.mTvTitle = null;
    target.textView = null;
    target.logoImg = null;
    target.secondLayout = null;
  }
}
