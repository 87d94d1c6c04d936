/*
 * Binds the views of the course_view_cart_course_detail_item layout to typed public fields, so
 * callers can reach them without calling findViewById themselves. inflate adds the layout's views
 * into a given parent and hands that parent to bind. bind looks up every required id beneath the
 * root in a fixed order, casts each match to its declared widget type and stops at the first id it
 * cannot find. When every id resolves, bind passes the views to the private constructor, which
 * stores them in final fields; otherwise it throws a NullPointerException naming the missing id.
 * An instance holds no other state, and getRoot returns the view that bind was given.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.FlowLayout;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseStageListView;
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseStartTimeNoticeView;
import com.garrora.xes.business.course.mvvm.cart.view.CartStageItemView;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

/**
 * Holds one reference per required view of the layout. Every field is final and set once in the
 * constructor, so an instance stays tied to the view tree it was bound to, and a tree rebuilt
 * later needs a new bind call.
 */
public final class CourseViewCartCourseDetailItemBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. After inflate it is the parent that was
   * passed in, because the layout's views are attached to that parent and the parent itself is
   * what gets bound.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as the project's CartStageItemView rather than a framework widget, so bind's cast fails
   * with a ClassCastException if the element with this id in the layout is of another class; the
   * same holds for rlTime, rvStage, studyRoomView, starInnovate and the other project widget
   * types.
   */
  @NonNull
  public final CartStageItemView bookView;

  /**
   * A ConstraintLayout Barrier takes its position from the edges of the views it references and
   * draws nothing itself, so there is no content to set on it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LabelTextView courseLabel;

  /**
   * This and the other group fields are ConstraintLayout Group helpers. Setting a Group's
   * visibility applies it to every view the group references, so a visibility set directly on one
   * member can be overridden when the group applies its own visibility again.
   */
  @NonNull
  public final Group groupBook;

  @NonNull
  public final Group groupCollectCoupons;

  @NonNull
  public final Group groupOriginClass;

  @NonNull
  public final Group groupSelectCoupons;

  @NonNull
  public final Group groupSingleView;

  @NonNull
  public final ImageView imgStageArrow;

  /**
   * Held as a plain View, so only the base View API, such as background, visibility and click
   * listeners, is available without a cast; the same applies to the other View-typed fields such
   * as the line and click-area views.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivSinglePriceLabelAngle;

  /**
   * Typed as AppCompatTextView, unlike most text fields here, which are TextView, so
   * AppCompat-specific methods are available on this field and on tvBuyAllClass without a cast.
   */
  @NonNull
  public final AppCompatTextView labelInnovate;

  @NonNull
  public final LinearLayout llCollectCouponsClick;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSelectCouponsClick;

  @NonNull
  public final LinearLayout llWelfare;

  /**
   * Despite the ll prefix this is a FlowLayout, not a LinearLayout, and bind casts it as such.
   */
  @NonNull
  public final FlowLayout llWelfareNameList;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout noticeInfoStyle1;

  /**
   * The two notice containers have different types, a ConstraintLayout and a RelativeLayout, so
   * code that handles both in one place must go through their common ViewGroup type.
   */
  @NonNull
  public final RelativeLayout noticeInfoStyle2;

  @NonNull
  public final TextView noticeSubTitle;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final CartCourseStartTimeNoticeView rlTime;

  @NonNull
  public final CartCourseStageListView rvStage;

  /**
   * Typed as android.widget.Space, while spaceSingleViewBottom and vSpaceBottom use
   * androidx.legacy.widget.Space. The two classes are distinct, so each field's type must match
   * the element class in the layout, or bind throws a ClassCastException.
   */
  @NonNull
  public final Space spaceCouponsTopMargin;

  @NonNull
  public final androidx.legacy.widget.Space spaceSingleViewBottom;

  @NonNull
  public final StarBar starInnovate;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final View studyRoomViewLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBuyAllClass;

  @NonNull
  public final TextView tvBuyType;

  @NonNull
  public final TextView tvClassCount;

  @NonNull
  public final TextView tvCollectCoupons;

  @NonNull
  public final TextView tvCollectCouponsPrice;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountTime1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisLabel;

  @NonNull
  public final TextView tvOriginClassContinue;

  @NonNull
  public final TextView tvSelectCoupons;

  @NonNull
  public final TextView tvSelectCouponsPrice;

  @NonNull
  public final TextView tvSingleCount;

  @NonNull
  public final TextView tvSinglePrice;

  @NonNull
  public final TextView tvSinglePriceLabel;

  /**
   * Although named like a text view, this is a ConstraintLayout Group, so it has no text; it only
   * carries visibility for the views it references.
   */
  @NonNull
  public final Group tvStageGroup;

  @NonNull
  public final TextView tvStageOriginPrice;

  @NonNull
  public final TextView tvStagePrice;

  @NonNull
  public final TextView tvTeachers;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToOriginClass;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final View vBookViewLine;

  @NonNull
  public final View vCollectCouponsMore;

  @NonNull
  public final View vCouponsLine;

  @NonNull
  public final View vDelete;

  @NonNull
  public final View vDiagnosisClick;

  @NonNull
  public final View vDiagnosisMore;

  @NonNull
  public final View vOriginClassContinueClick;

  @NonNull
  public final View vOriginClassLine;

  @NonNull
  public final View vOriginClassMore;

  @NonNull
  public final View vSelectCouponsMore;

  @NonNull
  public final View vSelectWelfareMore;

  @NonNull
  public final View vSingleViewLine;

  @NonNull
  public final androidx.legacy.widget.Space vSpaceBottom;

  @NonNull
  public final View vWelfareLine;

  @NonNull
  public final View viewStagesArrowEmpty;

  /**
   * Private, so bind is the only way to obtain an instance. The seventy-one parameters are
   * positional, and many neighbours share a type, as in the long runs of TextView and View. A
   * swapped argument in bind's call therefore still compiles and silently wires a field to the
   * wrong view, so the order here and in bind must stay identical.
   */
  private CourseViewCartCourseDetailItemBinding(@NonNull View rootView,
      @NonNull CartStageItemView bookView, @NonNull Barrier bottomBarrier,
      @NonNull LabelTextView courseLabel, @NonNull Group groupBook,
      @NonNull Group groupCollectCoupons, @NonNull Group groupOriginClass,
      @NonNull Group groupSelectCoupons, @NonNull Group groupSingleView,
      @NonNull ImageView imgStageArrow, @NonNull View itemBg, @NonNull ImageView ivCheckStatus,
      @NonNull ImageView ivSinglePriceLabelAngle, @NonNull AppCompatTextView labelInnovate,
      @NonNull LinearLayout llCollectCouponsClick, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llSelectCouponsClick, @NonNull LinearLayout llWelfare,
      @NonNull FlowLayout llWelfareNameList, @NonNull ConstraintLayout mainContainer,
      @NonNull ConstraintLayout noticeInfoStyle1, @NonNull RelativeLayout noticeInfoStyle2,
      @NonNull TextView noticeSubTitle, @NonNull TextView noticeTitle,
      @NonNull TextView originalPrice, @NonNull CartCourseStartTimeNoticeView rlTime,
      @NonNull CartCourseStageListView rvStage, @NonNull Space spaceCouponsTopMargin,
      @NonNull androidx.legacy.widget.Space spaceSingleViewBottom, @NonNull StarBar starInnovate,
      @NonNull StudyRoomItemView studyRoomView, @NonNull View studyRoomViewLine,
      @NonNull TextView tvAddress, @NonNull AppCompatTextView tvBuyAllClass,
      @NonNull TextView tvBuyType, @NonNull TextView tvClassCount,
      @NonNull TextView tvCollectCoupons, @NonNull TextView tvCollectCouponsPrice,
      @NonNull TextView tvCountTime, @NonNull TextView tvCountTime1, @NonNull TextView tvDelete,
      @NonNull TextView tvDiagnosis, @NonNull TextView tvDiagnosisLabel,
      @NonNull TextView tvOriginClassContinue, @NonNull TextView tvSelectCoupons,
      @NonNull TextView tvSelectCouponsPrice, @NonNull TextView tvSingleCount,
      @NonNull TextView tvSinglePrice, @NonNull TextView tvSinglePriceLabel, @NonNull Group tvStageGroup,
      @NonNull TextView tvStageOriginPrice, @NonNull TextView tvStagePrice,
      @NonNull TextView tvTeachers, @NonNull TextView tvTime, @NonNull TextView tvToOriginClass,
      @NonNull TextView tvWelfare, @NonNull View vBookViewLine,
      @NonNull View vCollectCouponsMore, @NonNull View vCouponsLine, @NonNull View vDelete,
      @NonNull View vDiagnosisClick, @NonNull View vDiagnosisMore,
      @NonNull View vOriginClassContinueClick, @NonNull View vOriginClassLine,
      @NonNull View vOriginClassMore, @NonNull View vSelectCouponsMore,
      @NonNull View vSelectWelfareMore, @NonNull View vSingleViewLine,
      @NonNull androidx.legacy.widget.Space vSpaceBottom, @NonNull View vWelfareLine,
      @NonNull View viewStagesArrowEmpty) {
    // Plain assignments with no checks, because bind has already rejected every null before it
    // calls this constructor.
    this.rootView = rootView;
    this.bookView = bookView;
    this.bottomBarrier = bottomBarrier;
    this.courseLabel = courseLabel;
    this.groupBook = groupBook;
    this.groupCollectCoupons = groupCollectCoupons;
    this.groupOriginClass = groupOriginClass;
    this.groupSelectCoupons = groupSelectCoupons;
    this.groupSingleView = groupSingleView;
    this.imgStageArrow = imgStageArrow;
    this.itemBg = itemBg;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSinglePriceLabelAngle = ivSinglePriceLabelAngle;
    this.labelInnovate = labelInnovate;
    this.llCollectCouponsClick = llCollectCouponsClick;
    this.llDelete = llDelete;
    this.llSelectCouponsClick = llSelectCouponsClick;
    this.llWelfare = llWelfare;
    this.llWelfareNameList = llWelfareNameList;
    this.mainContainer = mainContainer;
    this.noticeInfoStyle1 = noticeInfoStyle1;
    this.noticeInfoStyle2 = noticeInfoStyle2;
    this.noticeSubTitle = noticeSubTitle;
    this.noticeTitle = noticeTitle;
    this.originalPrice = originalPrice;
    this.rlTime = rlTime;
    this.rvStage = rvStage;
    this.spaceCouponsTopMargin = spaceCouponsTopMargin;
    this.spaceSingleViewBottom = spaceSingleViewBottom;
    this.starInnovate = starInnovate;
    this.studyRoomView = studyRoomView;
    this.studyRoomViewLine = studyRoomViewLine;
    this.tvAddress = tvAddress;
    this.tvBuyAllClass = tvBuyAllClass;
    this.tvBuyType = tvBuyType;
    this.tvClassCount = tvClassCount;
    this.tvCollectCoupons = tvCollectCoupons;
    this.tvCollectCouponsPrice = tvCollectCouponsPrice;
    this.tvCountTime = tvCountTime;
    this.tvCountTime1 = tvCountTime1;
    this.tvDelete = tvDelete;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisLabel = tvDiagnosisLabel;
    this.tvOriginClassContinue = tvOriginClassContinue;
    this.tvSelectCoupons = tvSelectCoupons;
    this.tvSelectCouponsPrice = tvSelectCouponsPrice;
    this.tvSingleCount = tvSingleCount;
    this.tvSinglePrice = tvSinglePrice;
    this.tvSinglePriceLabel = tvSinglePriceLabel;
    this.tvStageGroup = tvStageGroup;
    this.tvStageOriginPrice = tvStageOriginPrice;
    this.tvStagePrice = tvStagePrice;
    this.tvTeachers = tvTeachers;
    this.tvTime = tvTime;
    this.tvToOriginClass = tvToOriginClass;
    this.tvWelfare = tvWelfare;
    this.vBookViewLine = vBookViewLine;
    this.vCollectCouponsMore = vCollectCouponsMore;
    this.vCouponsLine = vCouponsLine;
    this.vDelete = vDelete;
    this.vDiagnosisClick = vDiagnosisClick;
    this.vDiagnosisMore = vDiagnosisMore;
    this.vOriginClassContinueClick = vOriginClassContinueClick;
    this.vOriginClassLine = vOriginClassLine;
    this.vOriginClassMore = vOriginClassMore;
    this.vSelectCouponsMore = vSelectCouponsMore;
    this.vSelectWelfareMore = vSelectWelfareMore;
    this.vSingleViewLine = vSingleViewLine;
    this.vSpaceBottom = vSpaceBottom;
    this.vWelfareLine = vWelfareLine;
    this.viewStagesArrowEmpty = viewStagesArrowEmpty;
  }

  /**
   * Returns the view given to bind unchanged. When the binding came from inflate this is the
   * parent ViewGroup, so detaching it from its own parent would remove more than this item's
   * views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views to parent at once, because the two-argument LayoutInflater.inflate
   * with a non-null root adds the result to that root, and then binds against parent. Calling it
   * twice on the same parent adds a second copy of the views, and the lookups can then resolve to
   * views of the earlier copy.
   */
  @NonNull
  public static CourseViewCartCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at runtime. A null
    // parent fails here with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The return value is discarded: with a non-null root, inflate returns that root, which the
    // next line already has.
    inflater.inflate(R.layout.course_view_cart_course_detail_item, parent);
    // bind searches everything beneath parent, so views that parent held before this call are
    // searched too, and one of them with a matching id can be bound in place of a newly inflated
    // view.
    return bind(parent);
  }

  /**
   * Works on any view tree that contains the required ids, not only one built by inflate. Each
   * lookup uses ViewBindings.findChildViewById, which searches beneath rootView, and its result is
   * then cast to the field type. If rootView is not a ViewGroup, every lookup returns null, so the
   * first id, bookView, is reported as missing.
   */
  @NonNull
  public static CourseViewCartCourseDetailItemBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup and left unchanged on a break, so after the labeled
    // block it holds the first id that was not found.
    int id;
    // A labeled block rather than a loop. Each successful check falls through to the next lookup,
    // and break missingId skips the constructor call and goes to the error path after the block.
    missingId: {
      // Lookups run in the constructor's parameter order. When several views are missing, only the
      // first in this order is reported; for example, with both courseLabel and tvTime absent, the
      // message names courseLabel.
      id = R.id.bookView;
      CartStageItemView bookView = ((CartStageItemView) ViewBindings.findChildViewById(rootView, id));
      if (bookView == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ((Barrier) ViewBindings.findChildViewById(rootView, id));
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      LabelTextView courseLabel = ((LabelTextView) ViewBindings.findChildViewById(rootView, id));
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.groupBook;
      Group groupBook = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (groupBook == null) {
        break missingId;
      }

      id = R.id.groupCollectCoupons;
      Group groupCollectCoupons = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (groupCollectCoupons == null) {
        break missingId;
      }

      id = R.id.groupOriginClass;
      Group groupOriginClass = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (groupOriginClass == null) {
        break missingId;
      }

      id = R.id.groupSelectCoupons;
      Group groupSelectCoupons = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (groupSelectCoupons == null) {
        break missingId;
      }

      id = R.id.groupSingleView;
      Group groupSingleView = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (groupSingleView == null) {
        break missingId;
      }

      id = R.id.img_stage_arrow;
      ImageView imgStageArrow = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (imgStageArrow == null) {
        break missingId;
      }

      id = R.id.itemBg;
      // No cast here because the field is a plain View, so a matching view of any class is
      // accepted.
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.ivCheckStatus;
      ImageView ivCheckStatus = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivSinglePriceLabelAngle;
      ImageView ivSinglePriceLabelAngle = ((ImageView) ViewBindings.findChildViewById(rootView, id));
      if (ivSinglePriceLabelAngle == null) {
        break missingId;
      }

      id = R.id.labelInnovate;
      AppCompatTextView labelInnovate = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (labelInnovate == null) {
        break missingId;
      }

      id = R.id.ll_collect_coupons_click;
      LinearLayout llCollectCouponsClick = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llCollectCouponsClick == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_select_coupons_click;
      LinearLayout llSelectCouponsClick = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llSelectCouponsClick == null) {
        break missingId;
      }

      id = R.id.ll_welfare;
      LinearLayout llWelfare = ((LinearLayout) ViewBindings.findChildViewById(rootView, id));
      if (llWelfare == null) {
        break missingId;
      }

      id = R.id.ll_welfare_name_list;
      FlowLayout llWelfareNameList = ((FlowLayout) ViewBindings.findChildViewById(rootView, id));
      if (llWelfareNameList == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.noticeInfoStyle1;
      ConstraintLayout noticeInfoStyle1 = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
      if (noticeInfoStyle1 == null) {
        break missingId;
      }

      id = R.id.noticeInfoStyle2;
      RelativeLayout noticeInfoStyle2 = ((RelativeLayout) ViewBindings.findChildViewById(rootView, id));
      if (noticeInfoStyle2 == null) {
        break missingId;
      }

      id = R.id.noticeSubTitle;
      TextView noticeSubTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (noticeSubTitle == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.rlTime;
      CartCourseStartTimeNoticeView rlTime = ((CartCourseStartTimeNoticeView) ViewBindings.findChildViewById(rootView, id));
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rvStage;
      CartCourseStageListView rvStage = ((CartCourseStageListView) ViewBindings.findChildViewById(rootView, id));
      if (rvStage == null) {
        break missingId;
      }

      id = R.id.space_coupons_top_margin;
      Space spaceCouponsTopMargin = ((Space) ViewBindings.findChildViewById(rootView, id));
      if (spaceCouponsTopMargin == null) {
        break missingId;
      }

      id = R.id.spaceSingleViewBottom;
      // The cast uses the fully qualified legacy Space class because the short name Space already
      // refers to the imported android.widget.Space.
      androidx.legacy.widget.Space spaceSingleViewBottom = ((androidx.legacy.widget.Space) ViewBindings.findChildViewById(rootView, id));
      if (spaceSingleViewBottom == null) {
        break missingId;
      }

      id = R.id.starInnovate;
      StarBar starInnovate = ((StarBar) ViewBindings.findChildViewById(rootView, id));
      if (starInnovate == null) {
        break missingId;
      }

      id = R.id.study_room_view;
      StudyRoomItemView studyRoomView = ((StudyRoomItemView) ViewBindings.findChildViewById(rootView, id));
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.study_room_view_Line;
      View studyRoomViewLine = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomViewLine == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_all_class;
      AppCompatTextView tvBuyAllClass = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (tvBuyAllClass == null) {
        break missingId;
      }

      id = R.id.tvBuyType;
      TextView tvBuyType = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvBuyType == null) {
        break missingId;
      }

      id = R.id.tvClassCount;
      TextView tvClassCount = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvClassCount == null) {
        break missingId;
      }

      id = R.id.tvCollectCoupons;
      TextView tvCollectCoupons = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvCollectCoupons == null) {
        break missingId;
      }

      id = R.id.tvCollectCouponsPrice;
      TextView tvCollectCouponsPrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvCollectCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tv_countTime;
      TextView tvCountTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_countTime1;
      TextView tvCountTime1 = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvCountTime1 == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisLabel;
      TextView tvDiagnosisLabel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDiagnosisLabel == null) {
        break missingId;
      }

      id = R.id.tvOriginClassContinue;
      TextView tvOriginClassContinue = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvOriginClassContinue == null) {
        break missingId;
      }

      id = R.id.tvSelectCoupons;
      TextView tvSelectCoupons = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSelectCoupons == null) {
        break missingId;
      }

      id = R.id.tvSelectCouponsPrice;
      TextView tvSelectCouponsPrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSelectCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tvSingleCount;
      TextView tvSingleCount = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSingleCount == null) {
        break missingId;
      }

      id = R.id.tvSinglePrice;
      TextView tvSinglePrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSinglePrice == null) {
        break missingId;
      }

      id = R.id.tvSinglePriceLabel;
      TextView tvSinglePriceLabel = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSinglePriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_stage_group;
      // Cast to Group, so the element with this id in the layout must be a ConstraintLayout Group,
      // or the cast throws ClassCastException rather than taking the missing-id path.
      Group tvStageGroup = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (tvStageGroup == null) {
        break missingId;
      }

      id = R.id.tv_stage_origin_price;
      TextView tvStageOriginPrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvStageOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_stage_price;
      TextView tvStagePrice = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvStagePrice == null) {
        break missingId;
      }

      id = R.id.tvTeachers;
      TextView tvTeachers = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTeachers == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToOriginClass;
      TextView tvToOriginClass = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvToOriginClass == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.vBookViewLine;
      View vBookViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vBookViewLine == null) {
        break missingId;
      }

      id = R.id.vCollectCouponsMore;
      View vCollectCouponsMore = ViewBindings.findChildViewById(rootView, id);
      if (vCollectCouponsMore == null) {
        break missingId;
      }

      id = R.id.vCouponsLine;
      View vCouponsLine = ViewBindings.findChildViewById(rootView, id);
      if (vCouponsLine == null) {
        break missingId;
      }

      id = R.id.vDelete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.vDiagnosisClick;
      View vDiagnosisClick = ViewBindings.findChildViewById(rootView, id);
      if (vDiagnosisClick == null) {
        break missingId;
      }

      id = R.id.vDiagnosisMore;
      View vDiagnosisMore = ViewBindings.findChildViewById(rootView, id);
      if (vDiagnosisMore == null) {
        break missingId;
      }

      id = R.id.vOriginClassContinueClick;
      View vOriginClassContinueClick = ViewBindings.findChildViewById(rootView, id);
      if (vOriginClassContinueClick == null) {
        break missingId;
      }

      id = R.id.vOriginClassLine;
      View vOriginClassLine = ViewBindings.findChildViewById(rootView, id);
      if (vOriginClassLine == null) {
        break missingId;
      }

      id = R.id.vOriginClassMore;
      View vOriginClassMore = ViewBindings.findChildViewById(rootView, id);
      if (vOriginClassMore == null) {
        break missingId;
      }

      id = R.id.vSelectCouponsMore;
      View vSelectCouponsMore = ViewBindings.findChildViewById(rootView, id);
      if (vSelectCouponsMore == null) {
        break missingId;
      }

      id = R.id.v_select_welfare_More;
      View vSelectWelfareMore = ViewBindings.findChildViewById(rootView, id);
      if (vSelectWelfareMore == null) {
        break missingId;
      }

      id = R.id.vSingleViewLine;
      View vSingleViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vSingleViewLine == null) {
        break missingId;
      }

      id = R.id.vSpaceBottom;
      androidx.legacy.widget.Space vSpaceBottom = ((androidx.legacy.widget.Space) ViewBindings.findChildViewById(rootView, id));
      if (vSpaceBottom == null) {
        break missingId;
      }

      id = R.id.vWelfareLine;
      View vWelfareLine = ViewBindings.findChildViewById(rootView, id);
      if (vWelfareLine == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the constructor call below means every id in
      // the sequence resolved.
      id = R.id.view_stages_arrow_empty;
      View viewStagesArrowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewStagesArrowEmpty == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The arguments follow the constructor's
      // parameter order exactly, so adding or removing a view means editing the field, the
      // parameter list, the assignment and this call together.
      return new CourseViewCartCourseDetailItemBinding(rootView, bookView, bottomBarrier, courseLabel,
          groupBook, groupCollectCoupons, groupOriginClass, groupSelectCoupons, groupSingleView,
          imgStageArrow, itemBg, ivCheckStatus, ivSinglePriceLabelAngle, labelInnovate,
          llCollectCouponsClick, llDelete, llSelectCouponsClick, llWelfare, llWelfareNameList,
          mainContainer, noticeInfoStyle1, noticeInfoStyle2, noticeSubTitle, noticeTitle,
          originalPrice, rlTime, rvStage, spaceCouponsTopMargin, spaceSingleViewBottom, starInnovate,
          studyRoomView, studyRoomViewLine, tvAddress, tvBuyAllClass, tvBuyType, tvClassCount,
          tvCollectCoupons, tvCollectCouponsPrice, tvCountTime, tvCountTime1, tvDelete, tvDiagnosis,
          tvDiagnosisLabel, tvOriginClassContinue, tvSelectCoupons, tvSelectCouponsPrice,
          tvSingleCount, tvSinglePrice, tvSinglePriceLabel, tvStageGroup, tvStageOriginPrice,
          tvStagePrice, tvTeachers, tvTime, tvToOriginClass, tvWelfare, vBookViewLine,
          vCollectCouponsMore, vCouponsLine, vDelete, vDiagnosisClick, vDiagnosisMore,
          vOriginClassContinueClick, vOriginClassLine, vOriginClassMore, vSelectCouponsMore,
          vSelectWelfareMore, vSingleViewLine, vSpaceBottom, vWelfareLine, viewStagesArrowEmpty);
    }
    // Reached only through a break, with id holding the first unresolved id. getResourceName
    // returns the full package:type/entry form, and it throws Resources.NotFoundException instead
    // if id is unknown to rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound instance. The
    // message reads Missing required view with ID: followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
