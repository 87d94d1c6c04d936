/*
 * Ties the settlement reward layout to typed fields. Either inflate method builds the view tree
 * from the layout resource, adds it to a parent if asked, and passes the root to bind. bind looks
 * up seven child views by id in a fixed order and creates the binding only when every one is
 * found, so each public field is non-null for the life of the instance. When a view is absent,
 * bind stops at the first missing id and throws a NullPointerException that names it, instead of
 * returning a partial binding.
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
 * Instances come only from bind, because the constructor is private. The final fields keep
 * pointing at the views that were found when bind ran.
 */
public final class LeleAiExpressionSettlementRewordLayoutBinding implements ViewBinding {

  @NonNull public final TextView coinActionTv;

  @NonNull public final ImageView coinImage;

  @NonNull public final TALLottieAnimationView coinLottie;

  @NonNull public final TextView coinNumTv;

  @NonNull public final TextView coinTitleTv;

  @NonNull public final ConstraintLayout containerCoin;

  @NonNull public final TALLottieAnimationView rewardLottieBg;

  /**
   * Holds the exact view that was passed to bind, and getRoot returns it. bind casts that view, so
   * the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private LeleAiExpressionSettlementRewordLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleAiExpressionSettlementRewordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSettlementRewordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the root gets layout params built for that container. The view is then added
    // separately below, so the returned binding wraps the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.lele_ai_expression_settlement_reword_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSettlementRewordLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Control therefore reaches
    // the code after the block only when a view is missing, and id then holds the id that failed.
    missingId: {
      id = R.id.coin_action_tv;
      // findViewById searches rootView and all of its descendants. The cast throws a
      // ClassCastException if the view with this id has another type.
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

      // Reached only after all seven lookups succeed.
      return new LeleAiExpressionSettlementRewordLayoutBinding((ConstraintLayout) rootView,
          coinActionTv, coinImage, coinLottie, coinNumTv, coinTitleTv, containerCoin, rewardLottieBg
          );
    }
    // Example: if coin_image is absent, the lookups stop there and the message names coin_image,
    // even if views checked later are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
