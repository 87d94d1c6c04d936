/*
 * Binds the activity_teacher_info layout, rooted at a NestedScrollView, to typed final fields.
 * Callers obtain an instance from bind, either directly or through the inflate overloads, which
 * inflate the layout, optionally attach it to a parent and then call bind. bind looks up each
 * descendant by id in the order the fields are declared and stops at the first one it cannot find.
 * It then throws a NullPointerException that names that id, so a returned binding has every field
 * set. Unlike the other two bindings here, no public field refers to the root; it is reachable
 * only through getRoot.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityTeacherInfoBinding implements ViewBinding {
  /**
   * Root of the layout, reached only through getRoot, with no public field duplicating it. bind
   * casts it to NestedScrollView, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTeacherInfoVideo;

  @NonNull
  public final FrameLayout flTeacherInfoVideo;

  @NonNull
  public final LinearLayout llCertificationNum;

  @NonNull
  public final LinearLayout llTeachExprience;

  @NonNull
  public final LinearLayout llTeachFeature;

  @NonNull
  public final LinearLayout llTeachIntro;

  @NonNull
  public final LinearLayout llTeachResult;

  /**
   * Found by id among the root's descendants, unlike the detail screen's status layout, which is
   * the root itself.
   */
  @NonNull
  public final MultipleStatusLayout teacherInfoFragmentMultipStatusLayout;

  @NonNull
  public final LinearLayout teacherInfoTeacherSignLl;

  @NonNull
  public final ImageView teacherVideoBtnIv;

  @NonNull
  public final TextView tvCertificationNum;

  @NonNull
  public final TextView tvTeachExprience;

  @NonNull
  public final TextView tvTeachFeature;

  @NonNull
  public final TextView tvTeachIntro;

  @NonNull
  public final TextView tvTeachResult;

  @NonNull
  public final TextView tvTeacherWords;

  @NonNull
  public final TextView tvTeacherWordsSign;

  /**
   * Private, and called only from bind after every argument has been found, so the null checks are
   * not repeated here.
   */
  private ActivityTeacherInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTeacherInfoVideo, @NonNull FrameLayout flTeacherInfoVideo,
      @NonNull LinearLayout llCertificationNum, @NonNull LinearLayout llTeachExprience,
      @NonNull LinearLayout llTeachFeature, @NonNull LinearLayout llTeachIntro,
      @NonNull LinearLayout llTeachResult,
      @NonNull MultipleStatusLayout teacherInfoFragmentMultipStatusLayout,
      @NonNull LinearLayout teacherInfoTeacherSignLl, @NonNull ImageView teacherVideoBtnIv,
      @NonNull TextView tvCertificationNum, @NonNull TextView tvTeachExprience,
      @NonNull TextView tvTeachFeature, @NonNull TextView tvTeachIntro,
      @NonNull TextView tvTeachResult, @NonNull TextView tvTeacherWords,
      @NonNull TextView tvTeacherWordsSign) {
    this.rootView = rootView;
    this.clTeacherInfoVideo = clTeacherInfoVideo;
    this.flTeacherInfoVideo = flTeacherInfoVideo;
    this.llCertificationNum = llCertificationNum;
    this.llTeachExprience = llTeachExprience;
    this.llTeachFeature = llTeachFeature;
    this.llTeachIntro = llTeachIntro;
    this.llTeachResult = llTeachResult;
    this.teacherInfoFragmentMultipStatusLayout = teacherInfoFragmentMultipStatusLayout;
    this.teacherInfoTeacherSignLl = teacherInfoTeacherSignLl;
    this.teacherVideoBtnIv = teacherVideoBtnIv;
    this.tvCertificationNum = tvCertificationNum;
    this.tvTeachExprience = tvTeachExprience;
    this.tvTeachFeature = tvTeachFeature;
    this.tvTeachIntro = tvTeachIntro;
    this.tvTeachResult = tvTeachResult;
    this.tvTeacherWords = tvTeacherWords;
    this.tvTeacherWordsSign = tvTeacherWordsSign;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place getRoot in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. bind
    // therefore always receives the NestedScrollView root.
    View root = inflater.inflate(R.layout.activity_teacher_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups follow field order, so the reported id is the earliest missing one. For example, a
    // layout lacking both ll_teach_intro and tv_teacher_words fails naming ll_teach_intro.
    missingId: {
      id = R.id.cl_teacher_info_video;
      // findChildViewById searches below the root only. The variable's type fixes the cast, so an
      // id on a view of a different class throws ClassCastException rather than being reported as
      // missing.
      ConstraintLayout clTeacherInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (clTeacherInfoVideo == null) {
        break missingId;
      }

      id = R.id.fl_teacher_info_video;
      FrameLayout flTeacherInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (flTeacherInfoVideo == null) {
        break missingId;
      }

      id = R.id.ll_certification_num;
      LinearLayout llCertificationNum = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationNum == null) {
        break missingId;
      }

      id = R.id.ll_teach_exprience;
      LinearLayout llTeachExprience = ViewBindings.findChildViewById(rootView, id);
      if (llTeachExprience == null) {
        break missingId;
      }

      id = R.id.ll_teach_feature;
      LinearLayout llTeachFeature = ViewBindings.findChildViewById(rootView, id);
      if (llTeachFeature == null) {
        break missingId;
      }

      id = R.id.ll_teach_intro;
      LinearLayout llTeachIntro = ViewBindings.findChildViewById(rootView, id);
      if (llTeachIntro == null) {
        break missingId;
      }

      id = R.id.ll_teach_result;
      LinearLayout llTeachResult = ViewBindings.findChildViewById(rootView, id);
      if (llTeachResult == null) {
        break missingId;
      }

      // This MultipleStatusLayout sits below the root rather than being the root, so it is looked
      // up like any other view instead of cast from rootView.
      id = R.id.teacher_info_fragment_multipStatusLayout;
      MultipleStatusLayout teacherInfoFragmentMultipStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoFragmentMultipStatusLayout == null) {
        break missingId;
      }

      id = R.id.teacher_info_teacher_sign_ll;
      LinearLayout teacherInfoTeacherSignLl = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoTeacherSignLl == null) {
        break missingId;
      }

      id = R.id.teacher_video_btn_iv;
      ImageView teacherVideoBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (teacherVideoBtnIv == null) {
        break missingId;
      }

      id = R.id.tv_certification_num;
      TextView tvCertificationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationNum == null) {
        break missingId;
      }

      id = R.id.tv_teach_exprience;
      TextView tvTeachExprience = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachExprience == null) {
        break missingId;
      }

      id = R.id.tv_teach_feature;
      TextView tvTeachFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachFeature == null) {
        break missingId;
      }

      id = R.id.tv_teach_intro;
      TextView tvTeachIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachIntro == null) {
        break missingId;
      }

      id = R.id.tv_teach_result;
      TextView tvTeachResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachResult == null) {
        break missingId;
      }

      id = R.id.tv_teacher_words;
      TextView tvTeacherWords = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherWords == null) {
        break missingId;
      }

      id = R.id.tv_teacher_words_sign;
      TextView tvTeacherWordsSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherWordsSign == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView, which the earlier lookups do not check.
      return new ActivityTeacherInfoBinding((NestedScrollView) rootView, clTeacherInfoVideo,
          flTeacherInfoVideo, llCertificationNum, llTeachExprience, llTeachFeature, llTeachIntro,
          llTeachResult, teacherInfoFragmentMultipStatusLayout, teacherInfoTeacherSignLl,
          teacherVideoBtnIv, tvCertificationNum, tvTeachExprience, tvTeachFeature, tvTeachIntro,
          tvTeachResult, tvTeacherWords, tvTeacherWordsSign);
    }
    // Resolves the failing numeric id to its resource name for the message. An id without a name
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
