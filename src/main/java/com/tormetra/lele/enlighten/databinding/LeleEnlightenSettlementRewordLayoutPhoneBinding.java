/*
 * Binds the lele_enlighten_settlement_reword_layout_phone layout into the same seven fields as
 * LeleEnlightenSettlementRewordLayoutBinding, so the phone layout must declare the same ids with
 * the same view types. The inflate overloads build the tree and pass the root to bind. bind
 * resolves each id in a fixed order and returns a holder whose references never change, or throws
 * naming the first absent id. The root must be a ConstraintLayout, which getRoot then returns.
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

public final class LeleEnlightenSettlementRewordLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinActionTv;

  @NonNull
  public final ImageView coinImage;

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

  private LeleEnlightenSettlementRewordLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleEnlightenSettlementRewordLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout_ attributes are ignored until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementRewordLayoutPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, not the parent. The manual addView
    // below honours attachToParent, and calling it with true and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_reword_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementRewordLayoutPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id unchanged. For example, if coin_image
    // and container_coin are both missing, only coin_image is reported, because it is checked
    // first.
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
      // A view of another class under this id makes the cast throw ClassCastException, which is a
      // different failure from the missing-view path.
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
      // Last lookup: if it succeeds, the constructor below receives seven non-null children plus
      // the root.
      TALLottieAnimationView rewardLottieBg = (TALLottieAnimationView) rootView.findViewById(id);
      if (rewardLottieBg == null) {
        break missingId;
      }

      return new LeleEnlightenSettlementRewordLayoutPhoneBinding((ConstraintLayout) rootView,
          coinActionTv, coinImage, coinLottie, coinNumTv, coinTitleTv, containerCoin,
          rewardLottieBg);
    }
    // Converts the stored numeric id into its package:id/entry name so the exception message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
