/*
 * Binds one barrage item layout to typed fields. The layout is a ConstraintLayout root containing
 * a RoundedImageView, two ImageViews, a nested ConstraintLayout, a RelativeLayout, a FrameLayout
 * and two TextViews. The holder is built only after all eight lookups in bind succeed, so every
 * field is non-null for its lifetime, and a missing view makes bind throw instead. Each inflate
 * call creates a new tree and a new holder, and instances share no state.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;

public final class OnlineXolscBusinessViewBarrageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView, so the layout must declare that class under this id; a plain
   * ImageView there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivBarrageItemHead;

  @NonNull
  public final ImageView ivBarrageItemHeadBorder;

  @NonNull
  public final ImageView ivBarrageItemLike;

  /**
   * This is found by id, unlike the root, which bind takes as given and casts.
   */
  @NonNull
  public final ConstraintLayout layoutBarrageItemContent;

  @NonNull
  public final RelativeLayout layoutBarrageItemHead;

  @NonNull
  public final FrameLayout layoutBarrageItemLike;

  @NonNull
  public final TextView tvBarrageItemContent;

  @NonNull
  public final TextView tvBarrageItemUserName;

  private OnlineXolscBusinessViewBarrageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBarrageItemHead, @NonNull ImageView ivBarrageItemHeadBorder,
      @NonNull ImageView ivBarrageItemLike, @NonNull ConstraintLayout layoutBarrageItemContent,
      @NonNull RelativeLayout layoutBarrageItemHead, @NonNull FrameLayout layoutBarrageItemLike,
      @NonNull TextView tvBarrageItemContent, @NonNull TextView tvBarrageItemUserName) {
    this.rootView = rootView;
    this.ivBarrageItemHead = ivBarrageItemHead;
    this.ivBarrageItemHeadBorder = ivBarrageItemHeadBorder;
    this.ivBarrageItemLike = ivBarrageItemLike;
    this.layoutBarrageItemContent = layoutBarrageItemContent;
    this.layoutBarrageItemHead = layoutBarrageItemHead;
    this.layoutBarrageItemLike = layoutBarrageItemLike;
    this.tvBarrageItemContent = tvBarrageItemContent;
    this.tvBarrageItemUserName = tvBarrageItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewBarrageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewBarrageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. The addView
    // below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_barrage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewBarrageItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break and reaches
    // the error path.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block, so each call reports at
      // most one missing view.
      id = R.id.iv_barrage_item_head;
      RoundedImageView ivBarrageItemHead = rootView.findViewById(id);
      if (ivBarrageItemHead == null) {
        break missingId;
      }

      id = R.id.iv_barrage_item_head_border;
      ImageView ivBarrageItemHeadBorder = rootView.findViewById(id);
      if (ivBarrageItemHeadBorder == null) {
        break missingId;
      }

      id = R.id.iv_barrage_item_like;
      ImageView ivBarrageItemLike = rootView.findViewById(id);
      if (ivBarrageItemLike == null) {
        break missingId;
      }

      id = R.id.layout_barrage_item_content;
      ConstraintLayout layoutBarrageItemContent = rootView.findViewById(id);
      if (layoutBarrageItemContent == null) {
        break missingId;
      }

      id = R.id.layout_barrage_item_head;
      RelativeLayout layoutBarrageItemHead = rootView.findViewById(id);
      if (layoutBarrageItemHead == null) {
        break missingId;
      }

      id = R.id.layout_barrage_item_like;
      FrameLayout layoutBarrageItemLike = rootView.findViewById(id);
      if (layoutBarrageItemLike == null) {
        break missingId;
      }

      id = R.id.tv_barrage_item_content;
      TextView tvBarrageItemContent = rootView.findViewById(id);
      if (tvBarrageItemContent == null) {
        break missingId;
      }

      id = R.id.tv_barrage_item_user_name;
      TextView tvBarrageItemUserName = rootView.findViewById(id);
      if (tvBarrageItemUserName == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // ahead of a ClassCastException for a root of the wrong type.
      return new OnlineXolscBusinessViewBarrageItemBinding((ConstraintLayout) rootView,
          ivBarrageItemHead, ivBarrageItemHeadBorder, ivBarrageItemLike, layoutBarrageItemContent,
          layoutBarrageItemHead, layoutBarrageItemLike, tvBarrageItemContent, tvBarrageItemUserName);
    }
    // Example: if only tv_barrage_item_user_name is missing, seven lookups pass and the eighth
    // breaks, so the message ends in id/tv_barrage_item_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
