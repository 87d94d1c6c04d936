/*
 * Binds live_recommend_card_layout, a ConstraintLayout card holding three images and a text. The
 * inflate methods build the root from that layout and pass it to bind. bind looks up the children
 * by ID, treats the root itself as the card layout field, and returns the holder or throws with
 * the name of the first missing ID.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LiveRecommendCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveRecommendArrow;

  @NonNull
  public final ImageView ivLiveRecommendCard;

  @NonNull
  public final ImageView ivLiveRecommendCardBg;

  /**
   * The same object as rootView, exposed under its layout ID name; it always comes from a cast of
   * the root, never from a lookup.
   */
  @NonNull
  public final ConstraintLayout recommedCardLayout;

  @NonNull
  public final TextView tvLiveRecommendCard;

  private LiveRecommendCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveRecommendArrow, @NonNull ImageView ivLiveRecommendCard,
      @NonNull ImageView ivLiveRecommendCardBg, @NonNull ConstraintLayout recommedCardLayout,
      @NonNull TextView tvLiveRecommendCard) {
    this.rootView = rootView;
    this.ivLiveRecommendArrow = ivLiveRecommendArrow;
    this.ivLiveRecommendCard = ivLiveRecommendCard;
    this.ivLiveRecommendCardBg = ivLiveRecommendCardBg;
    this.recommedCardLayout = recommedCardLayout;
    this.tvLiveRecommendCard = tvLiveRecommendCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view handed to bind is always this layout's root; attaching
    // happens only through addView on request.
    View root = inflater.inflate(R.layout.live_recommend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecommendCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, card image, card background, then text. id is updated before each, so a
    // failure reports the ID that was being looked up when it happened.
    missingId: {
      id = R.id.iv_live_recommend_arrow;
      ImageView ivLiveRecommendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecommendArrow == null) {
        break missingId;
      }

      id = R.id.iv_live_recommend_card;
      ImageView ivLiveRecommendCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecommendCard == null) {
        break missingId;
      }

      id = R.id.iv_live_recommend_card_bg;
      ImageView ivLiveRecommendCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecommendCardBg == null) {
        break missingId;
      }

      // Done between the third and fourth lookups. Being a cast, it never routes to the missing-ID
      // path, but a non-ConstraintLayout root throws ClassCastException here before the text is
      // checked.
      ConstraintLayout recommedCardLayout = (ConstraintLayout) rootView;

      id = R.id.tv_live_recommend_card;
      TextView tvLiveRecommendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecommendCard == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and recommedCardLayout refer to
      // the same view.
      return new LiveRecommendCardLayoutBinding((ConstraintLayout) rootView,
          ivLiveRecommendArrow, ivLiveRecommendCard, ivLiveRecommendCardBg, recommedCardLayout,
          tvLiveRecommendCard);
    }
    // The message uses the resource name of the failed ID rather than its integer value, which
    // makes layout mismatches easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
