/*
 * Gives typed access to the phone variant of the ability tag container layout. It has the same
 * eight AbilityTagView fields, the same emptyAbilityTip text and the same four ConstraintLayout
 * parts as the other container binding. Its only plain views are v1 and v4, so it resolves fifteen
 * children. Both inflate overloads end in bind, which checks each id in declaration order. On the
 * first absent view, bind throws a NullPointerException that carries its resource name. A tree
 * inflated from the non-phone layout fails here at v_1, since that layout's binding looks up no
 * v_1.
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

public final class LeleSettlementAbilityTagContainLayoutPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root, so the layout's outer element must be a
   * ConstraintLayout.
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
   * Only v1 and v4 exist in this variant. Code that shares logic with the other container binding
   * cannot rely on v0, v2 or v3 here.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v4;

  private LeleSettlementAbilityTagContainLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbilityTagView abilityTagA, @NonNull AbilityTagView abilityTagB,
      @NonNull AbilityTagView abilityTagC, @NonNull AbilityTagView abilityTagD,
      @NonNull AbilityTagView abilityTagE, @NonNull AbilityTagView abilityTagF,
      @NonNull AbilityTagView abilityTagG, @NonNull AbilityTagView abilityTagH,
      @NonNull TextView emptyAbilityTip, @NonNull ConstraintLayout part1,
      @NonNull ConstraintLayout part2, @NonNull ConstraintLayout part3,
      @NonNull ConstraintLayout part4, @NonNull View v1, @NonNull View v4) {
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
   * Uses no parent. The inflated root keeps no LayoutParams from its XML until it is added to a
   * container.
   */
  @NonNull
  public static LeleSettlementAbilityTagContainLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementAbilityTagContainLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. This makes the method return the layout's own root, which bind
    // requires, never the parent.
    View root = inflater.inflate(R.layout.lele_settlement_ability_tag_contain_layout_phone, parent, false);
    // Callers that pass true must also pass a non-null parent, because parent is used without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementAbilityTagContainLayoutPhoneBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. After a break it is the id of the first missing child.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, to the single throw
    // below.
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

      // Reached only if every lookup above found its view. A root of any other class than
      // ConstraintLayout throws ClassCastException at this cast.
      return new LeleSettlementAbilityTagContainLayoutPhoneBinding((ConstraintLayout) rootView,
          abilityTagA, abilityTagB, abilityTagC, abilityTagD, abilityTagE, abilityTagF, abilityTagG,
          abilityTagH, emptyAbilityTip, part1, part2, part3, part4, v1, v4);
    }
    // Turns the numeric id into its resource name, so the exception names the missing child
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
