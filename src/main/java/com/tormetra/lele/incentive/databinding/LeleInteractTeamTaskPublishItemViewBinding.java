/*
 * Holds typed references to the publish item layout's ConstraintLayout root and four of its
 * children. inflate inflates the layout without attaching, optionally adds it to the parent, and
 * hands it to bind. bind looks each child up by id in a fixed order and either builds the holder
 * or throws a NullPointerException naming the first id it could not find.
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

import com.tormetra.lele.incentive.R;

public final class LeleInteractTeamTaskPublishItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView ivTotalGold;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPointTitle;

  private LeleInteractTeamTaskPublishItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imgBox,
      @NonNull ImageView ivTotalGold, @NonNull TextView tvPointNum,
      @NonNull TextView tvPointTitle) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgBox = imgBox;
    this.ivTotalGold = ivTotalGold;
    this.tvPointNum = tvPointNum;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractTeamTaskPublishItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractTeamTaskPublishItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens on the next step, so
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.lele_interact_team_task_publish_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractTeamTaskPublishItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // consRoot is the root itself, cast before any lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that failed; for
      // example, if img_box is found but iv_total_gold is not, the message names iv_total_gold.
      id = R.id.img_box;
      ImageView imgBox = (ImageView) rootView.findViewById(id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.iv_total_gold;
      ImageView ivTotalGold = (ImageView) rootView.findViewById(id);
      if (ivTotalGold == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = (TextView) rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = (TextView) rootView.findViewById(id);
      if (tvPointTitle == null) {
        break missingId;
      }

      return new LeleInteractTeamTaskPublishItemViewBinding((ConstraintLayout) rootView, consRoot,
          imgBox, ivTotalGold, tvPointNum, tvPointTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, and this local shares the
    // label's name without a clash because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
