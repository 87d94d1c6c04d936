/*
 * Binds five children of the online_xolsc_phone_item_rank_small layout to typed fields on a
 * ConstraintLayout root: an avatar, an avatar border, an item background, a me-indicator text and
 * a name text. It matches the large rank item binding in ids, field names and types, and differs
 * only in the layout resource inflated. bind checks each child by id and throws a
 * NullPointerException naming the first one missing, so every field of a returned binding is
 * non-null.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscPhoneItemRankSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final TextView tvMeIndicator;

  @NonNull
  public final TextView tvStuName;

  private OnlineXolscPhoneItemRankSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarBorder,
      @NonNull ImageView ivItemBg, @NonNull TextView tvMeIndicator, @NonNull TextView tvStuName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivItemBg = ivItemBg;
    this.tvMeIndicator = tvMeIndicator;
    this.tvStuName = tvStuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneItemRankSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneItemRankSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps bind working on the item root, and only the
    // explicit addView attaches it.
    View root = inflater.inflate(R.layout.online_xolsc_phone_item_rank_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneItemRankSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, which keeps the reported id correct. If
    // tv_stu_name is missing after four finds, the message names tv_stu_name.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView ivAvatarBorder = rootView.findViewById(id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      ImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.tv_me_indicator;
      TextView tvMeIndicator = rootView.findViewById(id);
      if (tvMeIndicator == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = rootView.findViewById(id);
      if (tvStuName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new OnlineXolscPhoneItemRankSmallBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarBorder, ivItemBg, tvMeIndicator, tvStuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
