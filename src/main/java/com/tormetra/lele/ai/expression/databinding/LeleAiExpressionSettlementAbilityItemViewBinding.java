/*
 * Binds one settlement ability item, a LinearLayout root holding two TextViews that bind looks up
 * by ID. Unlike the other fields, content is not looked up: it is the root itself, so content and
 * getRoot() return the same object. inflate builds the tree and passes it to bind, which throws
 * naming the first missing TextView.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;

public final class LeleAiExpressionSettlementAbilityItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abilityText;

  /**
   * Holds the same LinearLayout object as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView scoreText;

  private LeleAiExpressionSettlementAbilityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abilityText, @NonNull LinearLayout content, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.abilityText = abilityText;
    this.content = content;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters from it, and attachToRoot false returns the
    // root itself. attachToParent then controls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_ability_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Only ability_text and score_text can break out, since content never goes through
    // findViewById; if ability_text is missing, score_text is not checked.
    missingId: {
      id = R.id.ability_text;
      TextView abilityText = rootView.findViewById(id);
      if (abilityText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail on a null. It does
      // throw ClassCastException if the layout root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.score_text;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      return new LeleAiExpressionSettlementAbilityItemViewBinding((LinearLayout) rootView,
          abilityText, content, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
