/*
 * Holds typed references to the views of the small phone report card layout so callers can reach
 * them without their own lookups. Both inflate methods and direct callers end in bind, which looks
 * up each required id in turn and constructs the binding only when all are found. The root must be
 * a ConstraintLayout. A single missing id aborts with an exception naming that id, so no binding
 * with null fields is ever returned. After construction the references never change.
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
import com.garrora.xol.newclass.interact.ui.challenge.view.PkSeekBar;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass.AnalysisSmallPhoneView;

public final class OnlineXolscViewReportCardPhoneSmallBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout so getRoot can return that type and
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below was found under rootView by bind, so none is null once a binding
   * exists.
   */
  @NonNull
  public final AnalysisSmallPhoneView analysisView;

  @NonNull
  public final ImageView imgFlower;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout layoutAnswerReport;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final RecyclerView recyclerViewReportCard;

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
   * Private so instances come only from bind, which has already checked every argument; it just
   * stores the references.
   */
  private OnlineXolscViewReportCardPhoneSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnalysisSmallPhoneView analysisView, @NonNull ImageView imgFlower,
      @NonNull ImageView imgHead, @NonNull LinearLayout layoutAnswerReport,
      @NonNull LinearLayout layoutScore, @NonNull LinearLayout llSeekBar,
      @NonNull RecyclerView recyclerViewReportCard, @NonNull PkSeekBar seekBarTimer,
      @NonNull TextView tvAccuracyTitle, @NonNull TextView tvReportCardError,
      @NonNull TextView tvReportCardNo, @NonNull TextView tvReportCardRibbon,
      @NonNull TextView tvReportCardRight, @NonNull TextView tvScoreTitle,
      @NonNull TextView tvTimeTitle, @NonNull TextView txtAccuracy, @NonNull TextView txtLeave,
      @NonNull TextView txtScore, @NonNull TextView txtTime, @NonNull TextView txtTimer,
      @NonNull View vDiv, @NonNull View vReportCard) {
    this.rootView = rootView;
    this.analysisView = analysisView;
    this.imgFlower = imgFlower;
    this.imgHead = imgHead;
    this.layoutAnswerReport = layoutAnswerReport;
    this.layoutScore = layoutScore;
    this.llSeekBar = llSeekBar;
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this is the view to place in a
   * hierarchy or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static OnlineXolscViewReportCardPhoneSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static OnlineXolscViewReportCardPhoneSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the new root rather than the parent; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.online_xolsc_view_report_card_phone_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one missing, which is the one reported.
   * A root that is not a ConstraintLayout fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static OnlineXolscViewReportCardPhoneSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId leaves this block for the throw below, skipping the return; id still holds
    // the failing id because it is assigned right before each lookup.
    missingId: {
      id = R.id.analysisView;
      AnalysisSmallPhoneView analysisView = rootView.findViewById(id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.img_flower;
      ImageView imgFlower = rootView.findViewById(id);
      if (imgFlower == null) {
        break missingId;
      }

      // Example: if img_head is absent, id is R.id.img_head at the break, the message names that
      // entry, and the ids after it are never searched.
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

      id = R.id.recyclerView_report_card;
      RecyclerView recyclerViewReportCard = rootView.findViewById(id);
      if (recyclerViewReportCard == null) {
        break missingId;
      }

      id = R.id.seekBar_timer;
      // findViewById casts to the declared type, so a view under this id that is not a PkSeekBar
      // fails with ClassCastException rather than taking the missing-view path.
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

      // Reached only when every lookup succeeded.
      return new OnlineXolscViewReportCardPhoneSmallBinding((ConstraintLayout) rootView,
          analysisView, imgFlower, imgHead, layoutAnswerReport, layoutScore, llSeekBar,
          recyclerViewReportCard, seekBarTimer, tvAccuracyTitle, tvReportCardError, tvReportCardNo,
          tvReportCardRibbon, tvReportCardRight, tvScoreTitle, tvTimeTitle, txtAccuracy, txtLeave,
          txtScore, txtTime, txtTimer, vDiv, vReportCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
