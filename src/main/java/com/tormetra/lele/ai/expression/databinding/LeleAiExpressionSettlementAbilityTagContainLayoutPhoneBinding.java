/*
 * Binds the children of the lele_ai_expression_settlement_ability_tag_contain_layout_phone tree to
 * typed fields, so callers skip repeated lookups. inflate builds the tree and passes its root to
 * bind, which can also take a tree inflated elsewhere. bind searches for fifteen required children
 * in field order and throws on the first that is absent. Only a complete set reaches the private
 * constructor, so no field is ever null.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.settlement.components.ability.AbilityTagView;

/**
 * bind is the only creator of instances; getRoot returns the same view bind received.
 */
public final class LeleAiExpressionSettlementAbilityTagContainLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AbilityTagView abilityTagA;

  @NonNull
  public final AbilityTagView abilityTagB;

  @NonNull
  public final AbilityTagView abilityTagC;

  @NonNull
  public final AbilityTagView abilityTagD;

  @NonNull
  public final AbilityTagView abilityTagE;

  @NonNull
  public final AbilityTagView abilityTagF;

  @NonNull
  public final AbilityTagView abilityTagG;

  @NonNull
  public final AbilityTagView abilityTagH;

  @NonNull
  public final TextView emptyAbilityTip;

  @NonNull
  public final ConstraintLayout part1;

  @NonNull
  public final ConstraintLayout part2;

  @NonNull
  public final ConstraintLayout part3;

  @NonNull
  public final ConstraintLayout part4;

  /**
   * v1 and v4 are declared only as View, so bind's lookups for them accept a view of any class.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v4;

  /**
   * Every argument has passed bind's null check. Several adjacent parameters share a type, so the
   * order here and in bind's call must stay aligned or fields bind to the wrong ids without a
   * compile error.
   */
  private LeleAiExpressionSettlementAbilityTagContainLayoutPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull AbilityTagView abilityTagA,
      @NonNull AbilityTagView abilityTagB, @NonNull AbilityTagView abilityTagC,
      @NonNull AbilityTagView abilityTagD, @NonNull AbilityTagView abilityTagE,
      @NonNull AbilityTagView abilityTagF, @NonNull AbilityTagView abilityTagG,
      @NonNull AbilityTagView abilityTagH, @NonNull TextView emptyAbilityTip,
      @NonNull ConstraintLayout part1, @NonNull ConstraintLayout part2,
      @NonNull ConstraintLayout part3, @NonNull ConstraintLayout part4, @NonNull View v1,
      @NonNull View v4) {
    this.rootView = rootView;
    this.abilityTagA = abilityTagA;
    this.abilityTagB = abilityTagB;
    this.abilityTagC = abilityTagC;
    this.abilityTagD = abilityTagD;
    this.abilityTagE = abilityTagE;
    this.abilityTagF = abilityTagF;
    this.abilityTagG = abilityTagG;
    this.abilityTagH = abilityTagH;
    this.emptyAbilityTip = emptyAbilityTip;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.part4 = part4;
    this.v1 = v1;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout root's XML layout parameters are not applied by
   * LayoutInflater.
   */
  @NonNull
  public static LeleAiExpressionSettlementAbilityTagContainLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityTagContainLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root itself, not parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_ability_tag_contain_layout_phone, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching happens before bind, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityTagContainLayoutPhoneBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The labeled block exits normally only by returning the binding; every break lands on the
    // error path after it.
    missingId: {
      // Because id is overwritten before each lookup, the error names only the first missing view.
      // If ability_tag_c and part_4 are both absent, id holds ability_tag_c's id at the break and
      // part_4 is never checked.
      id = R.id.ability_tag_a;
      // The generic findViewById result is cast to AbilityTagView on assignment, so a view with
      // this id but another class throws ClassCastException instead of being reported as missing.
      AbilityTagView abilityTagA = rootView.findViewById(id);
      if (abilityTagA == null) {
        break missingId;
      }

      id = R.id.ability_tag_b;
      AbilityTagView abilityTagB = rootView.findViewById(id);
      if (abilityTagB == null) {
        break missingId;
      }

      id = R.id.ability_tag_c;
      AbilityTagView abilityTagC = rootView.findViewById(id);
      if (abilityTagC == null) {
        break missingId;
      }

      id = R.id.ability_tag_d;
      AbilityTagView abilityTagD = rootView.findViewById(id);
      if (abilityTagD == null) {
        break missingId;
      }

      id = R.id.ability_tag_e;
      AbilityTagView abilityTagE = rootView.findViewById(id);
      if (abilityTagE == null) {
        break missingId;
      }

      id = R.id.ability_tag_f;
      AbilityTagView abilityTagF = rootView.findViewById(id);
      if (abilityTagF == null) {
        break missingId;
      }

      id = R.id.ability_tag_g;
      AbilityTagView abilityTagG = rootView.findViewById(id);
      if (abilityTagG == null) {
        break missingId;
      }

      id = R.id.ability_tag_h;
      AbilityTagView abilityTagH = rootView.findViewById(id);
      if (abilityTagH == null) {
        break missingId;
      }

      id = R.id.empty_ability_tip;
      TextView emptyAbilityTip = rootView.findViewById(id);
      if (emptyAbilityTip == null) {
        break missingId;
      }

      id = R.id.part_1;
      ConstraintLayout part1 = rootView.findViewById(id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part_2;
      ConstraintLayout part2 = rootView.findViewById(id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part_3;
      ConstraintLayout part3 = rootView.findViewById(id);
      if (part3 == null) {
        break missingId;
      }

      id = R.id.part_4;
      ConstraintLayout part4 = rootView.findViewById(id);
      if (part4 == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // The root is cast only once all fifteen children are found; a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new LeleAiExpressionSettlementAbilityTagContainLayoutPhoneBinding((ConstraintLayout) rootView,
          abilityTagA, abilityTagB, abilityTagC, abilityTagD, abilityTagE, abilityTagF, abilityTagG,
          abilityTagH, emptyAbilityTip, part1, part2, part3, part4, v1, v4);
    }
    // getResourceName turns the saved id into a package:type/entry string. For example, a missing
    // v_1 ends the message with id/v_1, thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
