/*
 * Binds the phone team treasure box progress layout: a ConstraintLayout root with three box images
 * and their backgrounds, three circle images, a gold icon, a progress layout and two point text
 * views. inflate creates the view unattached, attaches it only when asked, and calls bind. bind
 * casts the root first and then finds thirteen children by ID in a fixed order. The first child
 * not found stops the lookups and raises a NullPointerException naming that ID. The resulting
 * binding keeps only view references.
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

public final class LelePhoneIncentiveTeamTreasureBoxProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView: bind casts the root once and stores it under both names.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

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

  private LelePhoneIncentiveTeamTreasureBoxProgressViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintRoot,
      @NonNull ImageView imageBoxOne, @NonNull ImageView imageBoxOneBg,
      @NonNull ImageView imageBoxThree, @NonNull ImageView imageBoxThreeBg,
      @NonNull ImageView imageBoxTwo, @NonNull ImageView imageBoxTwoBg,
      @NonNull ImageView imageCircleOne, @NonNull ImageView imageCircleThree,
      @NonNull ImageView imageCircleTwo, @NonNull ImageView ivTotalGold,
      @NonNull IncentiveTeamTreasureProgressLayout treasureBoxProgress, @NonNull TextView tvPointNum,
      @NonNull CommonGradientTextView tvPointTitle) {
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
  public static LelePhoneIncentiveTeamTreasureBoxProgressViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePhoneIncentiveTeamTreasureBoxProgressViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so root is the layout itself, which is what bind needs.
    // parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.lele_phone_incentive_team_treasure_box_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePhoneIncentiveTeamTreasureBoxProgressViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

    // id always holds the ID of the lookup in progress, which lets the code after the block name
    // the missing view.
    int id;
    missingId: {
      // Lookups run in the order written, so only the first absent view is reported. For example,
      // if image_box_three and tv_point_num were both missing, the error names image_box_three and
      // tv_point_num is never searched.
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
      // findViewById is generic, so this assignment expects the view with this ID to be an
      // IncentiveTeamTreasureProgressLayout. A view of any other type throws ClassCastException
      // rather than the missing-view error, and the same holds for tvPointTitle.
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

      // The root is passed twice, as rootView and as constraintRoot, so getRoot and constraintRoot
      // return the same view.
      return new LelePhoneIncentiveTeamTreasureBoxProgressViewBinding((ConstraintLayout) rootView,
          constraintRoot, imageBoxOne, imageBoxOneBg, imageBoxThree, imageBoxThreeBg, imageBoxTwo,
          imageBoxTwoBg, imageCircleOne, imageCircleThree, imageCircleTwo, ivTotalGold,
          treasureBoxProgress, tvPointNum, tvPointTitle);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
