/*
 * Binds the reward pop layout by resolving five children of its ConstraintLayout root into final
 * fields: two TextViews, two ImageViews and a nested ConstraintLayout. The inflate overloads build
 * the tree and pass it to bind. bind looks up each ID once and throws NullPointerException naming
 * the first one missing, so a constructed instance always holds all five views.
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

public final class LeleAiExpressionRewardPopLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beanAddTv;

  @NonNull
  public final ConstraintLayout beanCl;

  @NonNull
  public final ImageView beanIv;

  @NonNull
  public final TextView beanTv;

  @NonNull
  public final ImageView popBottomPolygon;

  /**
   * Private; bind calls it only once every lookup has succeeded.
   */
  private LeleAiExpressionRewardPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beanAddTv, @NonNull ConstraintLayout beanCl, @NonNull ImageView beanIv,
      @NonNull TextView beanTv, @NonNull ImageView popBottomPolygon) {
    this.rootView = rootView;
    this.beanAddTv = beanAddTv;
    this.beanCl = beanCl;
    this.beanIv = beanIv;
    this.beanTv = beanTv;
    this.popBottomPolygon = popBottomPolygon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionRewardPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionRewardPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters from it, and attachToRoot false makes
    // inflate return the root itself. attachToParent then decides whether addView attaches it, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_ai_expression_reward_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionRewardPopLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run from bean_add_tv to pop_bottom_polygon, and id always holds the current one. If
    // bean_iv were absent, the break would leave id at bean_iv and bean_tv would never be checked.
    missingId: {
      id = R.id.bean_add_tv;
      TextView beanAddTv = rootView.findViewById(id);
      if (beanAddTv == null) {
        break missingId;
      }

      id = R.id.bean_cl;
      ConstraintLayout beanCl = rootView.findViewById(id);
      if (beanCl == null) {
        break missingId;
      }

      id = R.id.bean_iv;
      ImageView beanIv = rootView.findViewById(id);
      if (beanIv == null) {
        break missingId;
      }

      id = R.id.bean_tv;
      TextView beanTv = rootView.findViewById(id);
      if (beanTv == null) {
        break missingId;
      }

      id = R.id.pop_bottom_polygon;
      ImageView popBottomPolygon = rootView.findViewById(id);
      if (popBottomPolygon == null) {
        break missingId;
      }

      return new LeleAiExpressionRewardPopLayoutBinding((ConstraintLayout) rootView, beanAddTv,
          beanCl, beanIv, beanTv, popBottomPolygon);
    }
    // The resource name of the missing ID is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
