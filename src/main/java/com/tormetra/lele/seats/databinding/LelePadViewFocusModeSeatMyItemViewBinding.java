/*
 * Gives typed access to thirteen views of the lele_pad_view_focus_mode_seat_my_item_view layout,
 * so callers do not have to look them up themselves. inflate adds the layout's views straight into
 * a parent that must be supplied, then passes that parent to bind. bind looks up all thirteen IDs
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The
 * parent, not a new child, is kept as the root, so the binding holds references into the caller's
 * own view tree. Once an instance exists, every field is final and non-null.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView;
import com.tormetra.lele.basic_business.online.ui.rclayout.RCRelativeLayout;
import com.tormetra.lele.basic_business.online.ui.widget.DancingTextView;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.AutoGroupFlagView;

import java.util.Objects;

/**
 * The constructor is private, so instances come only from bind. Each field is set once there and
 * never reassigned, so a binding stays tied to the views found when it was created.
 */
public final class LelePadViewFocusModeSeatMyItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHandUp;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final ImageView ivWinNum;

  @NonNull
  public final ImageView ivWinNumBorder;

  @NonNull
  public final TALLottieAnimationView lavHead;

  @NonNull
  public final RCRelativeLayout layoutHeadContainer;

  @NonNull
  public final FrameLayout layoutHeadContainerReference;

  @NonNull
  public final ImageView myBgView;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final DancingTextView tvPointsNum;

  @NonNull
  public final AutoGroupFlagView viewGroupOrder;

  @NonNull
  public final TALLottieAnimationView winEndLottieAnimation;

  @NonNull
  public final TALLottieAnimationView winStartLottieAnimation;

  /**
   * Only stores the references. bind has already checked that every view exists before this runs,
   * which is why all parameters can be non-null.
   */
  private LelePadViewFocusModeSeatMyItemViewBinding(@NonNull View rootView,
      @NonNull ImageView ivHandUp, @NonNull RCImageView ivHead, @NonNull ImageView ivWinNum,
      @NonNull ImageView ivWinNumBorder, @NonNull TALLottieAnimationView lavHead,
      @NonNull RCRelativeLayout layoutHeadContainer,
      @NonNull FrameLayout layoutHeadContainerReference, @NonNull ImageView myBgView,
      @NonNull TextView tvBottomText, @NonNull DancingTextView tvPointsNum,
      @NonNull AutoGroupFlagView viewGroupOrder,
      @NonNull TALLottieAnimationView winEndLottieAnimation,
      @NonNull TALLottieAnimationView winStartLottieAnimation) {
    this.rootView = rootView;
    this.ivHandUp = ivHandUp;
    this.ivHead = ivHead;
    this.ivWinNum = ivWinNum;
    this.ivWinNumBorder = ivWinNumBorder;
    this.lavHead = lavHead;
    this.layoutHeadContainer = layoutHeadContainer;
    this.layoutHeadContainerReference = layoutHeadContainerReference;
    this.myBgView = myBgView;
    this.tvBottomText = tvBottomText;
    this.tvPointsNum = tvPointsNum;
    this.viewGroupOrder = viewGroupOrder;
    this.winEndLottieAnimation = winEndLottieAnimation;
    this.winStartLottieAnimation = winStartLottieAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewFocusModeSeatMyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the root and is the view bind searches, so a null parent fails here with
    // the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this call attaches the inflated views to parent. Its return value is
    // not needed because bind works from parent. Calling inflate twice on one parent adds a second
    // set of views, and bind then picks up whichever match findViewById reaches first.
    inflater.inflate(R.layout.lele_pad_view_focus_mode_seat_my_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewFocusModeSeatMyItemViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the first absent view in
    // this order is the one reported and later IDs are never checked. For example, if both iv_head
    // and lav_head are missing, the error names iv_head.
    missingId: {
      id = R.id.iv_hand_up;
      // findViewById searches rootView and its descendants and returns the first match, so a view
      // with the same ID elsewhere under the root can be the one bound. Each cast throws
      // ClassCastException if the matched view has a different type.
      ImageView ivHandUp = (ImageView) rootView.findViewById(id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = (RCImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_winNum;
      ImageView ivWinNum = (ImageView) rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      id = R.id.iv_winNum_border;
      ImageView ivWinNumBorder = (ImageView) rootView.findViewById(id);
      if (ivWinNumBorder == null) {
        break missingId;
      }

      id = R.id.lav_head;
      TALLottieAnimationView lavHead = (TALLottieAnimationView) rootView.findViewById(id);
      if (lavHead == null) {
        break missingId;
      }

      id = R.id.layout_head_container;
      RCRelativeLayout layoutHeadContainer = (RCRelativeLayout) rootView.findViewById(id);
      if (layoutHeadContainer == null) {
        break missingId;
      }

      id = R.id.layout_head_container_reference;
      FrameLayout layoutHeadContainerReference = (FrameLayout) rootView.findViewById(id);
      if (layoutHeadContainerReference == null) {
        break missingId;
      }

      id = R.id.my_bg_view;
      ImageView myBgView = (ImageView) rootView.findViewById(id);
      if (myBgView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = (TextView) rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      DancingTextView tvPointsNum = (DancingTextView) rootView.findViewById(id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.view_group_order;
      AutoGroupFlagView viewGroupOrder = (AutoGroupFlagView) rootView.findViewById(id);
      if (viewGroupOrder == null) {
        break missingId;
      }

      id = R.id.win_end_lottie_animation;
      TALLottieAnimationView winEndLottieAnimation = (TALLottieAnimationView) rootView.findViewById(id);
      if (winEndLottieAnimation == null) {
        break missingId;
      }

      id = R.id.win_start_lottie_animation;
      TALLottieAnimationView winStartLottieAnimation = (TALLottieAnimationView) rootView.findViewById(id);
      if (winStartLottieAnimation == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new LelePadViewFocusModeSeatMyItemViewBinding(rootView, ivHandUp, ivHead, ivWinNum,
          ivWinNumBorder, lavHead, layoutHeadContainer, layoutHeadContainerReference, myBgView,
          tvBottomText, tvPointsNum, viewGroupOrder, winEndLottieAnimation,
          winStartLottieAnimation);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, so the message
    // shows the layout's ID name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
