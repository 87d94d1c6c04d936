/*
 * Binds the pad variant of the other-team ranking item layout, keeping final references to its
 * root and nine child views: two spaces, two nested ConstraintLayouts, two images, a text view, a
 * guideline and a frame. inflate produces a root view and hands it to bind. bind checks the nine
 * IDs in a fixed order and builds the binding only when every one resolves under the root. The
 * fields are assigned once in the private constructor, so a binding never switches to another
 * layout's views.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;

/**
 * A view binding class for the "lele_team_point_ranking_item_view_others_pad.xml" layout file.
 */
public final class LeleTeamPointRankingItemViewOthersPadBinding implements ViewBinding {
  /**
   * Private so that outside code reaches the root only through getRoot, which returns its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public final @NonNull Space bottomSpaceD;

  public final @NonNull Space bottomSpaceOuterH;

  public final @NonNull ConstraintLayout consProgress;

  public final @NonNull ConstraintLayout consRoot;

  public final @NonNull ImageView imgTeamCrown;

  public final @NonNull ImageView imgTeamHeader;

  public final @NonNull TextView imgTeamTag;

  public final @NonNull Guideline proPercentGuideline;

  public final @NonNull FrameLayout viewTeamPointRanking;

  private LeleTeamPointRankingItemViewOthersPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpaceD, @NonNull Space bottomSpaceOuterH,
      @NonNull ConstraintLayout consProgress, @NonNull ConstraintLayout consRoot,
      @NonNull ImageView imgTeamCrown, @NonNull ImageView imgTeamHeader,
      @NonNull TextView imgTeamTag, @NonNull Guideline proPercentGuideline,
      @NonNull FrameLayout viewTeamPointRanking) {
    this.rootView = rootView;
    this.bottomSpaceD = bottomSpaceD;
    this.bottomSpaceOuterH = bottomSpaceOuterH;
    this.consProgress = consProgress;
    this.consRoot = consRoot;
    this.imgTeamCrown = imgTeamCrown;
    this.imgTeamHeader = imgTeamHeader;
    this.imgTeamTag = imgTeamTag;
    this.proPercentGuideline = proPercentGuideline;
    this.viewTeamPointRanking = viewTeamPointRanking;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleTeamPointRankingItemViewOthersPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root
    // gets no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewOthersPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return the inflated root
    // instead of parent. parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.lele_team_point_ranking_item_view_others_pad, parent, false);
    // Attaching needs a non-null parent. A null parent with true here fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewOthersPadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error code after it. id
    // always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.bottom_space_d;
      Space bottomSpaceD = rootView.findViewById(id);
      if (bottomSpaceD == null) {
        break missingId;
      }

      id = R.id.bottom_space_outer_h;
      Space bottomSpaceOuterH = rootView.findViewById(id);
      if (bottomSpaceOuterH == null) {
        break missingId;
      }

      id = R.id.cons_progress;
      ConstraintLayout consProgress = rootView.findViewById(id);
      if (consProgress == null) {
        break missingId;
      }

      id = R.id.cons_root;
      ConstraintLayout consRoot = rootView.findViewById(id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.img_team_crown;
      ImageView imgTeamCrown = rootView.findViewById(id);
      if (imgTeamCrown == null) {
        break missingId;
      }

      id = R.id.img_team_header;
      ImageView imgTeamHeader = rootView.findViewById(id);
      if (imgTeamHeader == null) {
        break missingId;
      }

      id = R.id.img_team_tag;
      TextView imgTeamTag = rootView.findViewById(id);
      if (imgTeamTag == null) {
        break missingId;
      }

      // A missing guideline is treated like any other missing view, so layouts bound by this class
      // must define pro_percent_guideline.
      id = R.id.pro_percent_guideline;
      Guideline proPercentGuideline = rootView.findViewById(id);
      if (proPercentGuideline == null) {
        break missingId;
      }

      id = R.id.view_team_point_ranking;
      FrameLayout viewTeamPointRanking = rootView.findViewById(id);
      if (viewTeamPointRanking == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root cast still throws
      // ClassCastException if the root is some other view type.
      return new LeleTeamPointRankingItemViewOthersPadBinding((ConstraintLayout) rootView,
          bottomSpaceD, bottomSpaceOuterH, consProgress, consRoot, imgTeamCrown, imgTeamHeader,
          imgTeamTag, proPercentGuideline, viewTeamPointRanking);
    }
    // For example, if bottom_space_d and bottom_space_outer_h are found but cons_progress is not,
    // id still equals R.id.cons_progress. The message then ends with that ID's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
