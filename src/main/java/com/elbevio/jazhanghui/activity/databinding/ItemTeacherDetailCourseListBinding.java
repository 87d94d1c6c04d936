/*
 * Binds item_teacher_detail_course_list, a ConstraintLayout row, to twenty-one public final
 * fields. These hold TextViews, ImageViews, a LabelTextView, a LinearLayout, a RelativeLayout, a
 * nested RecyclerView, a Barrier and two Guidelines. inflate creates the tree and hands its root
 * to bind, which resolves twenty children by id in a fixed order and uses the root itself for the
 * last field. The constructor only stores what bind passes, so every field is non-null once an
 * instance exists. Any absent child stops binding with a NullPointerException naming the first id
 * that failed.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class ItemTeacherDetailCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, but it is looked up like any child view. The layout must
   * contain barrier_line, or bind throws.
   */
  @NonNull
  public final Barrier barrierLine;

  /**
   * Declared as LinearLayout, so bind requires the view with id couponGroup to be of that class.
   */
  @NonNull
  public final LinearLayout couponGroup;

  @NonNull
  public final ImageView itemTeacherDetailCourseAdrIv;

  @NonNull
  public final TextView itemTeacherDetailCourseAdrTv;

  @NonNull
  public final ImageView itemTeacherDetailCourseCalsscapIv;

  @NonNull
  public final TextView itemTeacherDetailCourseClassCap;

  /**
   * LabelTextView comes from the business widget package. bind assigns the lookup result to this
   * type, so a view of another class under item_teacher_detail_course_lableview fails with
   * ClassCastException.
   */
  @NonNull
  public final LabelTextView itemTeacherDetailCourseLableview;

  @NonNull
  public final TextView itemTeacherDetailCourseOldPrice;

  @NonNull
  public final TextView itemTeacherDetailCoursePriceLable;

  /**
   * Declared as RelativeLayout, so the view with id item_teacher_detail_course_price_ll must be
   * that class or a subclass. A LinearLayout there would fail the assignment in bind.
   */
  @NonNull
  public final RelativeLayout itemTeacherDetailCoursePriceLl;

  @NonNull
  public final TextView itemTeacherDetailCoursePriceStage;

  @NonNull
  public final TextView itemTeacherDetailCourseRealprice;

  /**
   * This is a nested list inside the row. This class sets neither an adapter nor a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView itemTeacherDetailCourseRecyclerview;

  /**
   * Same object as the value returned by getRoot(); it is obtained by casting rootView rather than
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemTeacherDetailCourseRootCl;

  @NonNull
  public final TextView itemTeacherDetailCourseStatusTv;

  @NonNull
  public final ImageView itemTeacherDetailCourseTimeIv;

  @NonNull
  public final TextView itemTeacherDetailCourseTimeTv;

  /**
   * Both Guidelines are fetched by id like ordinary children, so removing either from the layout
   * breaks bind even if nothing else uses it.
   */
  @NonNull
  public final Guideline teacherCourseEndGuideline;

  @NonNull
  public final Guideline teacherCourseStartGuideline;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTag;

  /**
   * Parameter order here must match the argument order at the return in bind. Neighbouring
   * parameters of the same type, such as the many TextViews, would swap silently if reordered on
   * one side only.
   */
  private ItemTeacherDetailCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLine, @NonNull LinearLayout couponGroup,
      @NonNull ImageView itemTeacherDetailCourseAdrIv,
      @NonNull TextView itemTeacherDetailCourseAdrTv,
      @NonNull ImageView itemTeacherDetailCourseCalsscapIv,
      @NonNull TextView itemTeacherDetailCourseClassCap,
      @NonNull LabelTextView itemTeacherDetailCourseLableview,
      @NonNull TextView itemTeacherDetailCourseOldPrice,
      @NonNull TextView itemTeacherDetailCoursePriceLable,
      @NonNull RelativeLayout itemTeacherDetailCoursePriceLl,
      @NonNull TextView itemTeacherDetailCoursePriceStage,
      @NonNull TextView itemTeacherDetailCourseRealprice,
      @NonNull RecyclerView itemTeacherDetailCourseRecyclerview,
      @NonNull ConstraintLayout itemTeacherDetailCourseRootCl,
      @NonNull TextView itemTeacherDetailCourseStatusTv,
      @NonNull ImageView itemTeacherDetailCourseTimeIv,
      @NonNull TextView itemTeacherDetailCourseTimeTv,
      @NonNull Guideline teacherCourseEndGuideline, @NonNull Guideline teacherCourseStartGuideline,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTag) {
    this.rootView = rootView;
    this.barrierLine = barrierLine;
    this.couponGroup = couponGroup;
    this.itemTeacherDetailCourseAdrIv = itemTeacherDetailCourseAdrIv;
    this.itemTeacherDetailCourseAdrTv = itemTeacherDetailCourseAdrTv;
    this.itemTeacherDetailCourseCalsscapIv = itemTeacherDetailCourseCalsscapIv;
    this.itemTeacherDetailCourseClassCap = itemTeacherDetailCourseClassCap;
    this.itemTeacherDetailCourseLableview = itemTeacherDetailCourseLableview;
    this.itemTeacherDetailCourseOldPrice = itemTeacherDetailCourseOldPrice;
    this.itemTeacherDetailCoursePriceLable = itemTeacherDetailCoursePriceLable;
    this.itemTeacherDetailCoursePriceLl = itemTeacherDetailCoursePriceLl;
    this.itemTeacherDetailCoursePriceStage = itemTeacherDetailCoursePriceStage;
    this.itemTeacherDetailCourseRealprice = itemTeacherDetailCourseRealprice;
    this.itemTeacherDetailCourseRecyclerview = itemTeacherDetailCourseRecyclerview;
    this.itemTeacherDetailCourseRootCl = itemTeacherDetailCourseRootCl;
    this.itemTeacherDetailCourseStatusTv = itemTeacherDetailCourseStatusTv;
    this.itemTeacherDetailCourseTimeIv = itemTeacherDetailCourseTimeIv;
    this.itemTeacherDetailCourseTimeTv = itemTeacherDetailCourseTimeTv;
    this.teacherCourseEndGuideline = teacherCourseEndGuideline;
    this.teacherCourseStartGuideline = teacherCourseStartGuideline;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTag = tvCouponTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherDetailCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherDetailCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. parent only supplies
    // layout params, and addView below performs any attachment.
    View root = inflater.inflate(R.layout.item_teacher_detail_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherDetailCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the block with id
    // naming that child. For example, if both item_teacher_detail_course_old_price and tvCouponTag
    // are absent, the old price id is reported, because it is checked eighth and tvCouponTag last.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      // That is why the root is handled by a cast further down.
      id = R.id.barrier_line;
      Barrier barrierLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.couponGroup;
      LinearLayout couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_adr_iv;
      ImageView itemTeacherDetailCourseAdrIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseAdrIv == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_adr_tv;
      TextView itemTeacherDetailCourseAdrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseAdrTv == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_calsscap_iv;
      ImageView itemTeacherDetailCourseCalsscapIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseCalsscapIv == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_classCap;
      TextView itemTeacherDetailCourseClassCap = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseClassCap == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_lableview;
      LabelTextView itemTeacherDetailCourseLableview = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseLableview == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_old_price;
      TextView itemTeacherDetailCourseOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseOldPrice == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_price_lable;
      TextView itemTeacherDetailCoursePriceLable = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCoursePriceLable == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_price_ll;
      RelativeLayout itemTeacherDetailCoursePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCoursePriceLl == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_price_stage;
      TextView itemTeacherDetailCoursePriceStage = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCoursePriceStage == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_realprice;
      TextView itemTeacherDetailCourseRealprice = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseRealprice == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_recyclerview;
      RecyclerView itemTeacherDetailCourseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseRecyclerview == null) {
        break missingId;
      }

      // This step sits between lookups but depends on none of them. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, before the remaining
      // children are checked.
      ConstraintLayout itemTeacherDetailCourseRootCl = (ConstraintLayout) rootView;

      id = R.id.item_teacher_detail_course_status_tv;
      TextView itemTeacherDetailCourseStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseStatusTv == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_time_iv;
      ImageView itemTeacherDetailCourseTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseTimeIv == null) {
        break missingId;
      }

      id = R.id.item_teacher_detail_course_time_tv;
      TextView itemTeacherDetailCourseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacherDetailCourseTimeTv == null) {
        break missingId;
      }

      id = R.id.teacherCourseEndGuideline;
      Guideline teacherCourseEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (teacherCourseEndGuideline == null) {
        break missingId;
      }

      id = R.id.teacherCourseStartGuideline;
      Guideline teacherCourseStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (teacherCourseStartGuideline == null) {
        break missingId;
      }

      // The coupon TextViews come after the root cast, so their absence is reported only when
      // every earlier lookup and the cast succeeded.
      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponTag;
      TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // The root is passed twice, once as rootView and once as itemTeacherDetailCourseRootCl.
      return new ItemTeacherDetailCourseListBinding((ConstraintLayout) rootView, barrierLine,
          couponGroup, itemTeacherDetailCourseAdrIv, itemTeacherDetailCourseAdrTv,
          itemTeacherDetailCourseCalsscapIv, itemTeacherDetailCourseClassCap,
          itemTeacherDetailCourseLableview, itemTeacherDetailCourseOldPrice,
          itemTeacherDetailCoursePriceLable, itemTeacherDetailCoursePriceLl,
          itemTeacherDetailCoursePriceStage, itemTeacherDetailCourseRealprice,
          itemTeacherDetailCourseRecyclerview, itemTeacherDetailCourseRootCl,
          itemTeacherDetailCourseStatusTv, itemTeacherDetailCourseTimeIv,
          itemTeacherDetailCourseTimeTv, teacherCourseEndGuideline, teacherCourseStartGuideline,
          tvCouponPrice, tvCouponTag);
    }
    // getResourceName expands the id into package, type and entry so the message identifies the
    // absent view. This code runs only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
