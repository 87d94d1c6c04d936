/*
 * Gives typed access to the views of the evaluation game layout: a close icon, a loading section
 * with progress bar and icon, an error section with text, icon and reload button, and the web view
 * inside its container. inflate builds the layout and hands its root to bind. bind looks up each
 * child by ID and throws if any is absent, so a holder exists only when all ten views were found.
 * Callers then reach the views through the public final fields and reach the root through getRoot.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.game.EvaluationGameWebView;

public final class LeleClassafterSettlementEvaluationGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView evaluationGameIvClose;

  @NonNull
  public final ImageView evaluationGameIvLoadingFailure;

  @NonNull
  public final ImageView evaluationGameIvLoadingIc;

  @NonNull
  public final ProgressBar evaluationGamePbLoading;

  @NonNull
  public final Button evaluationGameReloadBtn;

  @NonNull
  public final ConstraintLayout evaluationGameSectionLoading;

  @NonNull
  public final ConstraintLayout evaluationGameSectionLoadingError;

  @NonNull
  public final TextView evaluationGameTvErrorText;

  /**
   * The view under this ID must be an EvaluationGameWebView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EvaluationGameWebView evaluationGameWebView;

  @NonNull
  public final FrameLayout evaluationGameWebViewContainer;

  /**
   * Private, so instances come only from bind, after every view lookup has returned non-null.
   */
  private LeleClassafterSettlementEvaluationGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView evaluationGameIvClose, @NonNull ImageView evaluationGameIvLoadingFailure,
      @NonNull ImageView evaluationGameIvLoadingIc, @NonNull ProgressBar evaluationGamePbLoading,
      @NonNull Button evaluationGameReloadBtn,
      @NonNull ConstraintLayout evaluationGameSectionLoading,
      @NonNull ConstraintLayout evaluationGameSectionLoadingError,
      @NonNull TextView evaluationGameTvErrorText,
      @NonNull EvaluationGameWebView evaluationGameWebView,
      @NonNull FrameLayout evaluationGameWebViewContainer) {
    this.rootView = rootView;
    this.evaluationGameIvClose = evaluationGameIvClose;
    this.evaluationGameIvLoadingFailure = evaluationGameIvLoadingFailure;
    this.evaluationGameIvLoadingIc = evaluationGameIvLoadingIc;
    this.evaluationGamePbLoading = evaluationGamePbLoading;
    this.evaluationGameReloadBtn = evaluationGameReloadBtn;
    this.evaluationGameSectionLoading = evaluationGameSectionLoading;
    this.evaluationGameSectionLoadingError = evaluationGameSectionLoadingError;
    this.evaluationGameTvErrorText = evaluationGameTvErrorText;
    this.evaluationGameWebView = evaluationGameWebView;
    this.evaluationGameWebViewContainer = evaluationGameWebViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementEvaluationGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassafterSettlementEvaluationGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params; the manual addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_classafter_settlement_evaluation_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassafterSettlementEvaluationGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null, the break
    // leaves id naming the missing view for the message below. Lookups run in the order of the
    // fields, and the first absent view ends the search.
    missingId: {
      id = R.id.evaluation_game_iv_close;
      // findViewById searches rootView itself and all of its descendants, and returns null when no
      // view has this ID.
      ImageView evaluationGameIvClose = rootView.findViewById(id);
      if (evaluationGameIvClose == null) {
        break missingId;
      }

      id = R.id.evaluation_game_iv_loading_failure;
      ImageView evaluationGameIvLoadingFailure = rootView.findViewById(id);
      if (evaluationGameIvLoadingFailure == null) {
        break missingId;
      }

      id = R.id.evaluation_game_iv_loading_ic;
      ImageView evaluationGameIvLoadingIc = rootView.findViewById(id);
      if (evaluationGameIvLoadingIc == null) {
        break missingId;
      }

      id = R.id.evaluation_game_pb_loading;
      ProgressBar evaluationGamePbLoading = rootView.findViewById(id);
      if (evaluationGamePbLoading == null) {
        break missingId;
      }

      id = R.id.evaluation_game_reloadBtn;
      Button evaluationGameReloadBtn = rootView.findViewById(id);
      if (evaluationGameReloadBtn == null) {
        break missingId;
      }

      id = R.id.evaluation_game_section_loading;
      ConstraintLayout evaluationGameSectionLoading = rootView.findViewById(id);
      if (evaluationGameSectionLoading == null) {
        break missingId;
      }

      id = R.id.evaluation_game_section_loading_error;
      ConstraintLayout evaluationGameSectionLoadingError = rootView.findViewById(id);
      if (evaluationGameSectionLoadingError == null) {
        break missingId;
      }

      id = R.id.evaluation_game_tv_error_text;
      TextView evaluationGameTvErrorText = rootView.findViewById(id);
      if (evaluationGameTvErrorText == null) {
        break missingId;
      }

      id = R.id.evaluation_game_webView;
      EvaluationGameWebView evaluationGameWebView = rootView.findViewById(id);
      if (evaluationGameWebView == null) {
        break missingId;
      }

      id = R.id.evaluation_game_webView_container;
      FrameLayout evaluationGameWebViewContainer = rootView.findViewById(id);
      if (evaluationGameWebViewContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's top view is a
      // ConstraintLayout.
      return new LeleClassafterSettlementEvaluationGameBinding((ConstraintLayout) rootView,
          evaluationGameIvClose, evaluationGameIvLoadingFailure, evaluationGameIvLoadingIc,
          evaluationGamePbLoading, evaluationGameReloadBtn, evaluationGameSectionLoading,
          evaluationGameSectionLoadingError, evaluationGameTvErrorText, evaluationGameWebView,
          evaluationGameWebViewContainer);
    }
    // Runs only after a break. For example, if the first four views are found and
    // evaluation_game_reloadBtn is not, id holds R.id.evaluation_game_reloadBtn, and that ID's
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
