/*
 * Gives typed access to the ability tag container layout. Every child is required: the eight
 * AbilityTagView fields abilityTagA to abilityTagH, the TextView emptyAbilityTip, four
 * ConstraintLayout fields part1 to part4, and four plain views. Callers either call inflate, which
 * builds the tree and hands it to bind, or call bind directly on a tree inflated elsewhere. bind
 * resolves the seventeen children in declaration order and stops at the first missing id with a
 * NullPointerException that names it. A layout that drops any child therefore fails at bind time
 * rather than on later use.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.settlement.components.ability.AbilityTagView;

public final class LeleSettlementAbilityTagContainLayoutBinding implements ViewBinding {
  /**
   * Not public. Callers use getRoot, whose return type fixes the root as a ConstraintLayout.
   */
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
   * The plain View fields are v0, v2, v3 and v4, with no v1. Each must exist under its matching
   * R.id.v_ entry or bind fails.
   */
  @NonNull
  public final View v0;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  private LeleSettlementAbilityTagContainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbilityTagView abilityTagA, @NonNull AbilityTagView abilityTagB,
      @NonNull AbilityTagView abilityTagC, @NonNull AbilityTagView abilityTagD,
      @NonNull AbilityTagView abilityTagE, @NonNull AbilityTagView abilityTagF,
      @NonNull AbilityTagView abilityTagG, @NonNull AbilityTagView abilityTagH,
      @NonNull TextView emptyAbilityTip, @NonNull ConstraintLayout part1,
      @NonNull ConstraintLayout part2, @NonNull ConstraintLayout part3,
      @NonNull ConstraintLayout part4, @NonNull View v0, @NonNull View v2, @NonNull View v3,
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
   * Inflates without a parent. The root's layout_ attributes have nothing to resolve against until
   * it is added somewhere.
   */
  @NonNull
  public static LeleSettlementAbilityTagContainLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementAbilityTagContainLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, LayoutInflater would return the parent
    // instead of this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.lele_settlement_ability_tag_contain_layout, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementAbilityTagContainLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a failed lookup it identifies exactly which child was
    // absent.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // one shared error path below.
    missingId: {
      id = R.id.ability_tag_a;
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

      // Reached only when all seventeen lookups returned views. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new LeleSettlementAbilityTagContainLayoutBinding((ConstraintLayout) rootView,
          abilityTagA, abilityTagB, abilityTagC, abilityTagD, abilityTagE, abilityTagF, abilityTagG,
          abilityTagH, emptyAbilityTip, part1, part2, part3, part4, v0, v2, v3, v4);
    }
    // Converts the failing id to its resource name. For example, a missing part_3 is reported by
    // its part_3 entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
