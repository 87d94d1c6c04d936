/*
 * Gives typed access to the views of the feedback layout: a close icon, a feedback web view in its
 * container, and loading and error sections built from a progress bar, icons, error text and a
 * reload button. inflate builds the layout and passes its root to bind. bind finds all ten views
 * by ID or throws, so every field of a returned holder is set.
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
import com.tormetra.lele.classafter.settlement.view.sub.FeedbackWebView;

public final class LeleClassafterSettlementFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackClose;

  /**
   * Must be a FeedbackWebView in the layout; a view of another type under this ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FeedbackWebView feedbackWebView;

  @NonNull
  public final FrameLayout feedbackWebViewContainer;

  @NonNull
  public final ImageView ivLoadingFailure;

  @NonNull
  public final ImageView ivLoadingIc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final ConstraintLayout sectionLoading;

  @NonNull
  public final ConstraintLayout sectionLoadingError;

  @NonNull
  public final TextView tvErrorText;

  /**
   * Only bind calls this, and only after each view lookup has returned non-null.
   */
  private LeleClassafterSettlementFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackClose, @NonNull FeedbackWebView feedbackWebView,
      @NonNull FrameLayout feedbackWebViewContainer, @NonNull ImageView ivLoadingFailure,
      @NonNull ImageView ivLoadingIc, @NonNull ProgressBar pbLoading, @NonNull Button reloadBtn,
      @NonNull ConstraintLayout sectionLoading, @NonNull ConstraintLayout sectionLoadingError,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.feedbackClose = feedbackClose;
    this.feedbackWebView = feedbackWebView;
    this.feedbackWebViewContainer = feedbackWebViewContainer;
    this.ivLoadingFailure = ivLoadingFailure;
    this.ivLoadingIc = ivLoadingIc;
    this.pbLoading = pbLoading;
    this.reloadBtn = reloadBtn;
    this.sectionLoading = sectionLoading;
    this.sectionLoadingError = sectionLoadingError;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassafterSettlementFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.lele_classafter_settlement_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassafterSettlementFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; the
    // first null result skips the remaining lookups.
    missingId: {
      id = R.id.feedback_close;
      // findViewById checks rootView and its descendants and yields null when nothing matches, and
      // that null is what triggers each break.
      ImageView feedbackClose = rootView.findViewById(id);
      if (feedbackClose == null) {
        break missingId;
      }

      id = R.id.feedback_webView;
      FeedbackWebView feedbackWebView = rootView.findViewById(id);
      if (feedbackWebView == null) {
        break missingId;
      }

      id = R.id.feedback_webView_container;
      FrameLayout feedbackWebViewContainer = rootView.findViewById(id);
      if (feedbackWebViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading_failure;
      ImageView ivLoadingFailure = rootView.findViewById(id);
      if (ivLoadingFailure == null) {
        break missingId;
      }

      id = R.id.iv_loading_ic;
      ImageView ivLoadingIc = rootView.findViewById(id);
      if (ivLoadingIc == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      Button reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.section_loading;
      ConstraintLayout sectionLoading = rootView.findViewById(id);
      if (sectionLoading == null) {
        break missingId;
      }

      id = R.id.section_loading_error;
      ConstraintLayout sectionLoadingError = rootView.findViewById(id);
      if (sectionLoadingError == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new LeleClassafterSettlementFeedbackBinding((ConstraintLayout) rootView, feedbackClose,
          feedbackWebView, feedbackWebViewContainer, ivLoadingFailure, ivLoadingIc, pbLoading,
          reloadBtn, sectionLoading, sectionLoadingError, tvErrorText);
    }
    // For example, if feedback_close is found but feedback_webView is not, the break leaves id at
    // R.id.feedback_webView, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
