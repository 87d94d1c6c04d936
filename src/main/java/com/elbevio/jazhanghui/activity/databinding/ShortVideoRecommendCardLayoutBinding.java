/*
 * Binds the short_video_recommend_card_layout tree to a holder exposing its ConstraintLayout root,
 * three images and a text view. inflate creates the tree and hands its root to bind, which looks
 * up the four children in order and builds the holder only when all are present. A missing child
 * ends in a NullPointerException naming its id. recommedCardLayout is not searched for: it is the
 * root cast to ConstraintLayout, so it and getRoot() are the same object.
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

/**
 * Class to inflate views in form short_video_recommend_card_layout
 */
public final class ShortVideoRecommendCardLayoutBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Live recommend arrow view
   */
  @NonNull
  public final ImageView ivLiveRecommendArrow;

  /**
   * Live recommend card view
   */
  @NonNull
  public final ImageView ivLiveRecommendCard;

  /**
   * Live recommend card background view
   */
  @NonNull
  public final ImageView ivLiveRecommendCardBg;

  /**
   * RecommedCard layout
   */
  @NonNull
  public final ConstraintLayout recommedCardLayout;

  /**
   * Live recommend text card view
   */
  @NonNull
  public final TextView tvLiveRecommendCard;

  /**
   * Only bind calls this; rootView and recommedCardLayout are the same ConstraintLayout.
   */
  private ShortVideoRecommendCardLayoutBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root, the same instance as recommedCardLayout.
    return rootView;
  }

  @NonNull
  public static ShortVideoRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortVideoRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root for bind instead of parent; with attachToParent
    // true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.short_video_recommend_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortVideoRecommendCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it holds the id that was
    // not found; if iv_live_recommend_card_bg is absent, the error names it even though both
    // earlier images were found.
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

      // This cast takes the root directly rather than a searched child, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout recommedCardLayout = (ConstraintLayout) rootView;

      id = R.id.tv_live_recommend_card;
      TextView tvLiveRecommendCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecommendCard == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast repeats the one above, so the constructor gets
      // one object for two parameters.
      return new ShortVideoRecommendCardLayoutBinding((ConstraintLayout) rootView,
          ivLiveRecommendArrow, ivLiveRecommendCard, ivLiveRecommendCardBg, recommedCardLayout,
          tvLiveRecommendCard);
    }
    // Maps the remembered integer id to its "package:id/entry" name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
