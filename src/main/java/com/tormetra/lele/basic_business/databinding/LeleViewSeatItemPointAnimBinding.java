/*
 * Wraps the seat item point animation layout in a holder with direct references to its animation
 * view and its two text views. inflate loads the layout and passes the root to bind, which finds
 * the three children one after another and throws on the first one missing, naming it.
 * animationRoot and getRoot return the same ConstraintLayout instance, so callers can use either
 * to reach the top of the tree.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public final class LeleViewSeatItemPointAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationRoot;

  @NonNull
  public final TALLottieAnimationView lottieAnimationOne;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPointTips;

  private LeleViewSeatItemPointAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationRoot,
      @NonNull TALLottieAnimationView lottieAnimationOne, @NonNull TextView tvPointNum,
      @NonNull TextView tvPointTips) {
    this.rootView = rootView;
    this.animationRoot = animationRoot;
    this.lottieAnimationOne = lottieAnimationOne;
    this.tvPointNum = tvPointNum;
    this.tvPointTips = tvPointTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleViewSeatItemPointAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleViewSeatItemPointAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step, which
    // assumes a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lele_view_seat_item_point_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleViewSeatItemPointAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // animationRoot is the root cast to ConstraintLayout, not a child lookup, so only the cast
      // can fail, never a missing id.
      ConstraintLayout animationRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, the animation view, then the point number, then the tips
      // text; if several are absent, the exception names only the earliest in this order.
      id = R.id.lottie_animation_one;
      TALLottieAnimationView lottieAnimationOne = rootView.findViewById(id);
      if (lottieAnimationOne == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_tips;
      TextView tvPointTips = rootView.findViewById(id);
      if (tvPointTips == null) {
        break missingId;
      }

      return new LeleViewSeatItemPointAnimBinding((ConstraintLayout) rootView, animationRoot,
          lottieAnimationOne, tvPointNum, tvPointTips);
    }
    // The failing id is turned into its full resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
