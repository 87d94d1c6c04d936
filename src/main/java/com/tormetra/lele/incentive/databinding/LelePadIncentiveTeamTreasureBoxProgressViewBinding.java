/*
 * Binds the views of the lele_pad_incentive_team_treasure_box_progress_view layout to typed final
 * fields. The inflate methods build the layout, attach it by hand when asked, and pass the root to
 * bind; bind also accepts a root inflated elsewhere. bind casts the root to ConstraintLayout as
 * constraintRoot and looks up thirteen views by ID in a fixed order. Only when all are found does
 * it call the private constructor, which stores every reference unchanged.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.view.widget.IncentiveTeamTreasureProgressLayout;

public final class LelePadIncentiveTeamTreasureBoxProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * The box, box background and circle images come in sets suffixed One, Two and Three. All of
   * them are plain ImageViews, so two of them being swapped would still compile.
   */
  @NonNull
  public final ImageView imageBoxOne;

  @NonNull
  public final ImageView imageBoxOneBg;

  @NonNull
  public final ImageView imageBoxThree;

  @NonNull
  public final ImageView imageBoxThreeBg;

  @NonNull
  public final ImageView imageBoxTwo;

  @NonNull
  public final ImageView imageBoxTwoBg;

  @NonNull
  public final ImageView imageCircleOne;

  @NonNull
  public final ImageView imageCircleThree;

  @NonNull
  public final ImageView imageCircleTwo;

  @NonNull
  public final ImageView ivTotalGold;

  @NonNull
  public final IncentiveTeamTreasureProgressLayout treasureBoxProgress;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final CommonGradientTextView tvPointTitle;

  /**
   * The ImageView parameters run One, OneBg, Three, ThreeBg, Two, TwoBg, then circles One, Three,
   * Two. The call in bind must keep this order, since a swap still compiles.
   */
  private LelePadIncentiveTeamTreasureBoxProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView imageBoxOne,
      @NonNull ImageView imageBoxOneBg, @NonNull ImageView imageBoxThree,
      @NonNull ImageView imageBoxThreeBg, @NonNull ImageView imageBoxTwo,
      @NonNull ImageView imageBoxTwoBg, @NonNull ImageView imageCircleOne,
      @NonNull ImageView imageCircleThree, @NonNull ImageView imageCircleTwo,
      @NonNull ImageView ivTotalGold,
      @NonNull IncentiveTeamTreasureProgressLayout treasureBoxProgress,
      @NonNull TextView tvPointNum, @NonNull CommonGradientTextView tvPointTitle) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.imageBoxOne = imageBoxOne;
    this.imageBoxOneBg = imageBoxOneBg;
    this.imageBoxThree = imageBoxThree;
    this.imageBoxThreeBg = imageBoxThreeBg;
    this.imageBoxTwo = imageBoxTwo;
    this.imageBoxTwoBg = imageBoxTwoBg;
    this.imageCircleOne = imageCircleOne;
    this.imageCircleThree = imageCircleThree;
    this.imageCircleTwo = imageCircleTwo;
    this.ivTotalGold = ivTotalGold;
    this.treasureBoxProgress = treasureBoxProgress;
    this.tvPointNum = tvPointNum;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadIncentiveTeamTreasureBoxProgressViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadIncentiveTeamTreasureBoxProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null, or the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_incentive_team_treasure_box_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadIncentiveTeamTreasureBoxProgressViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The cast comes before all lookups, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any ID is checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.image_box_one;
      ImageView imageBoxOne = rootView.findViewById(id);
      if (imageBoxOne == null) {
        break missingId;
      }

      id = R.id.image_box_one_bg;
      ImageView imageBoxOneBg = rootView.findViewById(id);
      if (imageBoxOneBg == null) {
        break missingId;
      }

      id = R.id.image_box_three;
      ImageView imageBoxThree = rootView.findViewById(id);
      if (imageBoxThree == null) {
        break missingId;
      }

      id = R.id.image_box_three_bg;
      ImageView imageBoxThreeBg = rootView.findViewById(id);
      if (imageBoxThreeBg == null) {
        break missingId;
      }

      id = R.id.image_box_two;
      ImageView imageBoxTwo = rootView.findViewById(id);
      if (imageBoxTwo == null) {
        break missingId;
      }

      id = R.id.image_box_two_bg;
      ImageView imageBoxTwoBg = rootView.findViewById(id);
      if (imageBoxTwoBg == null) {
        break missingId;
      }

      id = R.id.image_circle_one;
      ImageView imageCircleOne = rootView.findViewById(id);
      if (imageCircleOne == null) {
        break missingId;
      }

      id = R.id.image_circle_three;
      ImageView imageCircleThree = rootView.findViewById(id);
      if (imageCircleThree == null) {
        break missingId;
      }

      id = R.id.image_circle_two;
      ImageView imageCircleTwo = rootView.findViewById(id);
      if (imageCircleTwo == null) {
        break missingId;
      }

      id = R.id.iv_total_gold;
      ImageView ivTotalGold = rootView.findViewById(id);
      if (ivTotalGold == null) {
        break missingId;
      }

      id = R.id.treasure_box_progress;
      // findViewById is generic, so if this ID belongs to a view that is not an
      // IncentiveTeamTreasureProgressLayout, the assignment throws a ClassCastException instead of
      // breaking to the error path.
      IncentiveTeamTreasureProgressLayout treasureBoxProgress = rootView.findViewById(id);
      if (treasureBoxProgress == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      CommonGradientTextView tvPointTitle = rootView.findViewById(id);
      if (tvPointTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the arguments must line up with the
      // constructor's parameter order.
      return new LelePadIncentiveTeamTreasureBoxProgressViewBinding((ConstraintLayout) rootView,
          constraintRoot, imageBoxOne, imageBoxOneBg, imageBoxThree, imageBoxThreeBg, imageBoxTwo,
          imageBoxTwoBg, imageCircleOne, imageCircleThree, imageCircleTwo, ivTotalGold,
          treasureBoxProgress, tvPointNum, tvPointTitle);
    }
    // id is the last ID tried, which is the one that was missing; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
