/*
 * Binds the lele_enlighten_stage_layout layout, whose FrameLayout root holds an
 * EnlightenAnswerTransitionView, a loading mask view, a FrameLayout named courseWeb and a retry
 * image view. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * four child ids in order and throws naming the first absent one. The fifth field, stageFlAllView,
 * is not looked up at all: it is the root itself.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.base.view.EnlightenAnswerTransitionView;

public final class LeleEnlightenStageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EnlightenAnswerTransitionView answerTransitionClAllLayout;

  @NonNull
  public final View courseLoadingMask;

  @NonNull
  public final FrameLayout courseWeb;

  @NonNull
  public final ImageView ivCourseErrorQueRetryFlag;

  /**
   * Same object that getRoot returns, so changes made through either reference act on one view.
   */
  @NonNull
  public final FrameLayout stageFlAllView;

  private LeleEnlightenStageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EnlightenAnswerTransitionView answerTransitionClAllLayout,
      @NonNull View courseLoadingMask, @NonNull FrameLayout courseWeb,
      @NonNull ImageView ivCourseErrorQueRetryFlag, @NonNull FrameLayout stageFlAllView) {
    this.rootView = rootView;
    this.answerTransitionClAllLayout = answerTransitionClAllLayout;
    this.courseLoadingMask = courseLoadingMask;
    this.courseWeb = courseWeb;
    this.ivCourseErrorQueRetryFlag = ivCourseErrorQueRetryFlag;
    this.stageFlAllView = stageFlAllView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenStageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root FrameLayout's layout_ attributes are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenStageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is this layout's root, which bind casts to
    // FrameLayout. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.lele_enlighten_stage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenStageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break out of this block leaves it naming the
      // first child that was not found.
      id = R.id.answer_transition_cl_all_layout;
      EnlightenAnswerTransitionView answerTransitionClAllLayout = (EnlightenAnswerTransitionView) rootView.findViewById(id);
      if (answerTransitionClAllLayout == null) {
        break missingId;
      }

      id = R.id.course_loading_mask;
      // No cast here, so any view class under course_loading_mask binds successfully.
      View courseLoadingMask = rootView.findViewById(id);
      if (courseLoadingMask == null) {
        break missingId;
      }

      id = R.id.course_web;
      // The cast throws ClassCastException if course_web is not a FrameLayout; the null check only
      // covers an absent id.
      FrameLayout courseWeb = (FrameLayout) rootView.findViewById(id);
      if (courseWeb == null) {
        break missingId;
      }

      id = R.id.iv_course_error_que_retry_flag;
      ImageView ivCourseErrorQueRetryFlag = (ImageView) rootView.findViewById(id);
      if (ivCourseErrorQueRetryFlag == null) {
        break missingId;
      }

      // The root layout itself carries the stage_fl_all_view id.
      FrameLayout stageFlAllView = (FrameLayout) rootView;

      return new LeleEnlightenStageLayoutBinding((FrameLayout) rootView,
          answerTransitionClAllLayout, courseLoadingMask, courseWeb, ivCourseErrorQueRetryFlag,
          stageFlAllView);
    }
    // The id name, in package:id/entry form, goes into the message; the root's own id is never
    // checked, so it can never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
