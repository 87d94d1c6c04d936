/*
 * Holds typed references to the views of the answer feedback pad layout, looked up once when the
 * binding is built. inflate builds R.layout.lele_business_answer_feedback_pad and passes the root
 * to bind. bind resolves the eight child views by id and throws a NullPointerException that names
 * the first id it cannot find. Callers attach or show the layout through getRoot and use the
 * public fields for the images, animations and point text.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleBusinessAnswerFeedbackPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView encourageLayerCourseArea;

  @NonNull
  public final ImageView imgDk;

  @NonNull
  public final ImageView imgEncourageBg;

  @NonNull
  public final TALLottieAnimationView lottieDk;

  @NonNull
  public final View lottieEmptyView;

  @NonNull
  public final TALLottieAnimationView talEngeryLottieAnimationView;

  @NonNull
  public final Space tvAnswerSpace;

  @NonNull
  public final IncentiveGradientTextView tvPointNum;

  private LeleBusinessAnswerFeedbackPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursewareAreaView encourageLayerCourseArea, @NonNull ImageView imgDk,
      @NonNull ImageView imgEncourageBg, @NonNull TALLottieAnimationView lottieDk,
      @NonNull View lottieEmptyView,
      @NonNull TALLottieAnimationView talEngeryLottieAnimationView, @NonNull Space tvAnswerSpace,
      @NonNull IncentiveGradientTextView tvPointNum) {
    this.rootView = rootView;
    this.encourageLayerCourseArea = encourageLayerCourseArea;
    this.imgDk = imgDk;
    this.imgEncourageBg = imgEncourageBg;
    this.lottieDk = lottieDk;
    this.lottieEmptyView = lottieEmptyView;
    this.talEngeryLottieAnimationView = talEngeryLottieAnimationView;
    this.tvAnswerSpace = tvAnswerSpace;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleBusinessAnswerFeedbackPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleBusinessAnswerFeedbackPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; addView attaches it
    // afterwards, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_business_answer_feedback_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleBusinessAnswerFeedbackPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a break leaves the labelled block it still holds the
    // id that was not found.
    missingId: {
      id = R.id.encourage_layer_course_area;
      CoursewareAreaView encourageLayerCourseArea = rootView.findViewById(id);
      if (encourageLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.img_dk;
      ImageView imgDk = rootView.findViewById(id);
      if (imgDk == null) {
        break missingId;
      }

      id = R.id.img_encourage_bg;
      ImageView imgEncourageBg = rootView.findViewById(id);
      if (imgEncourageBg == null) {
        break missingId;
      }

      id = R.id.lottie_dk;
      TALLottieAnimationView lottieDk = rootView.findViewById(id);
      if (lottieDk == null) {
        break missingId;
      }

      id = R.id.lottie_empty_view;
      View lottieEmptyView = rootView.findViewById(id);
      if (lottieEmptyView == null) {
        break missingId;
      }

      id = R.id.tal_engery_lottie_animation_view;
      TALLottieAnimationView talEngeryLottieAnimationView = rootView.findViewById(id);
      if (talEngeryLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_answer_space;
      Space tvAnswerSpace = rootView.findViewById(id);
      if (tvAnswerSpace == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      IncentiveGradientTextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a ConstraintLayout; any other type
      // throws a ClassCastException here.
      return new LeleBusinessAnswerFeedbackPadBinding((ConstraintLayout) rootView,
          encourageLayerCourseArea, imgDk, imgEncourageBg, lottieDk, lottieEmptyView,
          talEngeryLottieAnimationView, tvAnswerSpace, tvPointNum);
    }
    // Reached only by a break. For example, if tv_point_num is absent, id equals R.id.tv_point_num
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
