/*
 * Holds typed references to the seven children of one layout, four of them custom view classes,
 * found once by bind. Both inflate overloads create the view tree from the layout resource and
 * hand its root to bind. bind looks up each id in turn and either builds the object or throws,
 * naming the first absent view. Afterwards nothing is searched again: getRoot returns the
 * ConstraintLayout root and each public field points at one child.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.view.CalculateAnswerResultView;
import com.tormetra.lele.interact.interact.calculate.compoment.view.StarRatingView;
import com.tormetra.lele.interact.interact.calculate.compoment.view.StarTrendChartView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractCalculateSkillsPersonSetLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalculateAnswerResultView skillResultAnswerView;

  @NonNull
  public final TextView skillStarAnswerHistoryTv;

  @NonNull
  public final InteractLottieAnimationView skillStarPersonLottie;

  @NonNull
  public final StarRatingView skillStarRatingView;

  @NonNull
  public final TextView skillStarTip;

  @NonNull
  public final StarTrendChartView skillStarTrendChart;

  @NonNull
  public final HorizontalScrollView skillStarTrendChartHs;

  /**
   * Private, so only bind creates instances, and only after every child has been found.
   */
  private LeleInteractCalculateSkillsPersonSetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalculateAnswerResultView skillResultAnswerView,
      @NonNull TextView skillStarAnswerHistoryTv,
      @NonNull InteractLottieAnimationView skillStarPersonLottie,
      @NonNull StarRatingView skillStarRatingView, @NonNull TextView skillStarTip,
      @NonNull StarTrendChartView skillStarTrendChart,
      @NonNull HorizontalScrollView skillStarTrendChartHs) {
    this.rootView = rootView;
    this.skillResultAnswerView = skillResultAnswerView;
    this.skillStarAnswerHistoryTv = skillStarAnswerHistoryTv;
    this.skillStarPersonLottie = skillStarPersonLottie;
    this.skillStarRatingView = skillStarRatingView;
    this.skillStarTip = skillStarTip;
    this.skillStarTrendChart = skillStarTrendChart;
    this.skillStarTrendChartHs = skillStarTrendChartHs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractCalculateSkillsPersonSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractCalculateSkillsPersonSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its LayoutParams and never attaches here. Attaching would
    // make inflate return the parent rather than this layout's root, which bind must receive.
    View root = inflater.inflate(R.layout.lele_interact_calculate_skills_person_set_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractCalculateSkillsPersonSetLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // Ids are tried in a fixed order, and the first null leaves the block, so id then holds the
    // one to report. The custom view types are checked at assignment, where a view of another
    // class throws ClassCastException.
    missingId: {
      id = R.id.skill_result_answer_view;
      CalculateAnswerResultView skillResultAnswerView = rootView.findViewById(id);
      if (skillResultAnswerView == null) {
        break missingId;
      }

      id = R.id.skill_star_answer_history_tv;
      TextView skillStarAnswerHistoryTv = rootView.findViewById(id);
      if (skillStarAnswerHistoryTv == null) {
        break missingId;
      }

      id = R.id.skill_star_person_lottie;
      InteractLottieAnimationView skillStarPersonLottie = rootView.findViewById(id);
      if (skillStarPersonLottie == null) {
        break missingId;
      }

      id = R.id.skill_star_rating_view;
      StarRatingView skillStarRatingView = rootView.findViewById(id);
      if (skillStarRatingView == null) {
        break missingId;
      }

      id = R.id.skill_star_tip;
      TextView skillStarTip = rootView.findViewById(id);
      if (skillStarTip == null) {
        break missingId;
      }

      id = R.id.skill_star_trend_chart;
      StarTrendChartView skillStarTrendChart = rootView.findViewById(id);
      if (skillStarTrendChart == null) {
        break missingId;
      }

      id = R.id.skill_star_trend_chart_hs;
      HorizontalScrollView skillStarTrendChartHs = rootView.findViewById(id);
      if (skillStarTrendChartHs == null) {
        break missingId;
      }

      // All seven views exist here. The root is cast to ConstraintLayout, so a layout with another
      // root type throws ClassCastException.
      return new LeleInteractCalculateSkillsPersonSetLayoutBinding((ConstraintLayout) rootView,
          skillResultAnswerView, skillStarAnswerHistoryTv, skillStarPersonLottie,
          skillStarRatingView, skillStarTip, skillStarTrendChart, skillStarTrendChartHs);
    }
    // Only reached after a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
