/*
 * Binds the lele_incentive_team_first_rank_view layout: the root, also exposed as consRoot, plus
 * three ImageViews, a TALLottieAnimationView and two BorderTextViews found by id. Both inflate
 * overloads end in bind. bind casts the root first, then looks up the six children in a fixed
 * order. It builds the object only if all of them are present, and otherwise reports the first
 * absent id in a NullPointerException.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.BorderTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleIncentiveTeamFirstRankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgTeamCrown;

  @NonNull
  public final ImageView imgTeamHeader;

  @NonNull
  public final TALLottieAnimationView talLottie;

  @NonNull
  public final BorderTextView tvTeamRankLeftTips;

  @NonNull
  public final BorderTextView tvTeamRankRightTips;

  private LeleIncentiveTeamFirstRankViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView imgBg,
      @NonNull ImageView imgTeamCrown, @NonNull ImageView imgTeamHeader,
      @NonNull TALLottieAnimationView talLottie, @NonNull BorderTextView tvTeamRankLeftTips,
      @NonNull BorderTextView tvTeamRankRightTips) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.imgBg = imgBg;
    this.imgTeamCrown = imgTeamCrown;
    this.imgTeamHeader = imgTeamHeader;
    this.talLottie = talLottie;
    this.tvTeamRankLeftTips = tvTeamRankLeftTips;
    this.tvTeamRankRightTips = tvTeamRankRightTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamFirstRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamFirstRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is left to the addView below, which
    // dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lele_incentive_team_first_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamFirstRankViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // The order img_bg, img_team_crown, img_team_header, tal_lottie, then the two tips views
      // decides what is reported. For example, with only img_team_header absent, the break leaves
      // id at R.id.img_team_header, and tal_lottie is never checked.
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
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

      id = R.id.tal_lottie;
      TALLottieAnimationView talLottie = rootView.findViewById(id);
      if (talLottie == null) {
        break missingId;
      }

      id = R.id.tv_team_rank_left_tips;
      // The left and right tips views share the BorderTextView type. The assignment cast means any
      // other TextView class under either id throws ClassCastException.
      BorderTextView tvTeamRankLeftTips = rootView.findViewById(id);
      if (tvTeamRankLeftTips == null) {
        break missingId;
      }

      id = R.id.tv_team_rank_right_tips;
      BorderTextView tvTeamRankRightTips = rootView.findViewById(id);
      if (tvTeamRankRightTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field passed here is non-null.
      return new LeleIncentiveTeamFirstRankViewBinding((ConstraintLayout) rootView, consRoot, imgBg,
          imgTeamCrown, imgTeamHeader, talLottie, tvTeamRankLeftTips, tvTeamRankRightTips);
    }
    // getResourceName turns the id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
