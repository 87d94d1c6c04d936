/*
 * Binds the phone variant of the settlement reward layout, which uses its own layout resource but
 * declares the same seven child ids and view types. inflate creates the tree and defers to bind.
 * bind resolves the ids one after another and builds the binding only if all of them resolve. A
 * single missing view aborts the whole bind with a NullPointerException that carries the resource
 * name of the first id not found. Code that works with one variant's fields can therefore address
 * the other variant's fields the same way.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

/**
 * Only the static factories create this class, through the private constructor. Every field is
 * final and annotated non-null, which bind guarantees before it constructs the instance.
 */
public final class LeleAiExpressionSettlementRewordLayoutPhoneBinding implements ViewBinding {

  @NonNull public final TextView coinActionTv;

  @NonNull public final ImageView coinImage;

  @NonNull public final TALLottieAnimationView coinLottie;

  @NonNull public final TextView coinNumTv;

  @NonNull public final TextView coinTitleTv;

  @NonNull public final ConstraintLayout containerCoin;

  @NonNull public final TALLottieAnimationView rewardLottieBg;

  /**
   * Backs getRoot, and is the same view that bind received. Because bind casts it to
   * ConstraintLayout, the phone layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private LeleAiExpressionSettlementRewordLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleAiExpressionSettlementRewordLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementRewordLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, because attachToRoot stays false.
    // Attaching happens below, so the returned root is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_reword_layout_phone, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementRewordLayoutPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break out of this label bypasses the return and falls through to the exception. The normal
    // exit is the return at the end of the block.
    missingId: {
      id = R.id.coin_action_tv;
      // A view that has this id but another class makes this cast throw a ClassCastException
      // rather than break.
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

      // Runs only when none of the seven lookups returned null.
      return new LeleAiExpressionSettlementRewordLayoutPhoneBinding((ConstraintLayout) rootView,
          coinActionTv, coinImage, coinLottie, coinNumTv, coinTitleTv, containerCoin, rewardLottieBg
          );
    }
    // Only the first failed id is reported. For example, if both coin_num_tv and reward_lottie_bg
    // are missing, the message names coin_num_tv, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
