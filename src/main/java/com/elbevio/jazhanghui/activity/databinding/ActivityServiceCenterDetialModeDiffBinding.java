/*
 * Holds typed, non-null references to the views of one inflated layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated tree to bind directly. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent and
 * throws an exception naming that id. Otherwise it hands every view to the private constructor.
 * The root must be a MultipleStatusLayout, and that same object is stored both as the root and as
 * layoutMultStatus.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the layout; every other
 * field is public and final, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityServiceCenterDetialModeDiffBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as layoutMultStatus
   * because bind passes the cast root for both.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView bannerTextTitle;

  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView bottomViewMsgTv;

  @NonNull
  public final TextView btnMoreSpecialTeach;

  @NonNull
  public final LinearLayout btnSpecialdialog;

  @NonNull
  public final TextView centerTitleText;

  @NonNull
  public final CollapsingToolbarLayout collaspsToolbarLayout;

  @NonNull
  public final RelativeLayout evaluateTopGoAppraiseRl;

  @NonNull
  public final TextView evaluateTopGoAppraiseTv;

  @NonNull
  public final TextView evaluateTopGoAppraiseWarnTv;

  @NonNull
  public final TextView evaluateTopTitleTv;

  @NonNull
  public final FrameLayout flViewEvaluateErrorLayout;

  @NonNull
  public final ImageView imgVideoHolder;

  @NonNull
  public final ImageView ivBasicAddr;

  @NonNull
  public final ImageView ivSelectView;

  @NonNull
  public final LinearLayout layooutTeacherList;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutGoodCource;

  /**
   * Unlike the other fields, this is not found among the children: bind casts the root view itself
   * to get it, so it never takes part in the missing-id check.
   */
  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final FrameLayout layoutServiceCenterCourseContainer;

  @NonNull
  public final TextView lineAdr;

  @NonNull
  public final LinearLayout llLineTeacherLocation;

  @NonNull
  public final RelativeLayout llTimeHintView;

  @NonNull
  public final RelativeLayout llViewEvaluate;

  /**
   * A second MultipleStatusLayout, distinct from the root, found by id among the root's
   * descendants; callers must not confuse it with layoutMultStatus.
   */
  @NonNull
  public final MultipleStatusLayout multipleLayoutMoreclass;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The field type fixes which API callers get. bind assigns the lookup result to this type, so a
   * view of another class under this id fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ViewPager recyHeadViewShow;

  @NonNull
  public final RecyclerView recycleViewEvaluate;

  @NonNull
  public final RecyclerView recycleviewSpecial;

  @NonNull
  public final RelativeLayout rlBasicDescText;

  @NonNull
  public final RelativeLayout rlEvaluateTitleLayout;

  @NonNull
  public final ImageView serviceCenterDetailBackImg;

  /**
   * Both FlowLayout fields use the app's own FlowLayout class, so the layout must declare exactly
   * that class under these ids for bind's implicit cast to succeed.
   */
  @NonNull
  public final FlowLayout serviceCenterDetailCommentTagFlowlayout;

  @NonNull
  public final ImageView serviceCenterDetailGoAppraiseIcon;

  /**
   * Declared as plain View, so callers get only View methods on it; any view class under this id
   * is accepted by bind.
   */
  @NonNull
  public final View serviceCenterTitleLine;

  @NonNull
  public final FlowLayout serviceCenterVenueList;

  @NonNull
  public final TextView servicecenterTvSpecial;

  /**
   * The three tabs and the three group buttons are each looked up on their own by id; bind makes
   * no check of which RadioGroup they sit in.
   */
  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  @NonNull
  public final RadioButton tabGroupOne;

  @NonNull
  public final RadioButton tabGroupThree;

  @NonNull
  public final RadioButton tabGroupTwo;

  @NonNull
  public final RadioGroup tablayout;

  @NonNull
  public final RadioGroup tablayoutGroup;

  @NonNull
  public final ImageView toOnlineService;

  @NonNull
  public final RelativeLayout toolbarTitleLayout;

  @NonNull
  public final Toolbar toolbarsub;

  @NonNull
  public final RelativeLayout topVideo;

  @NonNull
  public final TextView tvBasicAddr;

  @NonNull
  public final TextView tvBasicDescText;

  /**
   * Typed as ImageView despite the tv prefix the other TextView fields share, so TextView methods
   * are not available on it.
   */
  @NonNull
  public final ImageView tvBasicTel;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvBottomViewEvaluate;

  @NonNull
  public final TextView tvCutLineTime;

  @NonNull
  public final TextView tvEvaluateLine;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvShowGroupLine;

  @NonNull
  public final TextView tvShowSelectChooseClass;

  @NonNull
  public final TextView tvTimeHintView;

  @NonNull
  public final TextView tvTimeRightView;

  @NonNull
  public final TextView tvTimeRightViewGone;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this constructor, after checking every argument for null, so it performs no
   * checks of its own. Many parameters share the type TextView. Passing two of them in swapped
   * order would still compile but would silently bind the wrong views, so the argument list in
   * bind must follow this parameter order exactly.
   */
  private ActivityServiceCenterDetialModeDiffBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView bannerTextTitle, @NonNull TextView bottomView,
      @NonNull TextView bottomViewMsgTv, @NonNull TextView btnMoreSpecialTeach,
      @NonNull LinearLayout btnSpecialdialog, @NonNull TextView centerTitleText,
      @NonNull CollapsingToolbarLayout collaspsToolbarLayout,
      @NonNull RelativeLayout evaluateTopGoAppraiseRl, @NonNull TextView evaluateTopGoAppraiseTv,
      @NonNull TextView evaluateTopGoAppraiseWarnTv, @NonNull TextView evaluateTopTitleTv,
      @NonNull FrameLayout flViewEvaluateErrorLayout, @NonNull ImageView imgVideoHolder,
      @NonNull ImageView ivBasicAddr, @NonNull ImageView ivSelectView,
      @NonNull LinearLayout layooutTeacherList, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutGoodCource, @NonNull MultipleStatusLayout layoutMultStatus,
      @NonNull FrameLayout layoutServiceCenterCourseContainer, @NonNull TextView lineAdr,
      @NonNull LinearLayout llLineTeacherLocation, @NonNull RelativeLayout llTimeHintView,
      @NonNull RelativeLayout llViewEvaluate,
      @NonNull MultipleStatusLayout multipleLayoutMoreclass,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewPager recyHeadViewShow,
      @NonNull RecyclerView recycleViewEvaluate, @NonNull RecyclerView recycleviewSpecial,
      @NonNull RelativeLayout rlBasicDescText, @NonNull RelativeLayout rlEvaluateTitleLayout,
      @NonNull ImageView serviceCenterDetailBackImg,
      @NonNull FlowLayout serviceCenterDetailCommentTagFlowlayout,
      @NonNull ImageView serviceCenterDetailGoAppraiseIcon, @NonNull View serviceCenterTitleLine,
      @NonNull FlowLayout serviceCenterVenueList, @NonNull TextView servicecenterTvSpecial,
      @NonNull RadioButton tab1, @NonNull RadioButton tab2, @NonNull RadioButton tab3,
      @NonNull RadioButton tabGroupOne, @NonNull RadioButton tabGroupThree,
      @NonNull RadioButton tabGroupTwo, @NonNull RadioGroup tablayout,
      @NonNull RadioGroup tablayoutGroup, @NonNull ImageView toOnlineService,
      @NonNull RelativeLayout toolbarTitleLayout, @NonNull Toolbar toolbarsub,
      @NonNull RelativeLayout topVideo, @NonNull TextView tvBasicAddr,
      @NonNull TextView tvBasicDescText, @NonNull ImageView tvBasicTel,
      @NonNull TextView tvBottomLine, @NonNull TextView tvBottomViewEvaluate,
      @NonNull TextView tvCutLineTime, @NonNull TextView tvEvaluateLine,
      @NonNull TextView tvGrade, @NonNull TextView tvIndex,
      @NonNull TextView tvShowGroupLine, @NonNull TextView tvShowSelectChooseClass,
      @NonNull TextView tvTimeHintView, @NonNull TextView tvTimeRightView,
      @NonNull TextView tvTimeRightViewGone, @NonNull TextView tvToolbarTitle) {
    // Plain field assignments; nothing here inspects or changes the views, so building a binding
    // has no visible effect on the UI.
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerTextTitle = bannerTextTitle;
    this.bottomView = bottomView;
    this.bottomViewMsgTv = bottomViewMsgTv;
    this.btnMoreSpecialTeach = btnMoreSpecialTeach;
    this.btnSpecialdialog = btnSpecialdialog;
    this.centerTitleText = centerTitleText;
    this.collaspsToolbarLayout = collaspsToolbarLayout;
    this.evaluateTopGoAppraiseRl = evaluateTopGoAppraiseRl;
    this.evaluateTopGoAppraiseTv = evaluateTopGoAppraiseTv;
    this.evaluateTopGoAppraiseWarnTv = evaluateTopGoAppraiseWarnTv;
    this.evaluateTopTitleTv = evaluateTopTitleTv;
    this.flViewEvaluateErrorLayout = flViewEvaluateErrorLayout;
    this.imgVideoHolder = imgVideoHolder;
    this.ivBasicAddr = ivBasicAddr;
    this.ivSelectView = ivSelectView;
    this.layooutTeacherList = layooutTeacherList;
    this.layoutAddress = layoutAddress;
    this.layoutGoodCource = layoutGoodCource;
    this.layoutMultStatus = layoutMultStatus;
    this.layoutServiceCenterCourseContainer = layoutServiceCenterCourseContainer;
    this.lineAdr = lineAdr;
    this.llLineTeacherLocation = llLineTeacherLocation;
    this.llTimeHintView = llTimeHintView;
    this.llViewEvaluate = llViewEvaluate;
    this.multipleLayoutMoreclass = multipleLayoutMoreclass;
    this.nestedScrollView = nestedScrollView;
    this.recyHeadViewShow = recyHeadViewShow;
    this.recycleViewEvaluate = recycleViewEvaluate;
    this.recycleviewSpecial = recycleviewSpecial;
    this.rlBasicDescText = rlBasicDescText;
    this.rlEvaluateTitleLayout = rlEvaluateTitleLayout;
    this.serviceCenterDetailBackImg = serviceCenterDetailBackImg;
    this.serviceCenterDetailCommentTagFlowlayout = serviceCenterDetailCommentTagFlowlayout;
    this.serviceCenterDetailGoAppraiseIcon = serviceCenterDetailGoAppraiseIcon;
    this.serviceCenterTitleLine = serviceCenterTitleLine;
    this.serviceCenterVenueList = serviceCenterVenueList;
    this.servicecenterTvSpecial = servicecenterTvSpecial;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabGroupOne = tabGroupOne;
    this.tabGroupThree = tabGroupThree;
    this.tabGroupTwo = tabGroupTwo;
    this.tablayout = tablayout;
    this.tablayoutGroup = tablayoutGroup;
    this.toOnlineService = toOnlineService;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.toolbarsub = toolbarsub;
    this.topVideo = topVideo;
    this.tvBasicAddr = tvBasicAddr;
    this.tvBasicDescText = tvBasicDescText;
    this.tvBasicTel = tvBasicTel;
    this.tvBottomLine = tvBottomLine;
    this.tvBottomViewEvaluate = tvBottomViewEvaluate;
    this.tvCutLineTime = tvCutLineTime;
    this.tvEvaluateLine = tvEvaluateLine;
    this.tvGrade = tvGrade;
    this.tvIndex = tvIndex;
    this.tvShowGroupLine = tvShowGroupLine;
    this.tvShowSelectChooseClass = tvShowSelectChooseClass;
    this.tvTimeHintView = tvTimeHintView;
    this.tvTimeRightView = tvTimeRightView;
    this.tvTimeRightViewGone = tvTimeRightViewGone;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to MultipleStatusLayout, so callers can use that class's
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, the inflater cannot turn the
   * root's layout_ attributes into layout params, so whoever later adds the root to a container
   * must supply them.
   */
  @NonNull
  public static ActivityServiceCenterDetialModeDiffBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When parent is given, it is used to build the root's layout
   * params whether or not the root is attached.
   */
  @NonNull
  public static ActivityServiceCenterDetialModeDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root rather
    // than the parent. If attachToRoot were true, the inflater would return the parent and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_service_center_detial_mode_diff, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView is called on null and a NullPointerException is thrown before any binding is built.
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so a missing view is reported from inflate
    // just as from a direct bind call. If that happens after attaching, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a MultipleStatusLayout containing every required id. If the
   * first nineteen lookups all succeed but the root is some other class, the cast that fills
   * layoutMultStatus throws a ClassCastException. A missing id that comes earlier throws the
   * NullPointerException below instead.
   */
  @NonNull
  public static ActivityServiceCenterDetialModeDiffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break jumps straight
    // past the return to the code that turns id into a message. id always holds the id of the
    // lookup that just failed, because it is assigned before each search.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. Its search covers the root's descendants, which is why the root itself is
      // taken by a cast further down rather than looked up.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Worked case: if appbar is found but no view carries banner_text_title, id has just been
      // set to R.id.banner_text_title when the break happens. The exception message then names
      // banner_text_title, and none of the later lookups run.
      id = R.id.banner_text_title;
      TextView bannerTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextTitle == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TextView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_msg_tv;
      TextView bottomViewMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewMsgTv == null) {
        break missingId;
      }

      id = R.id.btn_more_special_teach;
      TextView btnMoreSpecialTeach = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSpecialTeach == null) {
        break missingId;
      }

      id = R.id.btn_specialdialog;
      LinearLayout btnSpecialdialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecialdialog == null) {
        break missingId;
      }

      id = R.id.center_title_text;
      TextView centerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleText == null) {
        break missingId;
      }

      id = R.id.collasps_toolbar_layout;
      CollapsingToolbarLayout collaspsToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collaspsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_top_go_appraise_rl;
      RelativeLayout evaluateTopGoAppraiseRl = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTopGoAppraiseRl == null) {
        break missingId;
      }

      id = R.id.evaluate_top_go_appraise_tv;
      TextView evaluateTopGoAppraiseTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTopGoAppraiseTv == null) {
        break missingId;
      }

      id = R.id.evaluate_top_go_appraise_warn_tv;
      TextView evaluateTopGoAppraiseWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTopGoAppraiseWarnTv == null) {
        break missingId;
      }

      id = R.id.evaluate_top_title_tv;
      TextView evaluateTopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTopTitleTv == null) {
        break missingId;
      }

      id = R.id.fl_view_evaluate_errorLayout;
      FrameLayout flViewEvaluateErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flViewEvaluateErrorLayout == null) {
        break missingId;
      }

      id = R.id.img_video_holder;
      ImageView imgVideoHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoHolder == null) {
        break missingId;
      }

      id = R.id.iv_basic_addr;
      ImageView ivBasicAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicAddr == null) {
        break missingId;
      }

      id = R.id.iv_select_view;
      ImageView ivSelectView = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectView == null) {
        break missingId;
      }

      id = R.id.layoout_teacher_list;
      LinearLayout layooutTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (layooutTeacherList == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_good_cource;
      LinearLayout layoutGoodCource = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodCource == null) {
        break missingId;
      }

      // The root is reused instead of searched for. This cast is where a root of the wrong class
      // fails, and because it sits after nineteen lookups, those lookups run first even in that
      // case.
      MultipleStatusLayout layoutMultStatus = (MultipleStatusLayout) rootView;

      // From here the lookups continue as before. The cast above never breaks out of the block, so
      // id still holds R.id.layout_good_cource until it is reassigned on this line.
      id = R.id.layout_service_center_course_container;
      FrameLayout layoutServiceCenterCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceCenterCourseContainer == null) {
        break missingId;
      }

      id = R.id.line_adr;
      TextView lineAdr = ViewBindings.findChildViewById(rootView, id);
      if (lineAdr == null) {
        break missingId;
      }

      id = R.id.ll_line_teacher_location;
      LinearLayout llLineTeacherLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLineTeacherLocation == null) {
        break missingId;
      }

      id = R.id.ll_time_hint_view;
      RelativeLayout llTimeHintView = ViewBindings.findChildViewById(rootView, id);
      if (llTimeHintView == null) {
        break missingId;
      }

      id = R.id.ll_view_evaluate;
      RelativeLayout llViewEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llViewEvaluate == null) {
        break missingId;
      }

      id = R.id.multiple_layout_moreclass;
      // Found by id like the other children, not by casting, so a missing nested
      // MultipleStatusLayout is reported by name like any other absent view.
      MultipleStatusLayout multipleLayoutMoreclass = ViewBindings.findChildViewById(rootView, id);
      if (multipleLayoutMoreclass == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recy_head_view_show;
      ViewPager recyHeadViewShow = ViewBindings.findChildViewById(rootView, id);
      if (recyHeadViewShow == null) {
        break missingId;
      }

      id = R.id.recycle_view_evaluate;
      RecyclerView recycleViewEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewEvaluate == null) {
        break missingId;
      }

      id = R.id.recycleview_special;
      RecyclerView recycleviewSpecial = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewSpecial == null) {
        break missingId;
      }

      id = R.id.rl_basic_desc_text;
      RelativeLayout rlBasicDescText = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicDescText == null) {
        break missingId;
      }

      id = R.id.rl_evaluate_title_layout;
      RelativeLayout rlEvaluateTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluateTitleLayout == null) {
        break missingId;
      }

      id = R.id.service_center_detail_back_img;
      ImageView serviceCenterDetailBackImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterDetailBackImg == null) {
        break missingId;
      }

      id = R.id.service_center_detail_comment_tag_flowlayout;
      FlowLayout serviceCenterDetailCommentTagFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterDetailCommentTagFlowlayout == null) {
        break missingId;
      }

      id = R.id.service_center_detail_go_appraise_icon;
      ImageView serviceCenterDetailGoAppraiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterDetailGoAppraiseIcon == null) {
        break missingId;
      }

      id = R.id.service_center_title_line;
      // The declared type is View, so the implicit cast after the lookup accepts any view class.
      // Only absence can make this step fail.
      View serviceCenterTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterTitleLine == null) {
        break missingId;
      }

      id = R.id.service_center_venue_list;
      FlowLayout serviceCenterVenueList = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterVenueList == null) {
        break missingId;
      }

      id = R.id.servicecenter_tv_special;
      TextView servicecenterTvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (servicecenterTvSpecial == null) {
        break missingId;
      }

      // Each tab id is checked on its own. A layout that drops tab_3 but keeps tab_1 and tab_2
      // still fails here and reports tab_3.
      id = R.id.tab_1;
      RadioButton tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RadioButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      RadioButton tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_group_one;
      RadioButton tabGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupOne == null) {
        break missingId;
      }

      id = R.id.tab_group_three;
      RadioButton tabGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupThree == null) {
        break missingId;
      }

      id = R.id.tab_group_two;
      RadioButton tabGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupTwo == null) {
        break missingId;
      }

      // Both RadioGroup fields are required like the buttons; having the buttons present does not
      // make a missing group acceptable.
      id = R.id.tablayout;
      RadioGroup tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayout_group;
      RadioGroup tablayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutGroup == null) {
        break missingId;
      }

      id = R.id.to_online_service;
      ImageView toOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (toOnlineService == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      RelativeLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarsub;
      Toolbar toolbarsub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsub == null) {
        break missingId;
      }

      id = R.id.top_video;
      RelativeLayout topVideo = ViewBindings.findChildViewById(rootView, id);
      if (topVideo == null) {
        break missingId;
      }

      id = R.id.tv_basic_addr;
      TextView tvBasicAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicAddr == null) {
        break missingId;
      }

      id = R.id.tv_basic_desc_text;
      TextView tvBasicDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDescText == null) {
        break missingId;
      }

      id = R.id.tv_basic_tel;
      // The local is typed ImageView, so the layout must put an ImageView, or a subclass of it,
      // under tv_basic_tel, or the assignment throws a ClassCastException.
      ImageView tvBasicTel = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_bottom_view_evaluate;
      TextView tvBottomViewEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomViewEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_cut_line_time;
      TextView tvCutLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLineTime == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_line;
      TextView tvEvaluateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateLine == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_show_group_line;
      TextView tvShowGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGroupLine == null) {
        break missingId;
      }

      id = R.id.tv_show_select_choose_class;
      TextView tvShowSelectChooseClass = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSelectChooseClass == null) {
        break missingId;
      }

      id = R.id.tv_time_hint_view;
      TextView tvTimeHintView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHintView == null) {
        break missingId;
      }

      id = R.id.tv_time_right_view;
      TextView tvTimeRightView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRightView == null) {
        break missingId;
      }

      id = R.id.tv_time_right_view_gone;
      TextView tvTimeRightViewGone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRightViewGone == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null and control reaches the return,
      // so the throw after the block runs only when some break has fired.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as layoutMultStatus, so both fields refer
      // to the same object. Every other argument goes in the constructor's parameter order.
      return new ActivityServiceCenterDetialModeDiffBinding((MultipleStatusLayout) rootView, appbar,
          bannerTextTitle, bottomView, bottomViewMsgTv, btnMoreSpecialTeach, btnSpecialdialog,
          centerTitleText, collaspsToolbarLayout, evaluateTopGoAppraiseRl, evaluateTopGoAppraiseTv,
          evaluateTopGoAppraiseWarnTv, evaluateTopTitleTv, flViewEvaluateErrorLayout,
          imgVideoHolder, ivBasicAddr, ivSelectView, layooutTeacherList, layoutAddress,
          layoutGoodCource, layoutMultStatus, layoutServiceCenterCourseContainer, lineAdr,
          llLineTeacherLocation, llTimeHintView, llViewEvaluate, multipleLayoutMoreclass,
          nestedScrollView, recyHeadViewShow, recycleViewEvaluate, recycleviewSpecial,
          rlBasicDescText, rlEvaluateTitleLayout, serviceCenterDetailBackImg,
          serviceCenterDetailCommentTagFlowlayout, serviceCenterDetailGoAppraiseIcon,
          serviceCenterTitleLine, serviceCenterVenueList, servicecenterTvSpecial, tab1, tab2,
          tab3, tabGroupOne, tabGroupThree, tabGroupTwo, tablayout, tablayoutGroup, toOnlineService,
          toolbarTitleLayout, toolbarsub, topVideo, tvBasicAddr, tvBasicDescText, tvBasicTel,
          tvBottomLine, tvBottomViewEvaluate, tvCutLineTime, tvEvaluateLine, tvGrade, tvIndex,
          tvShowGroupLine, tvShowSelectChooseClass, tvTimeHintView, tvTimeRightView,
          tvTimeRightViewGone, tvToolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable. For an id with no resource name, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the readable id name. Callers of
    // both inflate methods receive it unchanged, because neither catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
