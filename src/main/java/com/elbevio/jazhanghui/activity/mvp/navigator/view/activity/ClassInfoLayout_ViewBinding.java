/*
 * Looks up nine child views of a ClassInfoLayout by resource ID and stores them in its fields, so
 * the layout can fill in the class name, time, address and teacher rows. All lookups happen once,
 * in the constructor. unbind later nulls the same fields and may be called only once.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassInfoLayout_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind can be detected.
   */
  private ClassInfoLayout target;

  public ClassInfoLayout_ViewBinding(ClassInfoLayout target) {
    // The layout is itself the view that is searched, so each ID is looked up among its own
    // descendants.
    this(target, target);
  }

  public ClassInfoLayout_ViewBinding(ClassInfoLayout target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is absent or the view has another
    // type, so binding stops at the first bad view.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_name, "field 'mTvClassName'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress, "field 'mTvClassAddress'", TextView.class);
    target.mLlClassAdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlClassAdress'", LinearLayout.class);
    target.mLlMajorTeacher = Utils.findRequiredViewAsType(source, R.id.ll_major_teacher, "field 'mLlMajorTeacher'", LinearLayout.class);
    target.mTvClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mTvClassMajorTeacher'", TextView.class);
    target.mClassTourTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_tour_teacher, "field 'mClassTourTeacher'", TextView.class);
    target.mLlClassTourTeacher = Utils.findRequiredViewAsType(source, R.id.ll_tour_teacher, "field 'mLlClassTourTeacher'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassInfoLayout target = this.target;
    // A second call throws rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the layout's references to its child views once binding ends.
    target.mTvClassName = null;
    target.mLlTime = null;
    target.mTvClassTime = null;
    target.mTvClassAddress = null;
    target.mLlClassAdress = null;
    target.mLlMajorTeacher = null;
    target.mTvClassMajorTeacher = null;
    target.mClassTourTeacher = null;
    target.mLlClassTourTeacher = null;
  }
}
