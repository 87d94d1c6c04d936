/*
 * Gives typed access to the answer history container layout: the left and right ConstraintLayout
 * tips and a StageAnswerHistoryListView. Both inflate overloads build the tree and pass it to
 * bind. bind finds the three children in order and throws a NullPointerException that names the
 * first one missing, so the object is only ever built with all three present.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.settlement.components.answer.history.stage.StageAnswerHistoryListView;

public final class LeleSettlementAnswerHistoryContainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout leftTip;

  @NonNull
  public final ConstraintLayout rightTip;

  @NonNull
  public final StageAnswerHistoryListView stageChallengeBasicList;

  private LeleSettlementAnswerHistoryContainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout leftTip, @NonNull ConstraintLayout rightTip,
      @NonNull StageAnswerHistoryListView stageChallengeBasicList) {
    this.rootView = rootView;
    this.leftTip = leftTip;
    this.rightTip = rightTip;
    this.stageChallengeBasicList = stageChallengeBasicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleSettlementAnswerHistoryContainViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no LayoutParams from its XML until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryContainViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root. When
    // attachToParent is true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_settlement_answer_history_contain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleSettlementAnswerHistoryContainViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.left_tip;
      ConstraintLayout leftTip = rootView.findViewById(id);
      if (leftTip == null) {
        break missingId;
      }

      id = R.id.right_tip;
      ConstraintLayout rightTip = rootView.findViewById(id);
      if (rightTip == null) {
        break missingId;
      }

      id = R.id.stage_challenge_basic_list;
      StageAnswerHistoryListView stageChallengeBasicList = rootView.findViewById(id);
      if (stageChallengeBasicList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LeleSettlementAnswerHistoryContainViewBinding((ConstraintLayout) rootView, leftTip,
          rightTip, stageChallengeBasicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
