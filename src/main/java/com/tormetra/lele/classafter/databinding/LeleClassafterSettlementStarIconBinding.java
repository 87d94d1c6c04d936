/*
 * View binding for the settlement star-icon layout, holding its close button, title image and
 * Lottie animation view. inflate adds the layout's views into the given parent and then binds the
 * parent itself, so getRoot returns that parent. bind looks up the three ids in turn and fails
 * with the resource name of the first one it cannot find.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.classafter.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.Objects;

public final class LeleClassafterSettlementStarIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView settlementStarIconClose;

  @NonNull
  public final TALLottieAnimationView settlementStarIconLottie;

  @NonNull
  public final ImageView settlementStarIconTitle;

  private LeleClassafterSettlementStarIconBinding(@NonNull View rootView,
      @NonNull ImageView settlementStarIconClose, @NonNull TALLottieAnimationView settlementStarIconLottie,
      @NonNull ImageView settlementStarIconTitle) {
    this.rootView = rootView;
    this.settlementStarIconClose = settlementStarIconClose;
    this.settlementStarIconLottie = settlementStarIconLottie;
    this.settlementStarIconTitle = settlementStarIconTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleClassafterSettlementStarIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views are attached to parent rather than returned, so parent becomes the root
    // that bind searches. A null parent is rejected just before this.
    inflater.inflate(R.layout.lele_classafter_settlement_star_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleClassafterSettlementStarIconBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if the Lottie view is absent, the exception message ends with the resource name of
    // settlement_star_icon_lottie.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. The
    // constructor runs only when all three views were found.
    missingId: {
      id = R.id.settlement_star_icon_close;
      ImageView settlementStarIconClose = rootView.findViewById(id);
      if (settlementStarIconClose == null) {
        break missingId;
      }

      id = R.id.settlement_star_icon_lottie;
      TALLottieAnimationView settlementStarIconLottie = rootView.findViewById(id);
      if (settlementStarIconLottie == null) {
        break missingId;
      }

      id = R.id.settlement_star_icon_title;
      ImageView settlementStarIconTitle = rootView.findViewById(id);
      if (settlementStarIconTitle == null) {
        break missingId;
      }

      return new LeleClassafterSettlementStarIconBinding(rootView, settlementStarIconClose,
          settlementStarIconLottie, settlementStarIconTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
