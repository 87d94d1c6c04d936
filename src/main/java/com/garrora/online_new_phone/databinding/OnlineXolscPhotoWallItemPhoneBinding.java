/*
 * Binds a photo-wall item layout, a ConstraintLayout root with one image and one name text, to
 * typed fields through the usual inflate-then-bind path, which fails on the first missing id.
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

public final class OnlineXolscPhotoWallItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSyncscreenPhotowallImage;

  /**
   * Declared as TextView, so the view found under iv_syncscreen_photowall_name must be a TextView,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivSyncscreenPhotowallName;

  private OnlineXolscPhotoWallItemPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSyncscreenPhotowallImage, @NonNull TextView ivSyncscreenPhotowallName) {
    this.rootView = rootView;
    this.ivSyncscreenPhotowallImage = ivSyncscreenPhotowallImage;
    this.ivSyncscreenPhotowallName = ivSyncscreenPhotowallName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhotoWallItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhotoWallItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params. Attaching is left to the flag
    // check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.online_xolsc_photo_wall_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhotoWallItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_syncscreen_photowall_image;
      ImageView ivSyncscreenPhotowallImage = rootView.findViewById(id);
      if (ivSyncscreenPhotowallImage == null) {
        break missingId;
      }

      id = R.id.iv_syncscreen_photowall_name;
      TextView ivSyncscreenPhotowallName = rootView.findViewById(id);
      if (ivSyncscreenPhotowallName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new OnlineXolscPhotoWallItemPhoneBinding((ConstraintLayout) rootView,
          ivSyncscreenPhotowallImage, ivSyncscreenPhotowallName);
    }
    // id is the first of the two ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
