/*
 * Wraps the lele_title_rank_item_child_phone layout, whose children carry the same ids and types
 * as those bound by LeleTitleRankItemChildBinding: an icon, name text, inner layout, head-title
 * widget and background view. The root is exposed as rootView1 as well as through getRoot.
 * Inflating leads into bind, which fills every field or throws with the first id it could not
 * resolve.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.interact.R;

public final class LeleTitleRankItemChildPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankStuIcon;

  @NonNull
  public final ConstraintLayout rankStuLayout;

  @NonNull
  public final TextView rankStuName;

  /**
   * Holds the very view getRoot returns; it comes from a cast of the root in bind rather than from
   * findViewById.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final IncentiveHeadTitleView titleRankIv;

  @NonNull
  public final View viewBg;

  private LeleTitleRankItemChildPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rankStuIcon, @NonNull ConstraintLayout rankStuLayout,
      @NonNull TextView rankStuName, @NonNull ConstraintLayout rootView1,
      @NonNull IncentiveHeadTitleView titleRankIv, @NonNull View viewBg) {
    this.rootView = rootView;
    this.rankStuIcon = rankStuIcon;
    this.rankStuLayout = rankStuLayout;
    this.rankStuName = rankStuName;
    this.rootView1 = rootView1;
    this.titleRankIv = titleRankIv;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTitleRankItemChildPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTitleRankItemChildPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attach is false so inflate hands back the
    // layout root, which bind then searches for the children.
    View root = inflater.inflate(R.layout.lele_title_rank_item_child_phone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, as the view is added by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTitleRankItemChildPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.rank_stu_icon;
      ImageView rankStuIcon = rootView.findViewById(id);
      if (rankStuIcon == null) {
        break missingId;
      }

      id = R.id.rank_stu_layout;
      ConstraintLayout rankStuLayout = rootView.findViewById(id);
      if (rankStuLayout == null) {
        break missingId;
      }

      id = R.id.rank_stu_name;
      TextView rankStuName = rootView.findViewById(id);
      if (rankStuName == null) {
        break missingId;
      }

      // This cast needs no id check; if the root is not a ConstraintLayout it throws
      // ClassCastException before titleRankIv and viewBg are looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleRankIv;
      IncentiveHeadTitleView titleRankIv = rootView.findViewById(id);
      if (titleRankIv == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new LeleTitleRankItemChildPhoneBinding((ConstraintLayout) rootView, rankStuIcon,
          rankStuLayout, rankStuName, rootLayout, titleRankIv, viewBg);
    }
    // The message carries the full resource name of the first missing id; e.g. a layout lacking
    // rank_stu_name stops after two successful lookups and reports id/rank_stu_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
