/*
 * Holds typed references to the children of one inflated
 * lele_ai_expression_settlement_ability_tag_contain_layout tree, so callers reach them without
 * repeated lookups. Both inflate methods build the tree and pass its root to bind. bind looks up
 * all seventeen required children by id in a fixed order and throws on the first one absent,
 * naming its id. Otherwise it hands every child to the private constructor, so each public field
 * is assigned once, is never null, and lies in the tree rooted at getRoot.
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
 * Instances come only from bind, because the constructor is private; getRoot meets the ViewBinding
 * contract with the stored root.
 */
public final class LeleAiExpressionSettlementAbilityTagContainLayoutBinding implements ViewBinding {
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

  @NonNull
  public final View v0;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Receives views that bind has already checked for null. Many neighbouring parameters share a
   * type, so swapping two in bind's call would still compile yet tie fields to the wrong ids.
   */
  private LeleAiExpressionSettlementAbilityTagContainLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull AbilityTagView abilityTagA,
      @NonNull AbilityTagView abilityTagB, @NonNull AbilityTagView abilityTagC,
      @NonNull AbilityTagView abilityTagD, @NonNull AbilityTagView abilityTagE,
      @NonNull AbilityTagView abilityTagF, @NonNull AbilityTagView abilityTagG,
      @NonNull AbilityTagView abilityTagH, @NonNull TextView emptyAbilityTip,
      @NonNull ConstraintLayout part1, @NonNull ConstraintLayout part2,
      @NonNull ConstraintLayout part3, @NonNull ConstraintLayout part4, @NonNull View v0,
      @NonNull View v2, @NonNull View v3, @NonNull View v4) {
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
    this.v0 = v0;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not apply the layout root's XML layout parameters; use
   * the three-argument form when they matter.
   */
  @NonNull
  public static LeleAiExpressionSettlementAbilityTagContainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityTagContainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout root rather than parent; a
    // non-null parent still supplies LayoutParams built from the root's XML attributes.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_ability_tag_contain_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementAbilityTagContainLayoutBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The labeled block completes only through its return; any failed lookup breaks out to the
    // shared error path below it.
    missingId: {
      // Lookups stop at the first null, so only one missing view is ever reported. With both
      // empty_ability_tip and v_3 absent, the break happens at empty_ability_tip and v_3 is never
      // searched.
      id = R.id.ability_tag_a;
      // findViewById checks rootView and its descendants, and its generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException before
      // the null check.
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

      id = R.id.v_0;
      View v0 = rootView.findViewById(id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // This cast runs only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout then fails with ClassCastException, not the missing-view error.
      return new LeleAiExpressionSettlementAbilityTagContainLayoutBinding((ConstraintLayout) rootView,
          abilityTagA, abilityTagB, abilityTagC, abilityTagD, abilityTagE, abilityTagF, abilityTagG,
          abilityTagH, emptyAbilityTip, part1, part2, part3, part4, v0, v2, v3, v4);
    }
    // Java keeps labels apart from variables, so this String may reuse the label's name.
    // getResourceName yields a package:type/entry name, ending in id/part_3 when part_3 was the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
