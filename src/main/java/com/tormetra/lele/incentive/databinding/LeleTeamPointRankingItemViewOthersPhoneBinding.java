/*
 * Binds the phone variant of the other-team ranking item layout. It declares the same nine fields
 * and looks up the same IDs in the same order as the pad binding, and differs only in the layout
 * resource it inflates. Callers inflate or bind a root. bind then resolves each child under that
 * root and returns an instance with every field non-null, or throws naming the first absent ID.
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
 * A view binding class for the "lele_team_point_ranking_item_view_others_phone.xml" layout file.
 */
public final class LeleTeamPointRankingItemViewOthersPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps its ConstraintLayout type so callers need no cast.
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

  private LeleTeamPointRankingItemViewOthersPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleTeamPointRankingItemViewOthersPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ XML attributes cannot become LayoutParams, so they are
    // lost until the caller adds the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewOthersPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The inflated root is returned even when parent is given, and
    // parent serves only as the source of LayoutParams.
    View root = inflater.inflate(R.layout.lele_team_point_ranking_item_view_others_phone, parent, false);
    // addView runs only when asked to, and it needs a non-null parent, or it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTeamPointRankingItemViewOthersPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id first and then search, so a break carries out the ID that failed. Reordering
    // these steps changes which missing view the error names when more than one is absent.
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

      // The guideline is required like every other child, so a layout without
      // pro_percent_guideline cannot be bound by this class.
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

      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new LeleTeamPointRankingItemViewOthersPhoneBinding((ConstraintLayout) rootView,
          bottomSpaceD, bottomSpaceOuterH, consProgress, consRoot, imgTeamCrown, imgTeamHeader,
          imgTeamTag, proPercentGuideline, viewTeamPointRanking);
    }
    // The break leaves id set to the failed lookup's ID. For example, a missing img_team_tag after
    // six successful lookups yields a message naming that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
