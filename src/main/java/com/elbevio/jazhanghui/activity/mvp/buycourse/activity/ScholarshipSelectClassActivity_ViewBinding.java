/*
 * Looks up the class list RecyclerView and the confirm TextView by id in a
 * ScholarshipSelectClassActivity's layout and stores them in its fields; unbind clears both fields
 * and the stored activity. No click handlers are wired, so there are no listeners to remove.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ScholarshipSelectClassActivity_ViewBinding implements Unbinder {
  private ScholarshipSelectClassActivity target;

  /**
   * Searches the window decor view, so call this after the content view is set.
   */
  public ScholarshipSelectClassActivity_ViewBinding(ScholarshipSelectClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScholarshipSelectClassActivity_ViewBinding(ScholarshipSelectClassActivity target,
      View source) {
    this.target = target;

    target.classList = Utils.findRequiredViewAsType(source, R.id.list_class, "field 'classList'", RecyclerView.class);
    target.sureUse = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'sureUse'", TextView.class);
  }

  @Override
  public void unbind() {
    ScholarshipSelectClassActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classList = null;
    target.sureUse = null;
  }
}
