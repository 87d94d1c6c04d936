/*
 * Binds the views of one layout resource to typed, non-null fields so callers reach them without
 * repeated lookups. A caller either inflates through one of the inflate overloads, which both end
 * in bind, or calls bind directly on a view it already has. bind resolves every id in a fixed
 * order and constructs the object only when all are found. After that the instance just holds
 * references: getRoot hands back the top ConstraintLayout, the public fields give the children,
 * and nothing is looked up again.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractCalculateSkillAnswerResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idBottomView1;

  @NonNull
  public final TextView idBottomView2;

  @NonNull
  public final TextView idBottomView3;

  /**
   * Typed as plain View, as are idMid2 and idMid3, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View idMid1;

  @NonNull
  public final View idMid2;

  @NonNull
  public final View idMid3;

  @NonNull
  public final LinearLayout idTopView1;

  @NonNull
  public final ConstraintLayout part1;

  @NonNull
  public final ConstraintLayout part2;

  @NonNull
  public final ConstraintLayout part3;

  @NonNull
  public final TextView skillResultAnswerStreak;

  @NonNull
  public final TextView skillResultAnswerStreakUnit;

  @NonNull
  public final TextView skillResultRight;

  @NonNull
  public final TextView skillResultRightUnit;

  @NonNull
  public final TextView skillResultUseTime;

  @NonNull
  public final TextView skillResultUseTimeUnit;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling here.
   */
  private LeleInteractCalculateSkillAnswerResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idBottomView1, @NonNull TextView idBottomView2,
      @NonNull TextView idBottomView3, @NonNull View idMid1, @NonNull View idMid2,
      @NonNull View idMid3, @NonNull LinearLayout idTopView1, @NonNull ConstraintLayout part1,
      @NonNull ConstraintLayout part2, @NonNull ConstraintLayout part3,
      @NonNull TextView skillResultAnswerStreak, @NonNull TextView skillResultAnswerStreakUnit,
      @NonNull TextView skillResultRight, @NonNull TextView skillResultRightUnit,
      @NonNull TextView skillResultUseTime, @NonNull TextView skillResultUseTimeUnit,
      @NonNull Space space1, @NonNull Space space2) {
    this.rootView = rootView;
    this.idBottomView1 = idBottomView1;
    this.idBottomView2 = idBottomView2;
    this.idBottomView3 = idBottomView3;
    this.idMid1 = idMid1;
    this.idMid2 = idMid2;
    this.idMid3 = idMid3;
    this.idTopView1 = idTopView1;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
    this.skillResultAnswerStreak = skillResultAnswerStreak;
    this.skillResultAnswerStreakUnit = skillResultAnswerStreakUnit;
    this.skillResultRight = skillResultRight;
    this.skillResultRightUnit = skillResultRightUnit;
    this.skillResultUseTime = skillResultUseTime;
    this.skillResultUseTimeUnit = skillResultUseTimeUnit;
    this.space1 = space1;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractCalculateSkillAnswerResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractCalculateSkillAnswerResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so its LayoutParams type is used for the root, but always with attach
    // false: with true, LayoutInflater would return the parent instead of the layout's own root,
    // and bind needs the latter.
    View root = inflater.inflate(R.layout.lele_interact_calculate_skill_answer_result_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractCalculateSkillAnswerResultLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    // Each lookup below records its id before searching and breaks out on the first null, so the
    // exception names the earliest missing view in this order. A view found with the wrong class
    // fails earlier, with a ClassCastException at the typed assignment.
    missingId: {
      id = R.id.id_bottom_view_1;
      TextView idBottomView1 = rootView.findViewById(id);
      if (idBottomView1 == null) {
        break missingId;
      }

      id = R.id.id_bottom_view_2;
      TextView idBottomView2 = rootView.findViewById(id);
      if (idBottomView2 == null) {
        break missingId;
      }

      id = R.id.id_bottom_view_3;
      TextView idBottomView3 = rootView.findViewById(id);
      if (idBottomView3 == null) {
        break missingId;
      }

      id = R.id.id_mid_1;
      View idMid1 = rootView.findViewById(id);
      if (idMid1 == null) {
        break missingId;
      }

      id = R.id.id_mid_2;
      View idMid2 = rootView.findViewById(id);
      if (idMid2 == null) {
        break missingId;
      }

      id = R.id.id_mid_3;
      View idMid3 = rootView.findViewById(id);
      if (idMid3 == null) {
        break missingId;
      }

      id = R.id.id_top_view_1;
      LinearLayout idTopView1 = rootView.findViewById(id);
      if (idTopView1 == null) {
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

      id = R.id.skill_result_answer_streak;
      TextView skillResultAnswerStreak = rootView.findViewById(id);
      if (skillResultAnswerStreak == null) {
        break missingId;
      }

      id = R.id.skill_result_answer_streak_unit;
      TextView skillResultAnswerStreakUnit = rootView.findViewById(id);
      if (skillResultAnswerStreakUnit == null) {
        break missingId;
      }

      id = R.id.skill_result_right;
      TextView skillResultRight = rootView.findViewById(id);
      if (skillResultRight == null) {
        break missingId;
      }

      id = R.id.skill_result_right_unit;
      TextView skillResultRightUnit = rootView.findViewById(id);
      if (skillResultRightUnit == null) {
        break missingId;
      }

      id = R.id.skill_result_use_time;
      TextView skillResultUseTime = rootView.findViewById(id);
      if (skillResultUseTime == null) {
        break missingId;
      }

      id = R.id.skill_result_use_time_unit;
      TextView skillResultUseTimeUnit = rootView.findViewById(id);
      if (skillResultUseTimeUnit == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new LeleInteractCalculateSkillAnswerResultLayoutBinding((ConstraintLayout) rootView,
          idBottomView1, idBottomView2, idBottomView3, idMid1, idMid2, idMid3, idTopView1, part1,
          part2, part3, skillResultAnswerStreak, skillResultAnswerStreakUnit, skillResultRight,
          skillResultRightUnit, skillResultUseTime, skillResultUseTimeUnit, space1, space2);
    }
    // Turns the last id tried into its full resource name for the message. For example, a layout
    // that has every earlier view but lacks space2 yields a message ending in the space2 entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
