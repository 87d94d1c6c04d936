/*
 * Binds the download layout. inflate builds lele_fragment_preview_download_layout and passes its
 * root to bind. bind resolves eight required child views (a seek bar, three Space holders, a
 * Lottie view, a TextView and two ImageViews) and stores them with the root in public final
 * fields. The lookups run in a fixed order inside a labeled block. The first id that is not found
 * ends the block and is reported by resource name in a NullPointerException.
 */
package com.tormetra.lele.preview.databinding;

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

import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.preview.R;

public final class LeleFragmentPreviewDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiExpressionRootView;

  @NonNull
  public final HorizontalSeekBar downloadProgressView;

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

  private LeleFragmentPreviewDownloadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiExpressionRootView,
      @NonNull HorizontalSeekBar downloadProgressView, @NonNull Space holderBottom,
      @NonNull Space holderLeft, @NonNull Space holderRight,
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
  public static LeleFragmentPreviewDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentPreviewDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root and not parent. parent
    // only supplies the layout params the root is created with.
    View root = inflater.inflate(R.layout.lele_fragment_preview_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentPreviewDownloadLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // For example, if holder_left is absent, the three lookups before it succeed, id is left at
    // R.id.holder_left when the block breaks, and the message names holder_left. The five later
    // lookups are never run.
    missingId: {
      id = R.id.ai_expression_root_view;
      ImageView aiExpressionRootView = rootView.findViewById(id);
      if (aiExpressionRootView == null) {
        break missingId;
      }

      id = R.id.download_progress_view;
      HorizontalSeekBar downloadProgressView = rootView.findViewById(id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.holder_bottom;
      Space holderBottom = rootView.findViewById(id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.holder_left;
      Space holderLeft = rootView.findViewById(id);
      if (holderLeft == null) {
        break missingId;
      }

      id = R.id.holder_right;
      Space holderRight = rootView.findViewById(id);
      if (holderRight == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      TALLottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      TextView lottieTitle = rootView.findViewById(id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.lottie_title_iv;
      ImageView lottieTitleIv = rootView.findViewById(id);
      if (lottieTitleIv == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LeleFragmentPreviewDownloadLayoutBinding((ConstraintLayout) rootView,
          aiExpressionRootView, downloadProgressView, holderBottom, holderLeft, holderRight,
          lottieAnimationView, lottieTitle, lottieTitleIv);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message shows
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
