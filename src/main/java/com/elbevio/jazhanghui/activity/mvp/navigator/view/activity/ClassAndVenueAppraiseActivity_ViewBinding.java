/*
 * Connects the widget fields of a ClassAndVenueAppraiseActivity to views in its layout, and clears
 * them again on unbind. The constructor performs all fifteen lookups. Each one must find a view of
 * the requested class, or construction stops with an IllegalStateException that names the field.
 * unbind nulls the same fifteen fields and throws if it is called twice.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public class ClassAndVenueAppraiseActivity_ViewBinding implements Unbinder {
  private ClassAndVenueAppraiseActivity target;

  /**
   * Uses the window's decor view as the search root, so call this only after the content view is
   * set.
   */
  public ClassAndVenueAppraiseActivity_ViewBinding(ClassAndVenueAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup throws partway through, target is already assigned and the earlier fields stay set
   * on the activity, but the caller gets no binding object to unbind.
   */
  public ClassAndVenueAppraiseActivity_ViewBinding(ClassAndVenueAppraiseActivity target, View source) {
    this.target = target;

    // The status layout is checked against its own widget class, so a plain ViewGroup carrying
    // this id would fail the type check.
    target.multipleStatusLayout = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_MultipleStatusLayout, "field 'multipleStatusLayout'", MultipleStatusLayout.class);
    // This id comes from com.elbevio.english.R rather than the app's R, so the view must come from a
    // layout that defines it there.
    target.titleTv = Utils.findRequiredViewAsType(source, com.elbevio.english.R.id.tv_title, "field 'titleTv'", TextView.class);
    target.mEtAppraise = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_comment_content_et, "field 'mEtAppraise'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_scrol_view, "field 'scrollView'", NestedScrollView.class);
    target.clRootLayout = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_cl, "field 'clRootLayout'", ConstraintLayout.class);
    // mBtnSubmit is bound as a TextView, so any TextView subclass, including Button, passes the
    // check.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_btn_submit_appraise, "field 'mBtnSubmit'", TextView.class);
    target.venueName = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_venue_tv, "field 'venueName'", TextView.class);
    target.sereverCenterName = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_serever_center_tv, "field 'sereverCenterName'", TextView.class);
    // ClassInfoLayout and FlowLayout are exact class checks; the layout must inflate instances of
    // these classes or of their subclasses at these ids.
    target.classInfoLayout = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_classInfoLayout, "field 'classInfoLayout'", ClassInfoLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_tagLayout, "field 'flowLayout'", FlowLayout.class);
    target.mTagTitleTv = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_rotaTargetTitle, "field 'mTagTitleTv'", TextView.class);
    target.mAnonymousWarnTv = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_anonymous_warn_tv, "field 'mAnonymousWarnTv'", TextView.class);
    target.anonymousCb = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_anonymous_cb, "field 'anonymousCb'", CheckBox.class);
    target.mTvRemainCount = Utils.findRequiredViewAsType(source, R.id.xes_classandVenue_appraise_tv_remain_count, "field 'mTvRemainCount'", TextView.class);
    // Last lookup; every id above it must already have been found for execution to reach this
    // line.
    target.mRatRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_venue_appraise_mark_recycler, "field 'mRatRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the guard and the nulling of this.target happen before any field is
    // cleared.
    ClassAndVenueAppraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fifteen fields assigned in the constructor; add a line here whenever a binding is
    // added above.
    target.multipleStatusLayout = null;
    target.titleTv = null;
    target.mEtAppraise = null;
    target.scrollView = null;
    target.clRootLayout = null;
    target.mBtnSubmit = null;
    target.venueName = null;
    target.sereverCenterName = null;
    target.classInfoLayout = null;
    target.flowLayout = null;
    target.mTagTitleTv = null;
    target.mAnonymousWarnTv = null;
    target.anonymousCb = null;
    target.mTvRemainCount = null;
    target.mRatRecyclerView = null;
  }
}
