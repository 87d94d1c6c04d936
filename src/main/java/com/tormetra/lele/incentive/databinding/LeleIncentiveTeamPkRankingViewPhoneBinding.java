/*
 * Phone counterpart of the team PK ranking panel binding: it has the same ten typed references and
 * the same lookup order, but inflates the phone ranking layout. inflate requires a parent,
 * attaches the layout's views to it and then binds from that parent, so the parent becomes the
 * binding's root. bind either finds all ten ids beneath the root and returns a full binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.widget.IncentivePKMyTeamView;

import java.util.Objects;

public final class LeleIncentiveTeamPkRankingViewPhoneBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent. After a direct bind call it is whatever view the
   * caller passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgRankCrown1;

  @NonNull
  public final ImageView imgRankCrown2;

  @NonNull
  public final ImageView imgRankCrown3;

  @NonNull
  public final ConstraintLayout itemViewBackground1;

  @NonNull
  public final ConstraintLayout itemViewBackground2;

  @NonNull
  public final ConstraintLayout itemViewBackground3;

  @NonNull
  public final IncentivePKMyTeamView teamMyView;

  @NonNull
  public final RecyclerView teamRecyclerView;

  /**
   * A ConstraintLayout Group that toggles visibility of its referenced views as one unit. It
   * contains no child views itself.
   */
  @NonNull
  public final Group teamRecyclerViewCrown;

  @NonNull
  public final CommonGradientTextView tvTeamTaskName;

  private LeleIncentiveTeamPkRankingViewPhoneBinding(@NonNull View rootView,
      @NonNull ImageView imgRankCrown1, @NonNull ImageView imgRankCrown2,
      @NonNull ImageView imgRankCrown3, @NonNull ConstraintLayout itemViewBackground1,
      @NonNull ConstraintLayout itemViewBackground2, @NonNull ConstraintLayout itemViewBackground3,
      @NonNull IncentivePKMyTeamView teamMyView, @NonNull RecyclerView teamRecyclerView,
      @NonNull Group teamRecyclerViewCrown, @NonNull CommonGradientTextView tvTeamTaskName) {
    this.rootView = rootView;
    this.imgRankCrown1 = imgRankCrown1;
    this.imgRankCrown2 = imgRankCrown2;
    this.imgRankCrown3 = imgRankCrown3;
    this.itemViewBackground1 = itemViewBackground1;
    this.itemViewBackground2 = itemViewBackground2;
    this.itemViewBackground3 = itemViewBackground3;
    this.teamMyView = teamMyView;
    this.teamRecyclerView = teamRecyclerView;
    this.teamRecyclerViewCrown = teamRecyclerViewCrown;
    this.tvTeamTaskName = tvTeamTaskName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingViewPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a named message, since the layout has no other place to
    // attach.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The result is ignored because parent itself is bound next.
    inflater.inflate(R.layout.lele_incentive_team_pk_ranking_view_phone, parent);
    // findViewById on parent searches its entire subtree, so children parent already had are
    // searched too.
    return bind(parent);
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingViewPhoneBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before trying it, so breaking out of this block carries the failing id
    // to the throw. For example, if the three crowns and three backgrounds are present but
    // team_my_view is not, the message names team_my_view and the later ids are never checked.
    missingId: {
      id = R.id.img_rank_crown1;
      ImageView imgRankCrown1 = rootView.findViewById(id);
      if (imgRankCrown1 == null) {
        break missingId;
      }

      id = R.id.img_rank_crown2;
      ImageView imgRankCrown2 = rootView.findViewById(id);
      if (imgRankCrown2 == null) {
        break missingId;
      }

      id = R.id.img_rank_crown3;
      ImageView imgRankCrown3 = rootView.findViewById(id);
      if (imgRankCrown3 == null) {
        break missingId;
      }

      id = R.id.item_view_background1;
      ConstraintLayout itemViewBackground1 = rootView.findViewById(id);
      if (itemViewBackground1 == null) {
        break missingId;
      }

      id = R.id.item_view_background2;
      ConstraintLayout itemViewBackground2 = rootView.findViewById(id);
      if (itemViewBackground2 == null) {
        break missingId;
      }

      id = R.id.item_view_background3;
      ConstraintLayout itemViewBackground3 = rootView.findViewById(id);
      if (itemViewBackground3 == null) {
        break missingId;
      }

      id = R.id.team_my_view;
      IncentivePKMyTeamView teamMyView = rootView.findViewById(id);
      if (teamMyView == null) {
        break missingId;
      }

      id = R.id.team_recycler_view;
      RecyclerView teamRecyclerView = rootView.findViewById(id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.team_recycler_view_crown;
      Group teamRecyclerViewCrown = rootView.findViewById(id);
      if (teamRecyclerViewCrown == null) {
        break missingId;
      }

      id = R.id.tv_team_task_name;
      CommonGradientTextView tvTeamTaskName = rootView.findViewById(id);
      if (tvTeamTaskName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The views are passed in the same order the
      // constructor declares them.
      return new LeleIncentiveTeamPkRankingViewPhoneBinding(rootView, imgRankCrown1, imgRankCrown2,
          imgRankCrown3, itemViewBackground1, itemViewBackground2, itemViewBackground3, teamMyView,
          teamRecyclerView, teamRecyclerViewCrown, tvTeamTaskName);
    }
    // Only a break leads here. The id is turned into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
