/*
 * Assigns sixty-one view fields of a ServiceCenterNewDetailActivityModeDiff activity from its
 * window and nulls them again on release. The one-argument constructor takes the activity's decor
 * view as the search root and delegates to the two-argument constructor. That constructor resolves
 * each field by resource id, one after another in the order written. unbind reverses the work: it
 * releases the target and clears every field in the same order. Binding must happen after the
 * activity's layout is in place, because each lookup is required and any absent id stops the
 * constructor with an exception.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public class ServiceCenterNewDetailActivityModeDiff_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how unbind rejects a second
   * release.
   */
  private ServiceCenterNewDetailActivityModeDiff target;

  /**
   * Entry point for an activity. The search root is the whole window rather than a single inflated
   * view.
   */
  public ServiceCenterNewDetailActivityModeDiff_ViewBinding(
      ServiceCenterNewDetailActivityModeDiff target) {
    // The decor view wraps the activity's content. If this runs before the content layout is set,
    // the required ids are not found and the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call resolves an id under source, checks that the view is an instance of the given class,
   * and writes it directly into the activity's field. A failure throws IllegalStateException that
   * names the field through its description string. Earlier fields stay assigned and later ones
   * are left untouched.
   */
  public ServiceCenterNewDetailActivityModeDiff_ViewBinding(ServiceCenterNewDetailActivityModeDiff target,
      View source) {
    this.target = target;

    // banner_text_title, tv_toolbar_title, toolbarsub, collasps_toolbar_layout and appbar are the
    // same resource ids the list fragment binding looks up. Both layouts therefore carry these
    // ids, bound here under different field names.
    target.mBannerTextTitle = Utils.findRequiredViewAsType(source, R.id.banner_text_title, "field 'mBannerTextTitle'", TextView.class);
    target.mTvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvTitleToolbar'", TextView.class);
    target.mToolbarsub = Utils.findRequiredViewAsType(source, R.id.toolbarsub, "field 'mToolbarsub'", Toolbar.class);
    target.mCollaspsToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collasps_toolbar_layout, "field 'mCollaspsToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTvBasicAddr = Utils.findRequiredViewAsType(source, R.id.tv_basic_addr, "field 'mTvBasicAddr'", TextView.class);
    target.ivBasicAddr = Utils.findRequiredViewAsType(source, R.id.iv_basic_addr, "field 'ivBasicAddr'", ImageView.class);
    // The class check here is against ImageView, so the view with id tv_basic_tel must be an
    // ImageView or the constructor throws.
    target.mTvBasicTel = Utils.findRequiredViewAsType(source, R.id.tv_basic_tel, "field 'mTvBasicTel'", ImageView.class);
    target.mTvBasicDescText = Utils.findRequiredViewAsType(source, R.id.tv_basic_desc_text, "field 'mTvBasicDescText'", TextView.class);
    target.rlBasicDescText = Utils.findRequiredViewAsType(source, R.id.rl_basic_desc_text, "field 'rlBasicDescText'", RelativeLayout.class);
    target.mRecycleviewSpecial = Utils.findRequiredViewAsType(source, R.id.recycleview_special, "field 'mRecycleviewSpecial'", RecyclerView.class);
    target.recycleViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recycle_view_evaluate, "field 'recycleViewEvaluate'", RecyclerView.class);
    target.mRlEvaluateTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_title_layout, "field 'mRlEvaluateTitleLayout'", RelativeLayout.class);
    // Four lookups cover the go-appraise area: a warning text, a container, a label and an icon.
    // The icon uses a service_center_detail id rather than the evaluate_top prefix.
    target.evaluateWarnTv = Utils.findRequiredViewAsType(source, R.id.evaluate_top_go_appraise_warn_tv, "field 'evaluateWarnTv'", TextView.class);
    target.goEvaluateRl = Utils.findRequiredViewAsType(source, R.id.evaluate_top_go_appraise_rl, "field 'goEvaluateRl'", RelativeLayout.class);
    target.goEvaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_top_go_appraise_tv, "field 'goEvaluateTv'", TextView.class);
    target.goEvaluateImg = Utils.findRequiredViewAsType(source, R.id.service_center_detail_go_appraise_icon, "field 'goEvaluateImg'", ImageView.class);
    // Requested as RelativeLayout, so whatever sits at ll_view_evaluate must be a RelativeLayout.
    // The same check applies to llTimeHintView below.
    target.llViewEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_view_evaluate, "field 'llViewEvaluate'", RelativeLayout.class);
    target.flEvaluateErrorLayout = Utils.findRequiredViewAsType(source, R.id.fl_view_evaluate_errorLayout, "field 'flEvaluateErrorLayout'", FrameLayout.class);
    target.mBtnSpecialdialog = Utils.findRequiredViewAsType(source, R.id.btn_specialdialog, "field 'mBtnSpecialdialog'", LinearLayout.class);
    target.mLayoutGoodCource = Utils.findRequiredViewAsType(source, R.id.layout_good_cource, "field 'mLayoutGoodCource'", LinearLayout.class);
    // Two MultipleStatusLayout fields are bound: this one, and mMultipleLayoutMoreclass further
    // down.
    target.mLayoutMultStatus = Utils.findRequiredViewAsType(source, R.id.layout_mult_status, "field 'mLayoutMultStatus'", MultipleStatusLayout.class);
    target.mBtnMoreSpecialTeach = Utils.findRequiredViewAsType(source, R.id.btn_more_special_teach, "field 'mBtnMoreSpecialTeach'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mLayooutTeacherList = Utils.findRequiredViewAsType(source, R.id.layoout_teacher_list, "field 'mLayooutTeacherList'", LinearLayout.class);
    target.mToOnlineService = Utils.findRequiredViewAsType(source, R.id.to_online_service, "field 'mToOnlineService'", ImageView.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'mLayoutAddress'", RelativeLayout.class);
    target.mMultipleLayoutMoreclass = Utils.findRequiredViewAsType(source, R.id.multiple_layout_moreclass, "field 'mMultipleLayoutMoreclass'", MultipleStatusLayout.class);
    target.llTimeHintView = Utils.findRequiredViewAsType(source, R.id.ll_time_hint_view, "field 'llTimeHintView'", RelativeLayout.class);
    target.tvTimeHintView = Utils.findRequiredViewAsType(source, R.id.tv_time_hint_view, "field 'tvTimeHintView'", TextView.class);
    target.tvCutLineTime = Utils.findRequiredViewAsType(source, R.id.tv_cut_line_time, "field 'tvCutLineTime'", TextView.class);
    target.ivSelectView = Utils.findRequiredViewAsType(source, R.id.iv_select_view, "field 'ivSelectView'", ImageView.class);
    // Two RadioGroups, each with three RadioButtons, are bound. tablayout holds tab_1 to tab_3,
    // and tablayout_group holds tab_group_one to tab_group_three. Only references are stored; no
    // listeners are attached here.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", RadioGroup.class);
    target.mTabOne = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'mTabOne'", RadioButton.class);
    target.mTabTwo = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'mTabTwo'", RadioButton.class);
    target.mTabThree = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'mTabThree'", RadioButton.class);
    target.mTablayoutGroup = Utils.findRequiredViewAsType(source, R.id.tablayout_group, "field 'mTablayoutGroup'", RadioGroup.class);
    target.mTabGroupOne = Utils.findRequiredViewAsType(source, R.id.tab_group_one, "field 'mTabGroupOne'", RadioButton.class);
    target.mTabGroupTwo = Utils.findRequiredViewAsType(source, R.id.tab_group_two, "field 'mTabGroupTwo'", RadioButton.class);
    target.mTabGroupThree = Utils.findRequiredViewAsType(source, R.id.tab_group_three, "field 'mTabGroupThree'", RadioButton.class);
    target.mTvShowGroupLine = Utils.findRequiredViewAsType(source, R.id.tv_show_group_line, "field 'mTvShowGroupLine'", TextView.class);
    target.mtvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'mtvBottomLine'", TextView.class);
    target.mTvShowSelectChooseClass = Utils.findRequiredViewAsType(source, R.id.tv_show_select_choose_class, "field 'mTvShowSelectChooseClass'", TextView.class);
    target.mTvBottomViewEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_bottom_view_evaluate, "field 'mTvBottomViewEvaluate'", TextView.class);
    // Looked up under nested_scroll_view, which is a different id from the one the list fragment
    // binding uses for its NestedScrollView.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    // The class check is against ViewPager, so recyHeadViewShow is a pager here, not a
    // RecyclerView.
    target.recyHeadViewShow = Utils.findRequiredViewAsType(source, R.id.recy_head_view_show, "field 'recyHeadViewShow'", ViewPager.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.imgVideoHolder = Utils.findRequiredViewAsType(source, R.id.img_video_holder, "field 'imgVideoHolder'", ImageView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", TextView.class);
    target.bottomMsgView = Utils.findRequiredViewAsType(source, R.id.bottom_view_msg_tv, "field 'bottomMsgView'", TextView.class);
    target.tvTimeRightViewGone = Utils.findRequiredViewAsType(source, R.id.tv_time_right_view_gone, "field 'tvTimeRightViewGone'", TextView.class);
    target.tvTimeRightView = Utils.findRequiredViewAsType(source, R.id.tv_time_right_view, "field 'tvTimeRightView'", TextView.class);
    target.tvEvaluateLine = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_line, "field 'tvEvaluateLine'", TextView.class);
    target.llLineTeacherLocation = Utils.findRequiredViewAsType(source, R.id.ll_line_teacher_location, "field 'llLineTeacherLocation'", LinearLayout.class);
    // commentTagFlowLayout and mVenueFlowLayout both use the app's own FlowLayout widget. A view
    // of another class at either id fails the check.
    target.commentTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.service_center_detail_comment_tag_flowlayout, "field 'commentTagFlowLayout'", FlowLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.center_title_text, "field 'titleText'", TextView.class);
    target.mToolBarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'mToolBarTitleLayout'", RelativeLayout.class);
    target.mVenueFlowLayout = Utils.findRequiredViewAsType(source, R.id.service_center_venue_list, "field 'mVenueFlowLayout'", FlowLayout.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.service_center_detail_back_img, "field 'mBackImg'", ImageView.class);
    // findRequiredView performs no class check and returns a plain View. Any view class at this id
    // passes, but an absent id still throws.
    target.titleLine = Utils.findRequiredView(source, R.id.service_center_title_line, "field 'titleLine'");
    // This is the last lookup, so every field above is already assigned by the time this one can
    // fail.
    target.courseContainer = Utils.findRequiredViewAsType(source, R.id.layout_service_center_course_container, "field 'courseContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCenterNewDetailActivityModeDiff target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the activity no
    // longer holds its views after release. Any field added to the constructor needs a matching
    // line in this list, or it keeps its view after unbind.
    target.mBannerTextTitle = null;
    target.mTvTitleToolbar = null;
    target.mToolbarsub = null;
    target.mCollaspsToolbarLayout = null;
    target.mAppbar = null;
    target.mTvBasicAddr = null;
    target.ivBasicAddr = null;
    target.mTvBasicTel = null;
    target.mTvBasicDescText = null;
    target.rlBasicDescText = null;
    target.mRecycleviewSpecial = null;
    target.recycleViewEvaluate = null;
    target.mRlEvaluateTitleLayout = null;
    target.evaluateWarnTv = null;
    target.goEvaluateRl = null;
    target.goEvaluateTv = null;
    target.goEvaluateImg = null;
    target.llViewEvaluate = null;
    target.flEvaluateErrorLayout = null;
    target.mBtnSpecialdialog = null;
    target.mLayoutGoodCource = null;
    target.mLayoutMultStatus = null;
    target.mBtnMoreSpecialTeach = null;
    target.mTvGrade = null;
    target.mLayooutTeacherList = null;
    target.mToOnlineService = null;
    target.mLayoutAddress = null;
    target.mMultipleLayoutMoreclass = null;
    target.llTimeHintView = null;
    target.tvTimeHintView = null;
    target.tvCutLineTime = null;
    target.ivSelectView = null;
    target.mTabLayout = null;
    target.mTabOne = null;
    target.mTabTwo = null;
    target.mTabThree = null;
    target.mTablayoutGroup = null;
    target.mTabGroupOne = null;
    target.mTabGroupTwo = null;
    target.mTabGroupThree = null;
    target.mTvShowGroupLine = null;
    target.mtvBottomLine = null;
    target.mTvShowSelectChooseClass = null;
    target.mTvBottomViewEvaluate = null;
    target.mNestedScrollView = null;
    target.recyHeadViewShow = null;
    target.mTvIndex = null;
    target.imgVideoHolder = null;
    target.bottomView = null;
    target.bottomMsgView = null;
    target.tvTimeRightViewGone = null;
    target.tvTimeRightView = null;
    target.tvEvaluateLine = null;
    target.llLineTeacherLocation = null;
    target.commentTagFlowLayout = null;
    target.titleText = null;
    target.mToolBarTitleLayout = null;
    target.mVenueFlowLayout = null;
    target.mBackImg = null;
    target.titleLine = null;
    // courseContainer is the final field cleared, matching the final lookup in the constructor.
    target.courseContainer = null;
  }
}
