/*
 * Binds the views of the seat item point animation layout to typed fields, so callers reach the
 * animation view, three text views and a background view without repeated lookups. Either inflate
 * overload inflates the layout and hands the new root to bind. bind can also be called on a view
 * inflated elsewhere. It looks up each child by ID before construction, so a holder exists only
 * when every required child was found.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.R;

/**
 * A view binding class for the layout R.layout.online_xolsc_view_seat_item_point_anim.
 */
public final class OnlineXolscViewSeatItemPointAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout animationRoot;

  @NonNull
  public final TALLottieAnimationView lottieAnimationOne;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPointNumOther;

  @NonNull
  public final TextView tvPointTips;

  @NonNull
  public final View viewBackground;

  private OnlineXolscViewSeatItemPointAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationRoot,
      @NonNull TALLottieAnimationView lottieAnimationOne, @NonNull TextView tvPointNum,
      @NonNull TextView tvPointNumOther, @NonNull TextView tvPointTips,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.animationRoot = animationRoot;
    this.lottieAnimationOne = lottieAnimationOne;
    this.tvPointNum = tvPointNum;
    this.tvPointNumOther = tvPointNumOther;
    this.tvPointTips = tvPointTips;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewSeatItemPointAnimBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not resolved against any container
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewSeatItemPointAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it. Attaching is left to addView
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_view_seat_item_point_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewSeatItemPointAnimBinding bind(@NonNull View rootView) {
    // id holds the most recent ID looked up, so a break out of the labeled block names exactly the
    // missing view. For example, if tv_point_num is absent, the lookups stop there, the message
    // reports that ID, and the later IDs are never searched.
    int id;
    missingId: {
      // The root is cast rather than searched. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout animationRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_point_num_other;
      TextView tvPointNumOther = rootView.findViewById(id);
      if (tvPointNumOther == null) {
        break missingId;
      }

      id = R.id.tv_point_tips;
      TextView tvPointTips = rootView.findViewById(id);
      if (tvPointTips == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      return new OnlineXolscViewSeatItemPointAnimBinding((ConstraintLayout) rootView, animationRoot,
          lottieAnimationOne, tvPointNum, tvPointNumOther, tvPointTips, viewBackground);
    }
    // Reached only through a break. The resource name, in package:type/entry form, goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
