/*
 * Wraps one layout resource with a typed handle on its root and three children, one animation view
 * and two ImageViews, resolved once by bind. The inflate overloads build the tree and pass its
 * root to bind, which either returns the filled object or throws, naming the first missing child.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractCalculateSkillsPersonStarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InteractLottieAnimationView skillTitleLottie;

  @NonNull
  public final ImageView skillTitleTv;

  @NonNull
  public final ImageView skillsPsSetTitleBg;

  /**
   * Private; instances come only from bind once all three children have been found.
   */
  private LeleInteractCalculateSkillsPersonStarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull InteractLottieAnimationView skillTitleLottie, @NonNull ImageView skillTitleTv,
      @NonNull ImageView skillsPsSetTitleBg) {
    this.rootView = rootView;
    this.skillTitleLottie = skillTitleLottie;
    this.skillTitleTv = skillTitleTv;
    this.skillsPsSetTitleBg = skillsPsSetTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractCalculateSkillsPersonStarViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractCalculateSkillsPersonStarViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root, not parent. When
    // attaching is asked for, it is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_interact_calculate_skills_person_star_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractCalculateSkillsPersonStarViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // Lookup order decides which id is reported when several are missing. A view of the wrong
    // class fails with ClassCastException at the typed assignment instead.
    missingId: {
      id = R.id.skill_title_lottie;
      InteractLottieAnimationView skillTitleLottie = rootView.findViewById(id);
      if (skillTitleLottie == null) {
        break missingId;
      }

      id = R.id.skill_title_tv;
      ImageView skillTitleTv = rootView.findViewById(id);
      if (skillTitleTv == null) {
        break missingId;
      }

      id = R.id.skills_ps_set_title_bg;
      ImageView skillsPsSetTitleBg = rootView.findViewById(id);
      if (skillsPsSetTitleBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LeleInteractCalculateSkillsPersonStarViewBinding((ConstraintLayout) rootView,
          skillTitleLottie, skillTitleTv, skillsPsSetTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
