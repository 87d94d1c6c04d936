/*
 * Binds the report card layout, rooted in a ConstraintLayout, to twenty-three typed child views: a
 * ChallengeAnalysisView, two LottieParentViews, an ImageView, three LinearLayouts, a RecyclerView,
 * a PkSeekBar, twelve TextViews and two plain Views. As with the other bindings, inflate creates
 * the tree without attaching it, optionally adds it to a parent, and hands the root to bind. bind
 * checks all twenty-three IDs in a fixed order before it builds anything, so a report card binding
 * exists only when the full tree is present. Every field is final after construction.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.ui.challenge.view.ChallengeAnalysisView;
import com.garrora.xol.newclass.interact.ui.challenge.view.PkSeekBar;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscViewReportCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID analysisView, which is camel case unlike most IDs here. bind refers to
   * R.id.analysisView directly, so the layout ID and this lookup must be renamed together.
   */
  @NonNull
  public final ChallengeAnalysisView analysisView;

  /**
   * Shares its type with parentView below, so only the ID passed to findViewById (animation_book
   * or parentView) decides which field gets which view.
   */
  @NonNull
  public final LottieParentView animationBook;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout layoutAnswerReport;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LottieParentView parentView;

  @NonNull
  public final RecyclerView recyclerViewReportCard;

  /**
   * Looked up as seekBar_timer. R.id keeps the layout's mixed-case ID exactly, so the case in the
   * layout and here must agree.
   */
  @NonNull
  public final PkSeekBar seekBarTimer;

  @NonNull
  public final TextView tvAccuracyTitle;

  @NonNull
  public final TextView tvReportCardError;

  @NonNull
  public final TextView tvReportCardNo;

  @NonNull
  public final TextView tvReportCardRibbon;

  @NonNull
  public final TextView tvReportCardRight;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * The txt fields and the matching tv title fields are all plain TextViews, so the ID alone ties
   * each one to its place in the layout.
   */
  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtLeave;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final View vDiv;

  @NonNull
  public final View vReportCard;

  /**
   * Takes the root plus twenty-three children in the same order that bind finds them. Many of the
   * arguments are TextViews, so two of them could swap places and still compile while binding the
   * wrong view to a field.
   */
  private OnlineXolscViewReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeAnalysisView analysisView, @NonNull LottieParentView animationBook,
      @NonNull ImageView imgHead, @NonNull LinearLayout layoutAnswerReport,
      @NonNull LinearLayout layoutScore, @NonNull LinearLayout llSeekBar,
      @NonNull LottieParentView parentView, @NonNull RecyclerView recyclerViewReportCard,
      @NonNull PkSeekBar seekBarTimer, @NonNull TextView tvAccuracyTitle,
      @NonNull TextView tvReportCardError, @NonNull TextView tvReportCardNo,
      @NonNull TextView tvReportCardRibbon, @NonNull TextView tvReportCardRight,
      @NonNull TextView tvScoreTitle, @NonNull TextView tvTimeTitle, @NonNull TextView txtAccuracy,
      @NonNull TextView txtLeave, @NonNull TextView txtScore, @NonNull TextView txtTime,
      @NonNull TextView txtTimer, @NonNull View vDiv, @NonNull View vReportCard) {
    this.rootView = rootView;
    this.analysisView = analysisView;
    this.animationBook = animationBook;
    this.imgHead = imgHead;
    this.layoutAnswerReport = layoutAnswerReport;
    this.layoutScore = layoutScore;
    this.llSeekBar = llSeekBar;
    this.parentView = parentView;
    this.recyclerViewReportCard = recyclerViewReportCard;
    this.seekBarTimer = seekBarTimer;
    this.tvAccuracyTitle = tvAccuracyTitle;
    this.tvReportCardError = tvReportCardError;
    this.tvReportCardNo = tvReportCardNo;
    this.tvReportCardRibbon = tvReportCardRibbon;
    this.tvReportCardRight = tvReportCardRight;
    this.tvScoreTitle = tvScoreTitle;
    this.tvTimeTitle = tvTimeTitle;
    this.txtAccuracy = txtAccuracy;
    this.txtLeave = txtLeave;
    this.txtScore = txtScore;
    this.txtTime = txtTime;
    this.txtTimer = txtTimer;
    this.vDiv = vDiv;
    this.vReportCard = vReportCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is neither attached nor given parent layout
    // parameters, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attach step below is separate and runs only on request. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.online_xolsc_view_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewReportCardBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked one by one, and the first null ends the search. For example, with the first
    // nine views found and tv_accuracy_title absent, the throw names tv_accuracy_title and the
    // remaining thirteen IDs are never looked up.
    missingId: {
      id = R.id.analysisView;
      ChallengeAnalysisView analysisView = rootView.findViewById(id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.animation_book;
      LottieParentView animationBook = rootView.findViewById(id);
      if (animationBook == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.layout_answer_report;
      LinearLayout layoutAnswerReport = rootView.findViewById(id);
      if (layoutAnswerReport == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = rootView.findViewById(id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.ll_seekBar;
      LinearLayout llSeekBar = rootView.findViewById(id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.parentView;
      LottieParentView parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.recyclerView_report_card;
      RecyclerView recyclerViewReportCard = rootView.findViewById(id);
      if (recyclerViewReportCard == null) {
        break missingId;
      }

      id = R.id.seekBar_timer;
      PkSeekBar seekBarTimer = rootView.findViewById(id);
      if (seekBarTimer == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_title;
      TextView tvAccuracyTitle = rootView.findViewById(id);
      if (tvAccuracyTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_card_error;
      TextView tvReportCardError = rootView.findViewById(id);
      if (tvReportCardError == null) {
        break missingId;
      }

      id = R.id.tv_report_card_no;
      TextView tvReportCardNo = rootView.findViewById(id);
      if (tvReportCardNo == null) {
        break missingId;
      }

      id = R.id.tv_report_card_ribbon;
      TextView tvReportCardRibbon = rootView.findViewById(id);
      if (tvReportCardRibbon == null) {
        break missingId;
      }

      id = R.id.tv_report_card_right;
      TextView tvReportCardRight = rootView.findViewById(id);
      if (tvReportCardRight == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.txt_accuracy;
      TextView txtAccuracy = rootView.findViewById(id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = R.id.txt_leave;
      TextView txtLeave = rootView.findViewById(id);
      if (txtLeave == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = rootView.findViewById(id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = rootView.findViewById(id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = rootView.findViewById(id);
      if (vDiv == null) {
        break missingId;
      }

      id = R.id.v_report_card;
      View vReportCard = rootView.findViewById(id);
      if (vReportCard == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException instead of the missing-view
      // message.
      return new OnlineXolscViewReportCardBinding((ConstraintLayout) rootView, analysisView,
          animationBook, imgHead, layoutAnswerReport, layoutScore, llSeekBar, parentView,
          recyclerViewReportCard, seekBarTimer, tvAccuracyTitle, tvReportCardError, tvReportCardNo,
          tvReportCardRibbon, tvReportCardRight, tvScoreTitle, tvTimeTitle, txtAccuracy, txtLeave,
          txtScore, txtTime, txtTimer, vDiv, vReportCard);
    }
    // Runs only after a break. id still holds the ID that failed, and its resource name goes into
    // the NullPointerException message, so the report names exactly one missing view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
