/*
 * Wraps the views of the lele_preview_work_rank_prise_view layout: two animation views, a
 * container, a toast text and its background image. Both inflate methods end in bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up each child by id in a
 * fixed order. It either returns a binding with every field set or throws, naming the first id it
 * could not find.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LelePreviewWorkRankPriseViewBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; the private constructor means instances only come
   * from bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lottieBottomContainer;

  @NonNull
  public final InteractLottieAnimationView lottieBottomView;

  @NonNull
  public final InteractLottieAnimationView lottieView;

  @NonNull
  public final TextView tvBottomToast;

  @NonNull
  public final ImageView tvBottomToastBg;

  private LelePreviewWorkRankPriseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lottieBottomContainer,
      @NonNull InteractLottieAnimationView lottieBottomView,
      @NonNull InteractLottieAnimationView lottieView, @NonNull TextView tvBottomToast,
      @NonNull ImageView tvBottomToastBg) {
    this.rootView = rootView;
    this.lottieBottomContainer = lottieBottomContainer;
    this.lottieBottomView = lottieBottomView;
    this.lottieView = lottieView;
    this.tvBottomToast = tvBottomToast;
    this.tvBottomToastBg = tvBottomToastBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePreviewWorkRankPriseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewWorkRankPriseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // false so the call returns the layout root itself, not the parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.lele_preview_work_rank_prise_view, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewWorkRankPriseViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.lottie_bottom_container;
      ConstraintLayout lottieBottomContainer = rootView.findViewById(id);
      if (lottieBottomContainer == null) {
        break missingId;
      }

      id = R.id.lottie_bottom_view;
      InteractLottieAnimationView lottieBottomView = rootView.findViewById(id);
      if (lottieBottomView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      InteractLottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_toast;
      TextView tvBottomToast = rootView.findViewById(id);
      if (tvBottomToast == null) {
        break missingId;
      }

      id = R.id.tv_bottom_toast_bg;
      ImageView tvBottomToastBg = rootView.findViewById(id);
      if (tvBottomToastBg == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException, after all five children were found.
      return new LelePreviewWorkRankPriseViewBinding((ConstraintLayout) rootView,
          lottieBottomContainer, lottieBottomView, lottieView, tvBottomToast, tvBottomToastBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; e.g. if
    // tv_bottom_toast is absent, the first three lookups succeed, id still holds
    // R.id.tv_bottom_toast and the message ends in id/tv_bottom_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
