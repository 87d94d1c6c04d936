/*
 * Binds the self-row ranking layout after its views are inflated straight into a caller-supplied
 * parent, so the parent itself becomes the binding's root. inflate adds the layout's views to
 * parent and passes parent to bind. bind looks up five required children by ID and stops at the
 * first one that is absent, throwing with that ID's resource name. The binding holds only view
 * references and no other state.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

import java.util.Objects;

public final class LelePadTeamPkRankingAdapterSelfViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when built through inflate this is the parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgRankBg;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final FrameLayout itemViewBg;

  @NonNull
  public final FrameLayout itemViewSpace;

  @NonNull
  public final AppCompatTextView tvTeamRank;

  private LelePadTeamPkRankingAdapterSelfViewBinding(@NonNull View rootView,
      @NonNull ImageView imgRankBg, @NonNull ConstraintLayout itemView,
      @NonNull FrameLayout itemViewBg, @NonNull FrameLayout itemViewSpace,
      @NonNull AppCompatTextView tvTeamRank) {
    this.rootView = rootView;
    this.imgRankBg = imgRankBg;
    this.itemView = itemView;
    this.itemViewBg = itemViewBg;
    this.itemViewSpace = itemViewSpace;
    this.tvTeamRank = tvTeamRank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadTeamPkRankingAdapterSelfViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it and then searched
    // there; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent. Its return value is not used,
    // since bind searches parent itself.
    inflater.inflate(R.layout.lele_pad_team_pk_ranking_adapter_self_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadTeamPkRankingAdapterSelfViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    // For example, if item_view_bg is absent, the message reports that name and the later IDs are
    // never checked.
    int id;
    missingId: {
      id = R.id.img_rank_bg;
      ImageView imgRankBg = rootView.findViewById(id);
      if (imgRankBg == null) {
        break missingId;
      }

      id = R.id.item_view;
      ConstraintLayout itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.item_view_bg;
      FrameLayout itemViewBg = rootView.findViewById(id);
      if (itemViewBg == null) {
        break missingId;
      }

      id = R.id.item_view_space;
      FrameLayout itemViewSpace = rootView.findViewById(id);
      if (itemViewSpace == null) {
        break missingId;
      }

      id = R.id.tv_team_rank;
      AppCompatTextView tvTeamRank = rootView.findViewById(id);
      if (tvTeamRank == null) {
        break missingId;
      }

      return new LelePadTeamPkRankingAdapterSelfViewBinding(rootView, imgRankBg, itemView,
          itemViewBg, itemViewSpace, tvTeamRank);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
