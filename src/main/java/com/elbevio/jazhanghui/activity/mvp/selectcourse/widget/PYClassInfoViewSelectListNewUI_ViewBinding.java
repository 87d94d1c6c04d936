/*
 * Connects the views of a PYClassInfoViewSelectListNewUI to its fields, using ButterKnife's
 * Unbinder pattern. The constructor looks up six views by id under a source view and stores them
 * in the target's fields. unbind later clears those same fields, and it may be called only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;

public class PYClassInfoViewSelectListNewUI_ViewBinding implements Unbinder {
  private PYClassInfoViewSelectListNewUI target;

  public PYClassInfoViewSelectListNewUI_ViewBinding(PYClassInfoViewSelectListNewUI target) {
    // Passing the target as its own source means the target itself must be a View whose hierarchy
    // holds all six ids.
    this(target, target);
  }

  public PYClassInfoViewSelectListNewUI_ViewBinding(PYClassInfoViewSelectListNewUI target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the given class, and
    // the quoted text names the field in that error; earlier assignments stay set if a later one
    // fails.
    target.mCourseLableView = Utils.findRequiredViewAsType(source, R.id.select_course_label_type_name, "field 'mCourseLableView'", LabelTextView.class);
    target.mClassTime = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'mClassTime'", TextView.class);
    target.mClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_adress, "field 'mClassAddress'", TextView.class);
    target.mClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mClassMajorTeacher'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_school, "field 'mSchool'", TextView.class);
    target.tvClassTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_class_time_range, "field 'tvClassTimeRange'", TextView.class);
  }

  @Override
  public void unbind() {
    PYClassInfoViewSelectListNewUI target = this.target;
    // A second unbind fails loudly instead of doing nothing, because nulling this.target on the
    // first call marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the target's references to the views, mirroring exactly
    // the six fields set in the constructor.
    target.mCourseLableView = null;
    target.mClassTime = null;
    target.mClassAddress = null;
    target.mClassMajorTeacher = null;
    target.mSchool = null;
    target.tvClassTimeRange = null;
  }
}
