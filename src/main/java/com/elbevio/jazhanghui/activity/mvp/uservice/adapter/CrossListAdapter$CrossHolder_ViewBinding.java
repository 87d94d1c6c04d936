/*
 * Fills fourteen view fields of a list row holder by looking up each resource id in the row's view
 * and casting it to the field's widget type; unbind later sets those same fields to null. The
 * constructor must run before unbind, and unbind can succeed only once per binding, because the
 * second call finds the target already cleared.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CrossListAdapter$CrossHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind; null afterwards marks the binding as spent.
   */
  private CrossListAdapter.CrossHolder target;

  /**
   * Must be called on the UI thread with the inflated row as source. Each lookup is required, so a
   * missing id or a view of another class fails here rather than leaving a null field.
   */
  @UiThread
  public CrossListAdapter$CrossHolder_ViewBinding(CrossListAdapter.CrossHolder target, View source) {
    this.target = target;

    // The quoted field name is only text for the error message if the lookup fails.
    target.crossType = Utils.findRequiredViewAsType(source, R.id.cross_course_type, "field 'crossType'", TextView.class);
    target.choose = Utils.findRequiredViewAsType(source, R.id.rb_course_choose, "field 'choose'", CheckBox.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.cross_course_title, "field 'courseTitle'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.cross_look_source_course, "field 'source'", TextView.class);
    target.selecte = Utils.findRequiredViewAsType(source, R.id.go_to_selecte, "field 'selecte'", TextView.class);
    target.mySelected = Utils.findRequiredViewAsType(source, R.id.my_selected, "field 'mySelected'", TextView.class);
    target.fullTips = Utils.findRequiredViewAsType(source, R.id.full_course_tips, "field 'fullTips'", TextView.class);
    target.registed = Utils.findRequiredViewAsType(source, R.id.registed, "field 'registed'", TextView.class);
    target.dragTips = Utils.findRequiredViewAsType(source, R.id.drag_text_tips, "field 'dragTips'", TextView.class);
    target.childRv = Utils.findRequiredViewAsType(source, R.id.child_course_rv, "field 'childRv'", RecyclerView.class);
    target.registedResult = Utils.findRequiredViewAsType(source, R.id.registed_result, "field 'registedResult'", ImageView.class);
    target.mSelectLayout = Utils.findRequiredViewAsType(source, R.id.my_selected_layout, "field 'mSelectLayout'", RelativeLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.course_root_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.cross_course_layout, "field 'contentRl'", RelativeLayout.class);
  }

  /**
   * Subclass overrides must call this so the holder's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrossListAdapter.CrossHolder target = this.target;
    // A second call, or a call after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the holder.
    this.target = null;

    // Drops each view reference so the holder no longer keeps the row's widgets.
    target.crossType = null;
    target.choose = null;
    target.courseTitle = null;
    target.source = null;
    target.selecte = null;
    target.mySelected = null;
    target.fullTips = null;
    target.registed = null;
    target.dragTips = null;
    target.childRv = null;
    target.registedResult = null;
    target.mSelectLayout = null;
    target.constraintLayout = null;
    target.contentRl = null;
  }
}
