/*
 * Binds the views of the lele_pad_incentive_team_get_box_view layout to typed final fields. Both
 * inflate methods build the layout without letting the inflater attach it, attach by hand when
 * asked, and hand the root to bind. bind can also take a root that was inflated elsewhere. It
 * casts the root to ConstraintLayout as consRoot, then looks up nine views by ID, and builds the
 * binding only when all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

public final class LelePadIncentiveTeamGetBoxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind takes it from the cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView ivTotalGold;

  @NonNull
  public final RecyclerView recyclerBoxView;

  @NonNull
  public final TextView tvBoxName;

  @NonNull
  public final TextView tvGetBoxCondition;

  @NonNull
  public final TextView tvGetBoxName;

  @NonNull
  public final TextView tvPointNum;

  /**
   * Private, so a binding exists only after bind has found every view; it keeps the references as
   * given.
   */
  private LelePadIncentiveTeamGetBoxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imageClose, @NonNull ImageView imgBg,
      @NonNull ImageView imgBox, @NonNull ImageView ivTotalGold,
      @NonNull RecyclerView recyclerBoxView, @NonNull TextView tvBoxName,
      @NonNull TextView tvGetBoxCondition, @NonNull TextView tvGetBoxName,
      @NonNull TextView tvPointNum) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imageClose = imageClose;
    this.imgBg = imgBg;
    this.imgBox = imgBox;
    this.ivTotalGold = ivTotalGold;
    this.recyclerBoxView = recyclerBoxView;
    this.tvBoxName = tvBoxName;
    this.tvGetBoxCondition = tvGetBoxCondition;
    this.tvGetBoxName = tvGetBoxName;
    this.tvPointNum = tvPointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadIncentiveTeamGetBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadIncentiveTeamGetBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_incentive_team_get_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadIncentiveTeamGetBoxViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any ID is checked.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.image_close;
      // findViewById searches the root and its descendants and returns the first match, so if an
      // ID is repeated, the earlier view in the tree is bound.
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_box;
      ImageView imgBox = rootView.findViewById(id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.iv_total_gold;
      ImageView ivTotalGold = rootView.findViewById(id);
      if (ivTotalGold == null) {
        break missingId;
      }

      id = R.id.recycler_box_view;
      RecyclerView recyclerBoxView = rootView.findViewById(id);
      if (recyclerBoxView == null) {
        break missingId;
      }

      id = R.id.tv_box_name;
      TextView tvBoxName = rootView.findViewById(id);
      if (tvBoxName == null) {
        break missingId;
      }

      id = R.id.tv_get_box_condition;
      TextView tvGetBoxCondition = rootView.findViewById(id);
      if (tvGetBoxCondition == null) {
        break missingId;
      }

      id = R.id.tv_get_box_name;
      TextView tvGetBoxName = rootView.findViewById(id);
      if (tvGetBoxName == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      // R.id.tv_point_num is the same shared ID that the note stamp finish binding looks up. Each
      // binding searches only under its own root, so the two never clash.
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      return new LelePadIncentiveTeamGetBoxViewBinding((ConstraintLayout) rootView, consRoot,
          imageClose, imgBg, imgBox, ivTotalGold, recyclerBoxView, tvBoxName, tvGetBoxCondition,
          tvGetBoxName, tvPointNum);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
