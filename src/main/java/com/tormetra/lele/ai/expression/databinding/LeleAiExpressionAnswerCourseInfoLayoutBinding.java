/*
 * Gives typed access to the answer course info layout: a ConstraintLayout root holding eleven
 * required children of ConstraintLayout, TextView, ImageView, InteractLottieAnimationView and
 * CourseRewordPopView types. Every inflate path inflates the layout resource and calls bind. bind
 * looks up the eleven ids one after another, stops at the first that is absent, and throws a
 * NullPointerException carrying that id's resource name. Only a complete set of lookups reaches
 * the private constructor, so a returned binding never holds a null field.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.courseinfo.view.CourseRewordPopView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleAiExpressionAnswerCourseInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseBtnCl;

  @NonNull
  public final InteractLottieAnimationView courseHandAnima;

  /**
   * bind assigns findViewById's result straight to this type, so a view with this id whose class
   * is not CourseRewordPopView throws ClassCastException during bind.
   */
  @NonNull
  public final CourseRewordPopView courseRewordView;

  @NonNull
  public final TextView courseTitleContentTv;

  @NonNull
  public final TextView courseTitleSubNumberTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final ImageView ivDkL;

  @NonNull
  public final ImageView ivDkR;

  @NonNull
  public final ConstraintLayout leleLogoSlogan;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final TextView submitTv;

  /**
   * Private and reached only from bind, so each argument here has already passed its null check.
   */
  private LeleAiExpressionAnswerCourseInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseBtnCl,
      @NonNull InteractLottieAnimationView courseHandAnima,
      @NonNull CourseRewordPopView courseRewordView, @NonNull TextView courseTitleContentTv,
      @NonNull TextView courseTitleSubNumberTv, @NonNull TextView courseTitleTv,
      @NonNull ImageView ivDkL, @NonNull ImageView ivDkR,
      @NonNull ConstraintLayout leleLogoSlogan, @NonNull TextView recordTv,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.courseBtnCl = courseBtnCl;
    this.courseHandAnima = courseHandAnima;
    this.courseRewordView = courseRewordView;
    this.courseTitleContentTv = courseTitleContentTv;
    this.courseTitleSubNumberTv = courseTitleSubNumberTv;
    this.courseTitleTv = courseTitleTv;
    this.ivDkL = ivDkL;
    this.ivDkR = ivDkR;
    this.leleLogoSlogan = leleLogoSlogan;
    this.recordTv = recordTv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place the returned root
   * itself.
   */
  @NonNull
  public static LeleAiExpressionAnswerCourseInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionAnswerCourseInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and attachToParent
    // true with a null parent throws in addView below.
    View root = inflater.inflate(R.layout.lele_ai_expression_answer_course_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionAnswerCourseInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the eleven ids is looked up at most once, in declaration order, and a later lookup
    // runs only if every earlier one found its view.
    missingId: {
      id = R.id.course_btn_cl;
      ConstraintLayout courseBtnCl = rootView.findViewById(id);
      if (courseBtnCl == null) {
        break missingId;
      }

      id = R.id.course_hand_anima;
      InteractLottieAnimationView courseHandAnima = rootView.findViewById(id);
      if (courseHandAnima == null) {
        break missingId;
      }

      id = R.id.course_reword_view;
      CourseRewordPopView courseRewordView = rootView.findViewById(id);
      if (courseRewordView == null) {
        break missingId;
      }

      id = R.id.course_title_content_tv;
      TextView courseTitleContentTv = rootView.findViewById(id);
      if (courseTitleContentTv == null) {
        break missingId;
      }

      id = R.id.course_title_sub_number_tv;
      TextView courseTitleSubNumberTv = rootView.findViewById(id);
      if (courseTitleSubNumberTv == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = rootView.findViewById(id);
      if (courseTitleTv == null) {
        break missingId;
      }

      // Because checks stop at the first null, a layout missing both iv_dk_l and submit_tv reports
      // only iv_dk_l; the second gap shows up after the first is fixed.
      id = R.id.iv_dk_l;
      ImageView ivDkL = rootView.findViewById(id);
      if (ivDkL == null) {
        break missingId;
      }

      id = R.id.iv_dk_r;
      ImageView ivDkR = rootView.findViewById(id);
      if (ivDkR == null) {
        break missingId;
      }

      id = R.id.lele_logo_slogan;
      ConstraintLayout leleLogoSlogan = rootView.findViewById(id);
      if (leleLogoSlogan == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      // Last lookup, so this id is reported only when all ten earlier views are present.
      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, which
      // happens only after all eleven lookups have succeeded.
      return new LeleAiExpressionAnswerCourseInfoLayoutBinding((ConstraintLayout) rootView,
          courseBtnCl, courseHandAnima, courseRewordView, courseTitleContentTv,
          courseTitleSubNumberTv, courseTitleTv, ivDkL, ivDkR, leleLogoSlogan, recordTv, submitTv);
    }
    // The name has the package:type/entry form, for example one ending in id/course_reword_view
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
