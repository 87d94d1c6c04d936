/*
 * Looks up three views under a root view and stores them in an AreaActivity's fields, then sets
 * those fields back to null on unbind. The binding keeps a reference to the activity until unbind,
 * and unbind can run only once.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  public AreaActivity_ViewBinding(AreaActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.mLvGradeList = Utils.findRequiredViewAsType(source, R.id.xes_grade_listview, "field 'mLvGradeList'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.xes_grade_tip, "field 'mLlTop'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.xes_area_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvGradeList = null;
    target.mLlTop = null;
    target.mTvTips = null;
  }
}
