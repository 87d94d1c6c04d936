/*
 * Binds the include_class_appraise_old layout, a RelativeLayout root with fifteen child views, to
 * typed final fields. Most children form two parallel groups, one with the
 * student_comment_class_mark prefix and one with the student_comment_teacher_mark prefix. Each
 * group has a RatingBar, a TextView, a FlowLayout, a LinearLayout and a title TextView. Instances
 * come only from the two inflate methods or from bind. The inflate methods inflate without
 * attaching, add the root to the parent only when asked, and always finish in bind. bind fetches
 * all fifteen views by id and throws NullPointerException for the first absent one, so a built
 * binding never holds a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.message.utils.RatingBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public final class IncludeClassAppraiseOldBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type; getRoot returns this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appraiseMarkTitleTv;

  /**
   * View.findViewById also tests the root itself, so if the root carries ll_root_layout, this
   * field is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout llRootLayout;

  @NonNull
  public final TextView studentCommentClassMarkMean;

  @NonNull
  public final RatingBar studentCommentClassMarkRatingbar;

  /**
   * Holds the class group's tags; the binding keeps a reference to this FlowLayout but adds no
   * children to it.
   */
  @NonNull
  public final FlowLayout studentCommentClassMarkTagFlowlayout;

  /**
   * The class group and teacher group fields match name for name, except that the teacher group's
   * text field is named StarMean rather than Mean.
   */
  @NonNull
  public final LinearLayout studentCommentClassMarkTagLayout;

  @NonNull
  public final TextView studentCommentClassMarkTitleTv;

  @NonNull
  public final RatingBar studentCommentTeacherMarkRatingbar;

  @NonNull
  public final TextView studentCommentTeacherMarkStarMean;

  @NonNull
  public final FlowLayout studentCommentTeacherMarkTagFlowlayout;

  @NonNull
  public final LinearLayout studentCommentTeacherMarkTagLayout;

  @NonNull
  public final TextView studentCommentTeacherMarkTitleTv;

  @NonNull
  public final RelativeLayout xesStudentCommentPtLayout;

  @NonNull
  public final TextView xesStudentCommentTvPangting;

  @NonNull
  public final TextView xesStudentCommentTvWeiPangting;

  /**
   * Private, and called only from bind after every argument has passed its null check. It stores
   * references only and changes no view state, so the caller must fill in ratings, texts and tags.
   */
  private IncludeClassAppraiseOldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appraiseMarkTitleTv, @NonNull RelativeLayout llRootLayout,
      @NonNull TextView studentCommentClassMarkMean,
      @NonNull RatingBar studentCommentClassMarkRatingbar,
      @NonNull FlowLayout studentCommentClassMarkTagFlowlayout,
      @NonNull LinearLayout studentCommentClassMarkTagLayout,
      @NonNull TextView studentCommentClassMarkTitleTv,
      @NonNull RatingBar studentCommentTeacherMarkRatingbar,
      @NonNull TextView studentCommentTeacherMarkStarMean,
      @NonNull FlowLayout studentCommentTeacherMarkTagFlowlayout,
      @NonNull LinearLayout studentCommentTeacherMarkTagLayout,
      @NonNull TextView studentCommentTeacherMarkTitleTv,
      @NonNull RelativeLayout xesStudentCommentPtLayout,
      @NonNull TextView xesStudentCommentTvPangting,
      @NonNull TextView xesStudentCommentTvWeiPangting) {
    this.rootView = rootView;
    this.appraiseMarkTitleTv = appraiseMarkTitleTv;
    this.llRootLayout = llRootLayout;
    this.studentCommentClassMarkMean = studentCommentClassMarkMean;
    this.studentCommentClassMarkRatingbar = studentCommentClassMarkRatingbar;
    this.studentCommentClassMarkTagFlowlayout = studentCommentClassMarkTagFlowlayout;
    this.studentCommentClassMarkTagLayout = studentCommentClassMarkTagLayout;
    this.studentCommentClassMarkTitleTv = studentCommentClassMarkTitleTv;
    this.studentCommentTeacherMarkRatingbar = studentCommentTeacherMarkRatingbar;
    this.studentCommentTeacherMarkStarMean = studentCommentTeacherMarkStarMean;
    this.studentCommentTeacherMarkTagFlowlayout = studentCommentTeacherMarkTagFlowlayout;
    this.studentCommentTeacherMarkTagLayout = studentCommentTeacherMarkTagLayout;
    this.studentCommentTeacherMarkTitleTv = studentCommentTeacherMarkTitleTv;
    this.xesStudentCommentPtLayout = xesStudentCommentPtLayout;
    this.xesStudentCommentTvPangting = xesStudentCommentTvPangting;
    this.xesStudentCommentTvWeiPangting = xesStudentCommentTvWeiPangting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClassAppraiseOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClassAppraiseOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout root itself; with
    // attachToParent true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_class_appraise_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClassAppraiseOldBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups follow alphabetical field order, not layout order, and only the first missing view
    // is reported. If both student_comment_class_mark_mean and xes_student_comment_tv_pangting are
    // absent, the message names studentCommentClassMarkMean.
    missingId: {
      missingId = "appraiseMarkTitleTv";
      TextView appraiseMarkTitleTv = rootView.findViewById(R.id.appraise_mark_title_tv);
      if (appraiseMarkTitleTv == null) {
        break missingId;
      }

      missingId = "llRootLayout";
      RelativeLayout llRootLayout = rootView.findViewById(R.id.ll_root_layout);
      if (llRootLayout == null) {
        break missingId;
      }

      missingId = "studentCommentClassMarkMean";
      TextView studentCommentClassMarkMean = rootView.findViewById(R.id.student_comment_class_mark_mean);
      if (studentCommentClassMarkMean == null) {
        break missingId;
      }

      missingId = "studentCommentClassMarkRatingbar";
      // This RatingBar is com.garrora.xes.app.message.utils.RatingBar, not android.widget.RatingBar.
      // Both rating ids must use that class in the layout, or these assignments throw
      // ClassCastException.
      RatingBar studentCommentClassMarkRatingbar = rootView.findViewById(R.id.student_comment_class_mark_ratingbar);
      if (studentCommentClassMarkRatingbar == null) {
        break missingId;
      }

      missingId = "studentCommentClassMarkTagFlowlayout";
      // A view under this id that is not the app's FlowLayout fails the typed assignment with
      // ClassCastException before the null check runs; the same holds for the teacher group's
      // FlowLayout.
      FlowLayout studentCommentClassMarkTagFlowlayout = rootView.findViewById(R.id.student_comment_class_mark_tag_flowlayout);
      if (studentCommentClassMarkTagFlowlayout == null) {
        break missingId;
      }

      missingId = "studentCommentClassMarkTagLayout";
      LinearLayout studentCommentClassMarkTagLayout = rootView.findViewById(R.id.student_comment_class_mark_tag_layout);
      if (studentCommentClassMarkTagLayout == null) {
        break missingId;
      }

      missingId = "studentCommentClassMarkTitleTv";
      TextView studentCommentClassMarkTitleTv = rootView.findViewById(R.id.student_comment_class_mark_title_tv);
      if (studentCommentClassMarkTitleTv == null) {
        break missingId;
      }

      missingId = "studentCommentTeacherMarkRatingbar";
      RatingBar studentCommentTeacherMarkRatingbar = rootView.findViewById(R.id.student_comment_teacher_mark_ratingbar);
      if (studentCommentTeacherMarkRatingbar == null) {
        break missingId;
      }

      missingId = "studentCommentTeacherMarkStarMean";
      TextView studentCommentTeacherMarkStarMean = rootView.findViewById(R.id.student_comment_teacher_mark_star_mean);
      if (studentCommentTeacherMarkStarMean == null) {
        break missingId;
      }

      missingId = "studentCommentTeacherMarkTagFlowlayout";
      FlowLayout studentCommentTeacherMarkTagFlowlayout = rootView.findViewById(R.id.student_comment_teacher_mark_tag_flowlayout);
      if (studentCommentTeacherMarkTagFlowlayout == null) {
        break missingId;
      }

      missingId = "studentCommentTeacherMarkTagLayout";
      LinearLayout studentCommentTeacherMarkTagLayout = rootView.findViewById(R.id.student_comment_teacher_mark_tag_layout);
      if (studentCommentTeacherMarkTagLayout == null) {
        break missingId;
      }

      missingId = "studentCommentTeacherMarkTitleTv";
      TextView studentCommentTeacherMarkTitleTv = rootView.findViewById(R.id.student_comment_teacher_mark_title_tv);
      if (studentCommentTeacherMarkTitleTv == null) {
        break missingId;
      }

      missingId = "xesStudentCommentPtLayout";
      RelativeLayout xesStudentCommentPtLayout = rootView.findViewById(R.id.xes_student_comment_pt_layout);
      if (xesStudentCommentPtLayout == null) {
        break missingId;
      }

      missingId = "xesStudentCommentTvPangting";
      TextView xesStudentCommentTvPangting = rootView.findViewById(R.id.xes_student_comment_tv_pangting);
      if (xesStudentCommentTvPangting == null) {
        break missingId;
      }

      missingId = "xesStudentCommentTvWeiPangting";
      TextView xesStudentCommentTvWeiPangting = rootView.findViewById(R.id.xes_student_comment_tv_wei_pangting);
      if (xesStudentCommentTvWeiPangting == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The unchecked cast makes a root that is not
      // a RelativeLayout throw ClassCastException here, after every lookup has run.
      return new IncludeClassAppraiseOldBinding((RelativeLayout) rootView, appraiseMarkTitleTv,
          llRootLayout, studentCommentClassMarkMean, studentCommentClassMarkRatingbar,
          studentCommentClassMarkTagFlowlayout, studentCommentClassMarkTagLayout,
          studentCommentClassMarkTitleTv, studentCommentTeacherMarkRatingbar,
          studentCommentTeacherMarkStarMean, studentCommentTeacherMarkTagFlowlayout,
          studentCommentTeacherMarkTagLayout, studentCommentTeacherMarkTitleTv,
          xesStudentCommentPtLayout, xesStudentCommentTvPangting, xesStudentCommentTvWeiPangting);
    }
    // The text names the Java field. xes_student_comment_tv_wei_pangting is checked last, so it is
    // reported, as xesStudentCommentTvWeiPangting, only when all fourteen other views are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
