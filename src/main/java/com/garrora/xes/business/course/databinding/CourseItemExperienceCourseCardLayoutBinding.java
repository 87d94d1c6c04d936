/*
 * Binds the course_item_experience_course_card_layout layout by inflating its content into a
 * caller-supplied parent and then treating that parent itself as the binding's root. inflate adds
 * the content to parent and binds parent, so getRoot returns whatever container the caller gave.
 * bind resolves nineteen child views, among them a constraint Group, two RecyclerViews, a StarBar
 * and a LabelTextView, and fails with the first missing id. There is no inflate that creates a
 * detached view, so a parent must always be supplied or an existing view passed to bind.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.business.course.R;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

/**
 * A view binding class for the layout file {@code course_item_experience_course_card_layout.xml}.
 *
 */
public final class CourseItemExperienceCourseCardLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because it holds the parent passed to inflate
   * or the view passed to bind, and bind never casts it.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, whose visibility changes apply to every view it references.
   */
  @NonNull
  public final Group couponGroup;

  @NonNull
  public final LinearLayout llLaber;

  @NonNull
  public final StarBar rbSchoolExcellent;

  @NonNull
  public final RecyclerView rvCourseTeacherLabel;

  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvApplyState;

  @NonNull
  public final TextView tvClassDes;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvDiscountTypeDes;

  @NonNull
  public final TextView tvNeedEstimate;

  @NonNull
  public final TextView tvNumCourseTime;

  @NonNull
  public final TextView tvSchoolExcellentLabel;

  @NonNull
  public final LabelTextView tvTitle;

  @NonNull
  public final View vPriceLine;

  /**
   * Private, so bind is the only way to create an instance. The argument order matches both the
   * field order and the lookup order in bind.
   */
  private CourseItemExperienceCourseCardLayoutBinding(@NonNull View rootView,
      @NonNull Group couponGroup, @NonNull LinearLayout llLaber, @NonNull StarBar rbSchoolExcellent,
      @NonNull RecyclerView rvCourseTeacherLabel, @NonNull RecyclerView rvTeacherList,
      @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull TextView tvApplyState,
      @NonNull TextView tvClassDes, @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTag,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTime,
      @NonNull TextView tvDiscountTypeDes, @NonNull TextView tvNeedEstimate,
      @NonNull TextView tvNumCourseTime, @NonNull TextView tvSchoolExcellentLabel,
      @NonNull LabelTextView tvTitle, @NonNull View vPriceLine) {
    this.rootView = rootView;
    this.couponGroup = couponGroup;
    this.llLaber = llLaber;
    this.rbSchoolExcellent = rbSchoolExcellent;
    this.rvCourseTeacherLabel = rvCourseTeacherLabel;
    this.rvTeacherList = rvTeacherList;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvApplyState = tvApplyState;
    this.tvClassDes = tvClassDes;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTag = tvCouponTag;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTime = tvCourseTime;
    this.tvDiscountTypeDes = tvDiscountTypeDes;
    this.tvNeedEstimate = tvNeedEstimate;
    this.tvNumCourseTime = tvNumCourseTime;
    this.tvSchoolExcellentLabel = tvSchoolExcellentLabel;
    this.tvTitle = tvTitle;
    this.vPriceLine = vPriceLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code rootView} for the binding class, adds it to {@code parent} and binds to the
   * resulting view hierarchy.
   */
  @NonNull
  public static CourseItemExperienceCourseCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message parent, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent because
    // parent is non-null. Its return value is ignored since bind works on parent directly.
    inflater.inflate(R.layout.course_item_experience_course_card_layout, parent);
    // Binding parent rather than a separate root means the lookups in bind search within parent,
    // among the card's views and any other children parent already has.
    return bind(parent);
  }

  /**
   * Binds each child view defined in the provided {@code rootView} to the returned binding.
   */
  @NonNull
  public static CourseItemExperienceCourseCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in field order, and the first null jumps past the return. For example,
    // with every view present except rvTeacherList, id ends as R.id.rvTeacherList and the
    // remaining fourteen lookups never run.
    missingId: {
      id = R.id.couponGroup;
      Group couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      id = R.id.llLaber;
      LinearLayout llLaber = ViewBindings.findChildViewById(rootView, id);
      if (llLaber == null) {
        break missingId;
      }

      id = R.id.rbSchoolExcellent;
      StarBar rbSchoolExcellent = ViewBindings.findChildViewById(rootView, id);
      if (rbSchoolExcellent == null) {
        break missingId;
      }

      id = R.id.rvCourseTeacherLabel;
      RecyclerView rvCourseTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseTeacherLabel == null) {
        break missingId;
      }

      id = R.id.rvTeacherList;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      // The resource ids space_left and space_right use underscores, while their fields are
      // spaceLeft and spaceRight.
      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tvApplyState;
      TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyState == null) {
        break missingId;
      }

      id = R.id.tvClassDes;
      TextView tvClassDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDes == null) {
        break missingId;
      }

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

      id = R.id.tvCoursePrice;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvDiscountTypeDes;
      TextView tvDiscountTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTypeDes == null) {
        break missingId;
      }

      id = R.id.tvNeedEstimate;
      TextView tvNeedEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedEstimate == null) {
        break missingId;
      }

      id = R.id.tvNumCourseTime;
      TextView tvNumCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCourseTime == null) {
        break missingId;
      }

      id = R.id.tvSchoolExcellentLabel;
      TextView tvSchoolExcellentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolExcellentLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vPriceLine is looked up as plain View, so any view type with this id satisfies it.
      id = R.id.vPriceLine;
      View vPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (vPriceLine == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns exactly the view that was bound,
      // which is the parent when called from inflate.
      return new CourseItemExperienceCourseCardLayoutBinding(rootView, couponGroup, llLaber,
          rbSchoolExcellent, rvCourseTeacherLabel, rvTeacherList, spaceLeft, spaceRight, tvApplyState,
          tvClassDes, tvCouponPrice, tvCouponTag, tvCoursePrice, tvCourseTime, tvDiscountTypeDes,
          tvNeedEstimate, tvNumCourseTime, tvSchoolExcellentLabel, tvTitle, vPriceLine);
    }
    // Runs only after a failed lookup; the resource name of the leftover id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
