/*
 * Binds the lele_enlighten_settlement_reword_layout layout, exposing three text views, an image
 * view, two TALLottieAnimationView instances and an inner container as final fields. Callers
 * either inflate a new tree, optionally with a parent to take layout params from and attach to, or
 * pass an existing root to bind. bind resolves the seven ids in alphabetical field order and
 * throws NullPointerException naming the first one it cannot find. The layout root must be a
 * ConstraintLayout.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleEnlightenSettlementRewordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinActionTv;

  @NonNull
  public final ImageView coinImage;

  /**
   * coinLottie and rewardLottieBg share a type but come from separate ids, so swapping them in the
   * layout would still bind without error.
   */
  @NonNull
  public final TALLottieAnimationView coinLottie;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView coinTitleTv;

  @NonNull
  public final ConstraintLayout containerCoin;

  @NonNull
  public final TALLottieAnimationView rewardLottieBg;

  private LeleEnlightenSettlementRewordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinActionTv, @NonNull ImageView coinImage,
      @NonNull TALLottieAnimationView coinLottie, @NonNull TextView coinNumTv,
      @NonNull TextView coinTitleTv, @NonNull ConstraintLayout containerCoin,
      @NonNull TALLottieAnimationView rewardLottieBg) {
    this.rootView = rootView;
    this.coinActionTv = coinActionTv;
    this.coinImage = coinImage;
    this.coinLottie = coinLottie;
    this.coinNumTv = coinNumTv;
    this.coinTitleTv = coinTitleTv;
    this.containerCoin = containerCoin;
    this.rewardLottieBg = rewardLottieBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementRewordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementRewordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout's root instead of the parent.
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_reword_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementRewordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each findViewById, so when any check breaks out of the block it names
    // exactly the view that was missing.
    missingId: {
      id = R.id.coin_action_tv;
      TextView coinActionTv = (TextView) rootView.findViewById(id);
      if (coinActionTv == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = (ImageView) rootView.findViewById(id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coin_lottie;
      // The cast throws ClassCastException if the view under coin_lottie is not a
      // TALLottieAnimationView, so a type change in the layout must be mirrored in this field.
      TALLottieAnimationView coinLottie = (TALLottieAnimationView) rootView.findViewById(id);
      if (coinLottie == null) {
        break missingId;
      }

      id = R.id.coin_num_tv;
      TextView coinNumTv = (TextView) rootView.findViewById(id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.coin_title_tv;
      TextView coinTitleTv = (TextView) rootView.findViewById(id);
      if (coinTitleTv == null) {
        break missingId;
      }

      id = R.id.container_coin;
      ConstraintLayout containerCoin = (ConstraintLayout) rootView.findViewById(id);
      if (containerCoin == null) {
        break missingId;
      }

      id = R.id.reward_lottie_bg;
      TALLottieAnimationView rewardLottieBg = (TALLottieAnimationView) rootView.findViewById(id);
      if (rewardLottieBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the holder is non-null,
      // as the NonNull annotations declare.
      return new LeleEnlightenSettlementRewordLayoutBinding((ConstraintLayout) rootView,
          coinActionTv, coinImage, coinLottie, coinNumTv, coinTitleTv, containerCoin,
          rewardLottieBg);
    }
    // For a missing coin_num_tv, the message reads "Missing required view with ID: " followed by
    // the package-qualified name ending in :id/coin_num_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
