/*
 * Binds the download layout, which holds two ImageViews, a HorizontalSeekBar, three Space views, a
 * TALLottieAnimationView and a title label. Either inflate builds the tree from
 * R.layout.lele_fragment_ai_expression_download_layout and passes its root to bind, or a caller
 * passes an existing root to bind directly. bind resolves the eight ids in order, throws for the
 * first one missing, and otherwise returns a binding whose final fields are all non-null.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleFragmentAiExpressionDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ImageView looked up by id, not the binding's root. The root is held in rootView.
   */
  @NonNull
  public final ImageView aiExpressionRootView;

  @NonNull
  public final HorizontalSeekBar downloadProgressView;

  /**
   * The three Space fields are required like the other views, so removing any one of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space holderBottom;

  @NonNull
  public final Space holderLeft;

  @NonNull
  public final Space holderRight;

  @NonNull
  public final TALLottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView lottieTitle;

  @NonNull
  public final ImageView lottieTitleIv;

  /**
   * Private. It stores the references found by bind without further checks.
   */
  private LeleFragmentAiExpressionDownloadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiExpressionRootView, @NonNull HorizontalSeekBar downloadProgressView,
      @NonNull Space holderBottom, @NonNull Space holderLeft, @NonNull Space holderRight,
      @NonNull TALLottieAnimationView lottieAnimationView, @NonNull TextView lottieTitle,
      @NonNull ImageView lottieTitleIv) {
    this.rootView = rootView;
    this.aiExpressionRootView = aiExpressionRootView;
    this.downloadProgressView = downloadProgressView;
    this.holderBottom = holderBottom;
    this.holderLeft = holderLeft;
    this.holderRight = holderRight;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieTitle = lottieTitle;
    this.lottieTitleIv = lottieTitleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleFragmentAiExpressionDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentAiExpressionDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.lele_fragment_ai_expression_download_layout, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentAiExpressionDownloadLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the exception can name the id that failed.
    int id;
    missingId: {
      id = R.id.ai_expression_root_view;
      ImageView aiExpressionRootView = (ImageView) rootView.findViewById(id);
      if (aiExpressionRootView == null) {
        break missingId;
      }

      id = R.id.download_progress_view;
      // A ClassCastException here means a view with this id exists but is not a HorizontalSeekBar.
      HorizontalSeekBar downloadProgressView = (HorizontalSeekBar) rootView.findViewById(id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Space holderBottom = (Space) rootView.findViewById(id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_left;
      Space holderLeft = (Space) rootView.findViewById(id);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.holder_right;
      Space holderRight = (Space) rootView.findViewById(id);
      if (holderRight == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      TALLottieAnimationView lottieAnimationView = (TALLottieAnimationView) rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      TextView lottieTitle = (TextView) rootView.findViewById(id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.lottie_title_iv;
      ImageView lottieTitleIv = (ImageView) rootView.findViewById(id);
      if (lottieTitleIv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws.
      return new LeleFragmentAiExpressionDownloadLayoutBinding((ConstraintLayout) rootView,
          aiExpressionRootView, downloadProgressView, holderBottom, holderLeft, holderRight,
          lottieAnimationView, lottieTitle, lottieTitleIv);
    }
    // Example: if holder_left is missing, ai_expression_root_view, download_progress_view and
    // holder_bottom are found, the break happens at holder_left, and the message names
    // holder_left. holder_right and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
