/*
 * Binds the phone swipe photo item layout, which needs a RelativeLayout root holding an ImageView
 * with ID iv_avatar and a TextView with ID tv_toast_msg. inflate inflates that layout and hands
 * its root to bind. bind finds the two views in order and returns a holder with both set, or
 * throws a NullPointerException naming the first ID it could not find.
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

public final class OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final ImageView ivAvatar;

  @Nullable
  public final TextView tvToastMsg;

  private OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPhoneBinding(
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
  public static OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored, so whoever adds the view later
    // must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself, which bind casts and
    // searches; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_photo_wall_b_screen_swipe_base_photo_item_phone, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPhoneBinding bind(
      @NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks stop at the first miss: if iv_avatar is absent, tv_toast_msg is never searched
    // for and iv_avatar is the ID reported.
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new OnlineXolscBusinessViewPhotoWallBScreenSwipeBasePhotoItemPhoneBinding((RelativeLayout) rootView,
          ivAvatar, tvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
