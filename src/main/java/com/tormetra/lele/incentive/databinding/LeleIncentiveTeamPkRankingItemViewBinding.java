/*
 * Inflates the team PK ranking item layout and keeps typed references to its views, so callers
 * reach them without repeated lookups. Both inflate overloads create the view detached, add it to
 * the parent only when asked, and hand it to bind. bind is the one place that resolves every child
 * id. The root must be a ConstraintLayout and each listed child id must exist beneath it, or bind
 * throws before any binding object is built.
 */
package com.tormetra.lele.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.widget.IncentivePKMyTeamStuView;

/**
 * Every field is final and set once by the private constructor, so a binding keeps the views it
 * found at bind time.
 */
public final class LeleIncentiveTeamPkRankingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike consRoot, this is a descendant found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout consRankRoot;

  /**
   * Same object as rootView: bind passes the root, cast to ConstraintLayout, for both.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView imgTeamHeader;

  @NonNull
  public final Guideline proPercentGuideline;

  @NonNull
  public final IncentivePKMyTeamStuView relStudentHeader;

  @NonNull
  public final AppCompatTextView tvTeamName;

  @NonNull
  public final TextView tvTeamQuestionNum;

  @NonNull
  public final FrameLayout viewTeamPkRanking;

  private LeleIncentiveTeamPkRankingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRankRoot, @NonNull ConstraintLayout consRoot,
      @NonNull ImageView imgTeamHeader, @NonNull Guideline proPercentGuideline,
      @NonNull IncentivePKMyTeamStuView relStudentHeader, @NonNull AppCompatTextView tvTeamName,
      @NonNull TextView tvTeamQuestionNum, @NonNull FrameLayout viewTeamPkRanking) {
    this.rootView = rootView;
    this.consRankRoot = consRankRoot;
    this.consRoot = consRoot;
    this.imgTeamHeader = imgTeamHeader;
    this.proPercentGuideline = proPercentGuideline;
    this.relStudentHeader = relStudentHeader;
    this.tvTeamName = tvTeamName;
    this.tvTeamQuestionNum = tvTeamQuestionNum;
    this.viewTeamPkRanking = viewTeamPkRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent and the caller
    // must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params for the root while
    // leaving attachment to the next step. If attachToParent is true and parent is null, the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.lele_incentive_team_pk_ranking_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleIncentiveTeamPkRankingItemViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the exception names the
    // first missing id in lookup order. For example, if cons_rank_root is present but
    // img_team_header is absent, id still holds img_team_header when the break happens.
    missingId: {
      id = R.id.cons_rank_root;
      ConstraintLayout consRankRoot = rootView.findViewById(id);
      if (consRankRoot == null) {
        break missingId;
      }

      // The root itself serves as consRoot. This cast throws ClassCastException if the layout root
      // is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.img_team_header;
      ImageView imgTeamHeader = rootView.findViewById(id);
      if (imgTeamHeader == null) {
        break missingId;
      }

      id = R.id.pro_percent_guideline;
      Guideline proPercentGuideline = rootView.findViewById(id);
      if (proPercentGuideline == null) {
        break missingId;
      }

      id = R.id.rel_student_header;
      IncentivePKMyTeamStuView relStudentHeader = rootView.findViewById(id);
      if (relStudentHeader == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      AppCompatTextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_question_num;
      TextView tvTeamQuestionNum = rootView.findViewById(id);
      if (tvTeamQuestionNum == null) {
        break missingId;
      }

      id = R.id.view_team_pk_ranking;
      FrameLayout viewTeamPkRanking = rootView.findViewById(id);
      if (viewTeamPkRanking == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and consRoot end up as the same
      // object.
      return new LeleIncentiveTeamPkRankingItemViewBinding((ConstraintLayout) rootView,
          consRankRoot, consRoot, imgTeamHeader, proPercentGuideline, relStudentHeader,
          tvTeamName, tvTeamQuestionNum, viewTeamPkRanking);
    }
    // Reached only through a break, with id holding the lookup that returned null. The resource
    // name makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
