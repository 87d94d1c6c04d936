/*
 * Binds one list-item layout whose root is a SwipeMenuLayout to typed fields for seventeen of its
 * views, so callers use these fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves each id in a fixed order and then either
 * builds the instance or throws, naming the first id it could not find. The root is held twice, as
 * rootView behind getRoot and as the public smlItemMain, and both refer to the same object.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class XesItemSelectCourseListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that bind also stores in
   * smlItemMain.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivSymbolClassInvalid;

  @NonNull
  public final RelativeLayout layoutMaincontent;

  @NonNull
  public final RelativeLayout llSelectClassRooView;

  @NonNull
  public final TextView moneyLabel;

  @NonNull
  public final RelativeLayout rlTopRl;

  /**
   * This is the root view itself, not a descendant; bind takes it by cast rather than by id
   * lookup.
   */
  @NonNull
  public final SwipeMenuLayout smlItemMain;

  @NonNull
  public final StudyRoomItemView studyRoomView;

  @NonNull
  public final TextView tvBtnOpe;

  @NonNull
  public final TextView tvCancelAttention;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final LabelTextView tvSelectCourseListClassName;

  @NonNull
  public final TextView tvSelectCourseListClassPrice;

  @NonNull
  public final TextView tvSelectCourseListClassStage;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final ImageView xesCheckedImgBg;

  @NonNull
  public final LinearLayout xesCourseChecked;

  @NonNull
  public final TextView xesStatusText;

  /**
   * Only stores its arguments. All presence checks happen in bind before this runs.
   */
  private XesItemSelectCourseListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivSymbolClassInvalid, @NonNull RelativeLayout layoutMaincontent,
      @NonNull RelativeLayout llSelectClassRooView, @NonNull TextView moneyLabel,
      @NonNull RelativeLayout rlTopRl, @NonNull SwipeMenuLayout smlItemMain,
      @NonNull StudyRoomItemView studyRoomView, @NonNull TextView tvBtnOpe,
      @NonNull TextView tvCancelAttention, @NonNull TextView tvOrderStatus,
      @NonNull LabelTextView tvSelectCourseListClassName,
      @NonNull TextView tvSelectCourseListClassPrice,
      @NonNull TextView tvSelectCourseListClassStage,
      @NonNull TextView tvSelectCourseListClassTime, @NonNull ImageView xesCheckedImgBg,
      @NonNull LinearLayout xesCourseChecked, @NonNull TextView xesStatusText) {
    this.rootView = rootView;
    this.ivSymbolClassInvalid = ivSymbolClassInvalid;
    this.layoutMaincontent = layoutMaincontent;
    this.llSelectClassRooView = llSelectClassRooView;
    this.moneyLabel = moneyLabel;
    this.rlTopRl = rlTopRl;
    this.smlItemMain = smlItemMain;
    this.studyRoomView = studyRoomView;
    this.tvBtnOpe = tvBtnOpe;
    this.tvCancelAttention = tvCancelAttention;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSelectCourseListClassName = tvSelectCourseListClassName;
    this.tvSelectCourseListClassPrice = tvSelectCourseListClassPrice;
    this.tvSelectCourseListClassStage = tvSelectCourseListClassStage;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.xesCheckedImgBg = xesCheckedImgBg;
    this.xesCourseChecked = xesCourseChecked;
    this.xesStatusText = xesStatusText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemSelectCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params generated from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemSelectCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true returns the parent, not the new
    // root. That would make bind search and cast the wrong view. The parent is passed only so that
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.xes_item_select_course_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemSelectCourseListBinding bind(@NonNull View rootView) {
    // On the first missing view the labeled block is left and its id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was just found
      // missing.
      id = R.id.iv_symbol_class_invalid;
      ImageView ivSymbolClassInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolClassInvalid == null) {
        break missingId;
      }

      id = R.id.layout_maincontent;
      RelativeLayout layoutMaincontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaincontent == null) {
        break missingId;
      }

      id = R.id.ll_select_class_roo_view;
      RelativeLayout llSelectClassRooView = ViewBindings.findChildViewById(rootView, id);
      if (llSelectClassRooView == null) {
        break missingId;
      }

      id = R.id.money_label;
      TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLabel == null) {
        break missingId;
      }

      id = R.id.rl_top_rl;
      RelativeLayout rlTopRl = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRl == null) {
        break missingId;
      }

      // No id is assigned before this cast, so a failure here is a ClassCastException, not a
      // missing-id report.
      SwipeMenuLayout smlItemMain = (SwipeMenuLayout) rootView;

      id = R.id.studyRoomView;
      StudyRoomItemView studyRoomView = ViewBindings.findChildViewById(rootView, id);
      if (studyRoomView == null) {
        break missingId;
      }

      id = R.id.tv_btn_ope;
      TextView tvBtnOpe = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpe == null) {
        break missingId;
      }

      id = R.id.tv_cancel_attention;
      TextView tvCancelAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAttention == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_name;
      LabelTextView tvSelectCourseListClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassName == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_price;
      TextView tvSelectCourseListClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_stage;
      TextView tvSelectCourseListClassStage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassStage == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_time;
      TextView tvSelectCourseListClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTime == null) {
        break missingId;
      }

      id = R.id.xes_checked_img_bg;
      ImageView xesCheckedImgBg = ViewBindings.findChildViewById(rootView, id);
      if (xesCheckedImgBg == null) {
        break missingId;
      }

      id = R.id.xes_course_checked;
      LinearLayout xesCourseChecked = ViewBindings.findChildViewById(rootView, id);
      if (xesCourseChecked == null) {
        break missingId;
      }

      id = R.id.xes_status_text;
      TextView xesStatusText = ViewBindings.findChildViewById(rootView, id);
      if (xesStatusText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed both as the root and, already
      // cast, as smlItemMain.
      return new XesItemSelectCourseListBinding((SwipeMenuLayout) rootView, ivSymbolClassInvalid,
          layoutMaincontent, llSelectClassRooView, moneyLabel, rlTopRl, smlItemMain, studyRoomView,
          tvBtnOpe, tvCancelAttention, tvOrderStatus, tvSelectCourseListClassName,
          tvSelectCourseListClassPrice, tvSelectCourseListClassStage, tvSelectCourseListClassTime,
          xesCheckedImgBg, xesCourseChecked, xesStatusText);
    }
    // Only the first miss in lookup order is reported. For example, if tv_order_status is absent,
    // the message ends in the full resource name of the form "package:id/tv_order_status", and
    // tv_select_course_list_class_name and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
