/*
 * Wraps the item_phone_playback_detail_mark layout, whose ConstraintLayout root holds a Group,
 * four image views and three text views, all exposed as final fields. Its ids match the keypoint
 * item binding's, plus tv_item_delete. Both inflation paths funnel into bind, which resolves all
 * eight children before the private constructor runs, so every field of a built instance is
 * non-null.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class ItemPhonePlaybackDetailMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupPlaybackDetailError;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final AppCompatImageView ivItemPicError;

  @NonNull
  public final AppCompatImageView ivItemReload;

  @NonNull
  public final AppCompatImageView ivItemUrl;

  @NonNull
  public final AppCompatTextView tvItemDelete;

  @NonNull
  public final AppCompatTextView tvItemTime;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Only bind calls this constructor, after confirming that each argument is non-null. The private
   * access keeps callers from assembling a binding out of arbitrary views.
   */
  private ItemPhonePlaybackDetailMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPlaybackDetailError, @NonNull AppCompatImageView ivItemIcon,
      @NonNull AppCompatImageView ivItemPicError, @NonNull AppCompatImageView ivItemReload,
      @NonNull AppCompatImageView ivItemUrl, @NonNull AppCompatTextView tvItemDelete,
      @NonNull AppCompatTextView tvItemTime, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.groupPlaybackDetailError = groupPlaybackDetailError;
    this.ivItemIcon = ivItemIcon;
    this.ivItemPicError = ivItemPicError;
    this.ivItemReload = ivItemReload;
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
  public static ItemPhonePlaybackDetailMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonePlaybackDetailMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching happens on the next line through addView. This
    // lets the method return the inflated root itself; an attached inflate call would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_phone_playback_detail_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonePlaybackDetailMarkBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, and id is overwritten before each so that it names the
    // failing view when a break exits the block. A layout lacking tv_item_delete passes the first
    // five checks, breaks with id equal to R.id.tv_item_delete, and leaves tv_item_time and
    // tv_item_title unsearched.
    missingId: {
      id = R.id.group_playback_detail_error;
      Group groupPlaybackDetailError = rootView.findViewById(id);
      if (groupPlaybackDetailError == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_pic_error;
      AppCompatImageView ivItemPicError = rootView.findViewById(id);
      if (ivItemPicError == null) {
        break missingId;
      }

      id = R.id.iv_item_reload;
      AppCompatImageView ivItemReload = rootView.findViewById(id);
      if (ivItemReload == null) {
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

      // This line is reached only when all eight lookups succeeded. The cast also requires the
      // bound view itself to be a ConstraintLayout.
      return new ItemPhonePlaybackDetailMarkBinding((ConstraintLayout) rootView,
          groupPlaybackDetailError, ivItemIcon, ivItemPicError, ivItemReload, ivItemUrl,
          tvItemDelete, tvItemTime, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
