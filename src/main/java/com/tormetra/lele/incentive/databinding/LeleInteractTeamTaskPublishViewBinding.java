/*
 * Holds typed references to the team task publish layout: a ConstraintLayout root, three
 * TeamTaskPublishItemView children and one CommonGradientTextView. Both inflate overloads end in
 * bind, which finds each child by id under the root. It builds the holder only when all four are
 * present and otherwise throws a NullPointerException naming the first missing id.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.view.widget.TeamTaskPublishItemView;

public final class LeleInteractTeamTaskPublishViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TeamTaskPublishItemView teamTaskOne;

  @NonNull
  public final TeamTaskPublishItemView teamTaskThree;

  @NonNull
  public final TeamTaskPublishItemView teamTaskTwo;

  @NonNull
  public final CommonGradientTextView tvTeamTaskName;

  private LeleInteractTeamTaskPublishViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TeamTaskPublishItemView teamTaskOne,
      @NonNull TeamTaskPublishItemView teamTaskThree,
      @NonNull TeamTaskPublishItemView teamTaskTwo,
      @NonNull CommonGradientTextView tvTeamTaskName) {
    this.rootView = rootView;
    this.teamTaskOne = teamTaskOne;
    this.teamTaskThree = teamTaskThree;
    this.teamTaskTwo = teamTaskTwo;
    this.tvTeamTaskName = tvTeamTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractTeamTaskPublishViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractTeamTaskPublishViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView on the next lines throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lele_interact_team_task_publish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractTeamTaskPublishViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run one, three, two, then the name text, so if both team_task_three and
    // team_task_two are absent, the exception names team_task_three because it is checked first.
    missingId: {
      id = R.id.team_task_one;
      // findViewById searches the root and its descendants; if the view with this id has another
      // type, the cast throws ClassCastException, which nothing here catches.
      TeamTaskPublishItemView teamTaskOne = (TeamTaskPublishItemView) rootView.findViewById(id);
      if (teamTaskOne == null) {
        break missingId;
      }

      id = R.id.team_task_three;
      TeamTaskPublishItemView teamTaskThree = (TeamTaskPublishItemView) rootView.findViewById(id);
      if (teamTaskThree == null) {
        break missingId;
      }

      id = R.id.team_task_two;
      TeamTaskPublishItemView teamTaskTwo = (TeamTaskPublishItemView) rootView.findViewById(id);
      if (teamTaskTwo == null) {
        break missingId;
      }

      id = R.id.tv_team_task_name;
      CommonGradientTextView tvTeamTaskName = (CommonGradientTextView) rootView.findViewById(id);
      if (tvTeamTaskName == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null, and the root is cast only
      // here, so a root that is not a ConstraintLayout fails only after every child was found.
      return new LeleInteractTeamTaskPublishViewBinding((ConstraintLayout) rootView, teamTaskOne,
          teamTaskThree, teamTaskTwo, tvTeamTaskName);
    }
    // The message carries the full resource name of the id held by the last assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
