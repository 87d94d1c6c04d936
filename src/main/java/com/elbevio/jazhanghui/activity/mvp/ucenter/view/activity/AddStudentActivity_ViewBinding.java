/*
 * Finds five views of an AddStudentActivity by id under a root view, writes them into the
 * activity's fields, and sets them back to null on unbind. Construction must come after the layout
 * exists, and unbind may run only once, since clearing target marks the binding spent.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim;

public class AddStudentActivity_ViewBinding implements Unbinder {
  private AddStudentActivity target;

  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStudentActivity_ViewBinding(AddStudentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'mTvTips'", TextView.class);
    target.mTvAlre = Utils.findRequiredViewAsType(source, R.id.add_alre_student_layout, "field 'mTvAlre'", TextView.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.add_new_student_layout, "field 'mTvNew'", TextView.class);
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.xes_add_student_viewpager, "field 'ViewPager'", ViewPagerNoAnim.class);
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.add_student_tab, "field 'mLlBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTips = null;
    target.mTvAlre = null;
    target.mTvNew = null;
    target.ViewPager = null;
    target.mLlBg = null;
  }
}
