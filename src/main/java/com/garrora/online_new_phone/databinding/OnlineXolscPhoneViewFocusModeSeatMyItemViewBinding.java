/*
 * Looks up fourteen views by id under a root and holds them in public final fields, so callers get
 * typed references without searching again. inflate adds the layout's views into a caller-supplied
 * parent and then binds that same parent, so the parent becomes the root. bind can also be called
 * directly on a view that already contains these views. bind checks every id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a constructed instance
 * always has every field non-null.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.seat.view.AutoGroupFlagView;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;

import java.util.Objects;

public final class OnlineXolscPhoneViewFocusModeSeatMyItemViewBinding implements ViewBinding {
  /**
   * Holds the view that bind searched. After inflate this is the caller's parent, not a view
   * created from the layout, which is why its type is plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressLayout ivEnerhy;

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
  public final RelativeLayout layoutHeadContainer;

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
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument is non-null.
   */
  private OnlineXolscPhoneViewFocusModeSeatMyItemViewBinding(@NonNull View rootView,
      @NonNull ProgressLayout ivEnerhy, @NonNull ImageView ivHandUp, @NonNull RCImageView ivHead,
      @NonNull ImageView ivWinNum, @NonNull ImageView ivWinNumBorder,
      @NonNull TALLottieAnimationView lavHead, @NonNull RelativeLayout layoutHeadContainer,
      @NonNull FrameLayout layoutHeadContainerReference, @NonNull ImageView myBgView,
      @NonNull TextView tvBottomText, @NonNull DancingTextView tvPointsNum,
      @NonNull AutoGroupFlagView viewGroupOrder, @NonNull TALLottieAnimationView winEndLottieAnimation,
      @NonNull TALLottieAnimationView winStartLottieAnimation) {
    this.rootView = rootView;
    this.ivEnerhy = ivEnerhy;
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

  /**
   * Calling the two-argument inflater with a non-null parent attaches the inflated views to that
   * parent and returns the parent. bind then searches the parent, and the returned binding's
   * getRoot is that parent rather than a new view.
   */
  @NonNull
  public static OnlineXolscPhoneViewFocusModeSeatMyItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" before inflating, since a null parent would leave
    // bind nothing to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_phone_view_focus_mode_seat_my_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewFocusModeSeatMyItemViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. When a lookup fails and
    // breaks out, id still holds the id of the view that was not found.
    int id;
    // Each break skips the remaining lookups and the constructor call and lands on the error code
    // after the block; reaching the return means all fourteen lookups succeeded. The order affects
    // only the message: if both iv_head and tv_bottom_text were absent, the error names iv_head
    // because it is checked first.
    missingId: {
      id = R.id.iv_enerhy;
      ProgressLayout ivEnerhy = rootView.findViewById(id);
      if (ivEnerhy == null) {
        break missingId;
      }

      id = R.id.iv_hand_up;
      ImageView ivHandUp = rootView.findViewById(id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_winNum;
      ImageView ivWinNum = rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      id = R.id.iv_winNum_border;
      ImageView ivWinNumBorder = rootView.findViewById(id);
      if (ivWinNumBorder == null) {
        break missingId;
      }

      id = R.id.lav_head;
      TALLottieAnimationView lavHead = rootView.findViewById(id);
      if (lavHead == null) {
        break missingId;
      }

      id = R.id.layout_head_container;
      RelativeLayout layoutHeadContainer = rootView.findViewById(id);
      if (layoutHeadContainer == null) {
        break missingId;
      }

      id = R.id.layout_head_container_reference;
      FrameLayout layoutHeadContainerReference = rootView.findViewById(id);
      if (layoutHeadContainerReference == null) {
        break missingId;
      }

      id = R.id.my_bg_view;
      ImageView myBgView = rootView.findViewById(id);
      if (myBgView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      DancingTextView tvPointsNum = rootView.findViewById(id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.view_group_order;
      AutoGroupFlagView viewGroupOrder = rootView.findViewById(id);
      if (viewGroupOrder == null) {
        break missingId;
      }

      id = R.id.win_end_lottie_animation;
      TALLottieAnimationView winEndLottieAnimation = rootView.findViewById(id);
      if (winEndLottieAnimation == null) {
        break missingId;
      }

      id = R.id.win_start_lottie_animation;
      TALLottieAnimationView winStartLottieAnimation = rootView.findViewById(id);
      if (winStartLottieAnimation == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewFocusModeSeatMyItemViewBinding(rootView, ivEnerhy, ivHandUp,
          ivHead, ivWinNum, ivWinNumBorder, lavHead, layoutHeadContainer,
          layoutHeadContainerReference, myBgView, tvBottomText, tvPointsNum, viewGroupOrder,
          winEndLottieAnimation, winStartLottieAnimation);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing iv_winNum
    // produces a message ending in an entry named iv_winNum rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
