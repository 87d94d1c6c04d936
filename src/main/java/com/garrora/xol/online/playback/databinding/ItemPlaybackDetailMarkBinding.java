/*
 * Holds typed references into item_playback_detail_mark, a ConstraintLayout with two image views
 * and three text views. Inflation and binding form one chain: inflate creates the tree, and bind
 * resolves the five children in declaration order. bind constructs the holder only if all five are
 * present, and otherwise throws with the first missing resource name.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class ItemPlaybackDetailMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatImageView ivItemUrl;

  /**
   * Like the other fields, this one is final and set once in the constructor, so it always refers
   * to the view found at bind time.
   */
  @NonNull
  public final AppCompatTextView tvItemDelete;

  @NonNull
  public final AppCompatTextView tvItemTime;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemPlaybackDetailMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull AppCompatImageView ivItemUrl,
      @NonNull AppCompatTextView tvItemDelete, @NonNull AppCompatTextView tvItemTime,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivItemUrl = ivItemUrl;
    this.tvItemDelete = tvItemDelete;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackDetailMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackDetailMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the explicit addView below does it
    // instead, after inflation has finished.
    View root = inflater.inflate(R.layout.item_playback_detail_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackDetailMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order icon, url, delete, time, title. A null at any step skips the
    // rest and jumps past the constructor call with id still set to that step's id, so a missing
    // tv_item_delete is reported even if title is also missing.
    missingId: {
      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_url;
      AppCompatImageView ivItemUrl = rootView.findViewById(id);
      if (ivItemUrl == null) {
        break missingId;
      }

      id = R.id.tv_item_delete;
      AppCompatTextView tvItemDelete = rootView.findViewById(id);
      if (tvItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      AppCompatTextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemPlaybackDetailMarkBinding((ConstraintLayout) rootView, ivItemIcon, ivItemUrl,
          tvItemDelete, tvItemTime, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
