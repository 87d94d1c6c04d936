/*
 * Holds typed references into a fragment layout whose root is a FrameLayout with a loading mask, a
 * web container frame and an InteractLottieAnimationView inside. The inflate overloads inflate the
 * layout resource and pass the result to bind. bind resolves the children by id and throws a
 * NullPointerException naming the first id it cannot find, so a built object has every field set.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleAiExpressFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout aiExpressCourseFlAllView;

  @NonNull
  public final View aiExpressCourseLoadingMask;

  @NonNull
  public final FrameLayout aiExpressCourseWeb;

  @NonNull
  public final InteractLottieAnimationView aiReadyAninaView;

  private LeleAiExpressFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aiExpressCourseFlAllView, @NonNull View aiExpressCourseLoadingMask,
      @NonNull FrameLayout aiExpressCourseWeb,
      @NonNull InteractLottieAnimationView aiReadyAninaView) {
    this.rootView = rootView;
    this.aiExpressCourseFlAllView = aiExpressCourseFlAllView;
    this.aiExpressCourseLoadingMask = aiExpressCourseLoadingMask;
    this.aiExpressCourseWeb = aiExpressCourseWeb;
    this.aiReadyAninaView = aiReadyAninaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // without adding it; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_ai_express_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout aiExpressCourseFlAllView = (FrameLayout) rootView;

      id = R.id.ai_express_course_loading_mask;
      View aiExpressCourseLoadingMask = rootView.findViewById(id);
      if (aiExpressCourseLoadingMask == null) {
        break missingId;
      }

      id = R.id.ai_express_course_web;
      FrameLayout aiExpressCourseWeb = rootView.findViewById(id);
      if (aiExpressCourseWeb == null) {
        break missingId;
      }

      // Checked last, so when the mask and this view are both absent the exception names
      // ai_express_course_loading_mask, not this id.
      id = R.id.ai_ready_anina_view;
      InteractLottieAnimationView aiReadyAninaView = rootView.findViewById(id);
      if (aiReadyAninaView == null) {
        break missingId;
      }

      // By this point every lookup has returned a view, so the private constructor never receives
      // null.
      return new LeleAiExpressFragmentLayoutBinding((FrameLayout) rootView,
          aiExpressCourseFlAllView, aiExpressCourseLoadingMask, aiExpressCourseWeb,
          aiReadyAninaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
