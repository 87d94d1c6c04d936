/*
 * Binds the views of a course-package detail screen to fields of PkgPtDetailActivity, and later
 * clears them. A constructor looks up each view by its layout id under a root view and stores it,
 * cast to its expected type, in a field of the activity. unbind later sets those same fields back
 * to null. A binding must be built after the activity's layout is in place so the ids can be
 * found, and it can be unbound only once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.NewClassCommentLayout;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailBottomView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailSquareView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailStatusView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailTeacherTeamView;

public class PkgPtDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is kept so unbind can reach the same fields, and it is
   * set to null on unbind, which marks the binding as cleared.
   */
  private PkgPtDetailActivity target;

  /**
   * Searches the whole window by using the decor view as the root, so the activity's content view
   * must already be set when this runs.
   */
  public PkgPtDetailActivity_ViewBinding(PkgPtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root view under which every id is searched. The target's fields are written
   * directly, so they must be visible from this package.
   */
  public PkgPtDetailActivity_ViewBinding(PkgPtDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or its view is not of the
    // given class. The quoted text names the field in that error. If a later lookup fails, fields
    // assigned before it stay set.
    target.pagerPkg = Utils.findRequiredViewAsType(source, R.id.pager_pkg, "field 'pagerPkg'", ViewPager.class);
    target.mToolbarsub = Utils.findRequiredViewAsType(source, R.id.toolbarsub, "field 'mToolbarsub'", Toolbar.class);
    target.mCollaspsToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collasps_toolbar_layout, "field 'mCollaspsToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.tvOutlineNum = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_outline_num, "field 'tvOutlineNum'", TextView.class);
    target.tvFitValue = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_fit_value, "field 'tvFitValue'", TextView.class);
    target.tvTargetValue = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_target_value, "field 'tvTargetValue'", TextView.class);
    target.rvOutline = Utils.findRequiredViewAsType(source, R.id.rv_pkg_detail_outline, "field 'rvOutline'", RecyclerView.class);
    target.layoutPkgOutline = Utils.findRequiredViewAsType(source, R.id.layout_pkg_outline, "field 'layoutPkgOutline'", ConstraintLayout.class);
    target.layoutPkgComment = Utils.findRequiredViewAsType(source, R.id.layout_pkg_comment, "field 'layoutPkgComment'", ConstraintLayout.class);
    target.layoutPkgDetail = Utils.findRequiredViewAsType(source, R.id.layout_pkg_detail, "field 'layoutPkgDetail'", ConstraintLayout.class);
    target.commentTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.course_comment_tag, "field 'commentTagFlowLayout'", FlowLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.new_course_comment, "field 'mComment'", NewClassCommentLayout.class);
    target.pkgDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_comment_num, "field 'pkgDetailCommentNum'", TextView.class);
    target.courseDetailsRecycle = Utils.findRequiredViewAsType(source, R.id.course_details_recycle, "field 'courseDetailsRecycle'", RecyclerView.class);
    target.mTvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_pt_detail_title, "field 'mTvTopbarTitle'", TextView.class);
    // This id must resolve to the custom PtCourseTitlTextView or a subclass, not a plain TextView,
    // or the typed lookup fails. The same holds for the other custom widget classes below.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_title, "field 'mTvTitle'", PtCourseTitlTextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_date, "field 'mTvDate'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_time, "field 'mTvStartTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pkg_detail_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mPtDetailSquareView = Utils.findRequiredViewAsType(source, R.id.ptsv_detail_take_part_square, "field 'mPtDetailSquareView'", PtDetailSquareView.class);
    target.mPtDetailTeamView = Utils.findRequiredViewAsType(source, R.id.pdttv_detail_take_part_teacher, "field 'mPtDetailTeamView'", PtDetailTeacherTeamView.class);
    target.mPtDetailBottoView = Utils.findRequiredViewAsType(source, R.id.layout_pkg_bottom, "field 'mPtDetailBottoView'", PtDetailBottomView.class);
    target.mIvCourseFull = Utils.findRequiredViewAsType(source, R.id.iv_pt_detail_course_full, "field 'mIvCourseFull'", ImageView.class);
    target.mPtDetailStatusView = Utils.findRequiredViewAsType(source, R.id.ptsv_detail_take_part_status, "field 'mPtDetailStatusView'", PtDetailStatusView.class);
    // The last lookup. A view added to the layout and the activity needs a line here and a
    // matching null assignment in unbind.
    target.mPtGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_pkg_pt_count, "field 'mPtGroupCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable so the field can be cleared first while the views
    // are still reachable for nulling.
    PkgPtDetailActivity target = this.target;
    // A second unbind call finds the target already null and throws, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, twenty-seven in both lists. This
    // stops the activity from holding the view hierarchy after unbinding, and keeping the two
    // lists in step prevents stale view references.
    target.pagerPkg = null;
    target.mToolbarsub = null;
    target.mCollaspsToolbarLayout = null;
    target.mAppbar = null;
    target.tvOutlineNum = null;
    target.tvFitValue = null;
    target.tvTargetValue = null;
    target.rvOutline = null;
    target.layoutPkgOutline = null;
    target.layoutPkgComment = null;
    target.layoutPkgDetail = null;
    target.commentTagFlowLayout = null;
    target.mComment = null;
    target.pkgDetailCommentNum = null;
    target.courseDetailsRecycle = null;
    target.mTvTopbarTitle = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvStartTime = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mPtDetailSquareView = null;
    target.mPtDetailTeamView = null;
    target.mPtDetailBottoView = null;
    target.mIvCourseFull = null;
    target.mPtDetailStatusView = null;
    target.mPtGroupCount = null;
  }
}
