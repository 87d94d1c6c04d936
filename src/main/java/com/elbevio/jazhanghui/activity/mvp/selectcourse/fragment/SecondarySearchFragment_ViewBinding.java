/*
 * Binds four views found under a root view to the fields of a SecondarySearchFragment, and clears
 * those fields again in unbind. The constructor must run before unbind, and unbind can succeed
 * only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseSelectView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.CommonSearchListView;

public class SecondarySearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value means the bindings were already cleared.
   */
  private SecondarySearchFragment target;

  public SecondarySearchFragment_ViewBinding(SecondarySearchFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookups fail if an id is absent or has the wrong type, and the
    // quoted text names the field in that error.
    target.selectResultView = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectResultView'", CourseSelectView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.msl_status_layout, "field 'mStatusView'", MultipleStatusLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.clv_second_list, "field 'mListView'", CommonSearchListView.class);
  }

  @Override
  public void unbind() {
    SecondarySearchFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the fragment from holding views after unbind.
    target.selectResultView = null;
    target.line = null;
    target.mStatusView = null;
    target.mListView = null;
  }
}
