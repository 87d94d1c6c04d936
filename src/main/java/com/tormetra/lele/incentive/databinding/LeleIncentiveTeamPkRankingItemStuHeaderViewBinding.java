/*
 * Binds the lele_incentive_team_pk_ranking_item_stu_header_view layout, holding its
 * ConstraintLayout root, a CircleImageView and a TextView. inflate builds the tree, and bind
 * resolves the two children by id, so each instance has both fields set. When a child is missing,
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.incentive.R;

public final class LeleIncentiveTeamPkRankingItemStuHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final TextView tvQuestionNum;

  private LeleIncentiveTeamPkRankingItemStuHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull TextView tvQuestionNum) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.tvQuestionNum = tvQuestionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingItemStuHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingItemStuHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_incentive_team_pk_ranking_item_stu_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingItemStuHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If img_header is absent, the break comes with id still R.id.img_header, and
      // tv_question_num is never looked up. If only tv_question_num is absent, that id is the one
      // reported.
      id = R.id.img_header;
      CircleImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = rootView.findViewById(id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and a non-ConstraintLayout root throws
      // ClassCastException here.
      return new LeleIncentiveTeamPkRankingItemStuHeaderViewBinding((ConstraintLayout) rootView,
          imgHeader, tvQuestionNum);
    }
    // Turns the id of the failing lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
