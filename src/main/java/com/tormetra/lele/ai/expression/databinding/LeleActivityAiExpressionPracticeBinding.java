/*
 * Wraps an inflated practice-screen layout so callers reach its root ConstraintLayout and two
 * ImageViews through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * and bind can also take an already inflated view. bind looks up each child by id and builds the
 * object through the private constructor only once every child is found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

public final class LeleActivityAiExpressionPracticeBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiExpressionPracticeIvMainBg;

  @NonNull
  public final ImageView aiExpressionPracticeIvMainBgLogo;

  private LeleActivityAiExpressionPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiExpressionPracticeIvMainBg,
      @NonNull ImageView aiExpressionPracticeIvMainBgLogo) {
    this.rootView = rootView;
    this.aiExpressionPracticeIvMainBg = aiExpressionPracticeIvMainBg;
    this.aiExpressionPracticeIvMainBgLogo = aiExpressionPracticeIvMainBgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleActivityAiExpressionPracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters; the
   * view is added afterwards when attachToParent is true, which then needs a non-null parent or
   * addView throws.
   */
  @NonNull
  public static LeleActivityAiExpressionPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_activity_ai_expression_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleActivityAiExpressionPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ai_expression_practice_iv_main_bg;
      ImageView aiExpressionPracticeIvMainBg = rootView.findViewById(id);
      if (aiExpressionPracticeIvMainBg == null) {
        break missingId;
      }

      id = R.id.ai_expression_practice_iv_main_bg_logo;
      ImageView aiExpressionPracticeIvMainBgLogo = rootView.findViewById(id);
      if (aiExpressionPracticeIvMainBgLogo == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view passed to bind is not a
      // ConstraintLayout, and only after both lookups have succeeded.
      return new LeleActivityAiExpressionPracticeBinding((ConstraintLayout) rootView,
          aiExpressionPracticeIvMainBg, aiExpressionPracticeIvMainBgLogo);
    }
    // getResourceName returns the package:type/entry form, so a missing logo view gives a message
    // ending in id/ai_expression_practice_iv_main_bg_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
