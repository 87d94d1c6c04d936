/*
 * Binds the pad swipe photo item layout, whose RelativeLayout root must contain an ImageView with
 * ID iv_avatar and a TextView with ID tv_toast_msg. inflate inflates the layout and passes its
 * root to bind. bind looks up both IDs in that order and returns a holder with both set, or throws
 * a NullPointerException naming the first ID it did not find.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ImageView ivAvatar;

  @Nullable
  public final TextView tvToastMsg;

  private OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPadBinding(
      @NonNull RelativeLayout rootView, @Nullable ImageView ivAvatar, @Nullable TextView tvToastMsg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the next step so inflate
    // returns the item root for bind, not parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_swipe_base_photo_item_pad, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPadBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If iv_avatar is missing, tv_toast_msg is never looked up and the message names iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_toast_msg;
      TextView tvToastMsg = rootView.findViewById(id);
      if (tvToastMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPadBinding((RelativeLayout) rootView,
          ivAvatar, tvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
