/*
 * Connects a XesFomerClassDialog to the eleven views it uses, found by id in a view tree. The two
 * constructors differ only in where they search: the one-argument form uses the dialog window's
 * decor view. Each found view is cast to the listed class and assigned straight to a dialog field,
 * so each field's declared type must accept that class. unbind reverses this by nulling every
 * field, and it can run only once for each binder.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;

public class XesFomerClassDialog_ViewBinding implements Unbinder {
  private XesFomerClassDialog target;

  public XesFomerClassDialog_ViewBinding(XesFomerClassDialog target) {
    // getWindow() is dereferenced directly, so the dialog must have a window with its layout
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All eleven ids must exist with the declared types, including LabelTextView for the title. A
   * missing id throws.
   */
  public XesFomerClassDialog_ViewBinding(XesFomerClassDialog target, View source) {
    this.target = target;

    // mLlIKnown is bound as a TextView, so its field type and the view at this id must match that
    // class, whatever the name suggests.
    target.mLlIKnown = Utils.findRequiredViewAsType(source, R.id.xes_summer_konwn, "field 'mLlIKnown'", TextView.class);
    // The title view must be a LabelTextView from the business widget package, not a plain
    // TextView, or the typed lookup throws.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.xes_origin_title, "field 'mTvTitle'", LabelTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.xes_origin_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.xes_origin_address, "field 'mTvAddress'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.xes_oringin_teachers, "field 'mTvTeacher'", TextView.class);
    target.mIvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.xes_oringin_teachers_icon, "field 'mIvTeacherIcon'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.cross_from_close, "field 'mIvClose'", ImageView.class);
    target.mTvStartEndTime = Utils.findRequiredViewAsType(source, R.id.xes_origin_start_end_time, "field 'mTvStartEndTime'", TextView.class);
    target.tutorView = Utils.findRequiredViewAsType(source, R.id.xes_oringin_tutor, "field 'tutorView'", TextView.class);
    // dateLayout and timeLayout are bound as LinearLayout, so the layout's containers at these ids
    // must be LinearLayout or a subclass.
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.cross_date_layout, "field 'dateLayout'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.cross_time_layout, "field 'timeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XesFomerClassDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference first makes a repeated unbind hit the check above and throw.
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, and any later use of them
    // through the dialog fails with a null reference.
    target.mLlIKnown = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvTeacher = null;
    target.mIvTeacherIcon = null;
    target.mIvClose = null;
    target.mTvStartEndTime = null;
    target.tutorView = null;
    target.dateLayout = null;
    target.timeLayout = null;
  }
}
