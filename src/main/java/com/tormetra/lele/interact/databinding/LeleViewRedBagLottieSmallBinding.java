/*
 * Wraps the lele_view_red_bag_lottie_small layout: an animation view, a background view, a close
 * text, a point number and a point title. The root is held twice, privately as rootView_ for
 * getRoot and publicly as rootView. inflate leads into bind, which looks the children up in order
 * and throws on the first one absent, so a returned binding never has a null field.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleViewRedBagLottieSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final InteractLottieAnimationView frameLayoutLottie;

  @NonNull
  public final View redViewBg;

  /**
   * Filled in bind by casting the root, not through findViewById, so it is the same object as
   * rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonGradientTextView tvClose;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final IncentiveGradientTextView tvPointTitle;

  private LeleViewRedBagLottieSmallBinding(@NonNull ConstraintLayout rootView_,
      @NonNull InteractLottieAnimationView frameLayoutLottie, @NonNull View redViewBg,
      @NonNull ConstraintLayout rootView, @NonNull CommonGradientTextView tvClose,
      @NonNull TextView tvPointNum, @NonNull IncentiveGradientTextView tvPointTitle) {
    this.rootView_ = rootView_;
    this.frameLayoutLottie = frameLayoutLottie;
    this.redViewBg = redViewBg;
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvPointNum = tvPointNum;
    this.tvPointTitle = tvPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LeleViewRedBagLottieSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleViewRedBagLottieSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach false makes inflate return the layout root,
    // which bind searches for the five children.
    View root = inflater.inflate(R.layout.lele_view_red_bag_lottie_small, parent, false);
    if (attachToParent) {
      // Added here by hand, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleViewRedBagLottieSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.frameLayout_lottie;
      InteractLottieAnimationView frameLayoutLottie = rootView.findViewById(id);
      if (frameLayoutLottie == null) {
        break missingId;
      }

      id = R.id.red_view_bg;
      View redViewBg = rootView.findViewById(id);
      if (redViewBg == null) {
        break missingId;
      }

      // The root needs no id lookup; this cast runs before tv_close, tv_point_num and
      // tv_point_title are checked, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of them.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_close;
      CommonGradientTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = rootView.findViewById(id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      IncentiveGradientTextView tvPointTitle = rootView.findViewById(id);
      if (tvPointTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView_ for getRoot and once as the public rootView.
      return new LeleViewRedBagLottieSmallBinding((ConstraintLayout) rootView, frameLayoutLottie,
          redViewBg, rootLayout, tvClose, tvPointNum, tvPointTitle);
    }
    // Example: if tv_point_num is absent, the lookups of frameLayout_lottie, red_view_bg and
    // tv_close succeed, id holds R.id.tv_point_num, tv_point_title is never checked, and the
    // message ends in id/tv_point_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
