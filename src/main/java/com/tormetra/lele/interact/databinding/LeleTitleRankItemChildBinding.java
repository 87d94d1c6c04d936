/*
 * Wraps the lele_title_rank_item_child layout: an icon, a name text, an inner layout, a head-title
 * widget and a background view, with the root exposed a second time as rootView1. The inflate
 * methods inflate the layout and pass its root to bind. bind checks each child by id in order and
 * throws on the first one absent, so a returned binding never holds a null field.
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

public final class LeleTitleRankItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankStuIcon;

  @NonNull
  public final ConstraintLayout rankStuLayout;

  @NonNull
  public final TextView rankStuName;

  /**
   * The same object as the private rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final IncentiveHeadTitleView titleRankIv;

  @NonNull
  public final View viewBg;

  private LeleTitleRankItemChildBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleTitleRankItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTitleRankItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater size the root for that container; attach stays false so
    // the returned view is the layout root that bind searches.
    View root = inflater.inflate(R.layout.lele_title_rank_item_child, parent, false);
    if (attachToParent) {
      // Added manually, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTitleRankItemChildBinding bind(@NonNull View rootView) {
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

      // The root is taken as rootView1 with no lookup and no missing-id check; the cast runs
      // before the last two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before titleRankIv and viewBg are checked.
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

      return new LeleTitleRankItemChildBinding((ConstraintLayout) rootView, rankStuIcon,
          rankStuLayout, rankStuName, rootLayout, titleRankIv, viewBg);
    }
    // Example: with viewBg absent, the icon, layout, name and titleRankIv lookups succeed, id
    // holds R.id.viewBg, and the message ends with its resource name id/viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
