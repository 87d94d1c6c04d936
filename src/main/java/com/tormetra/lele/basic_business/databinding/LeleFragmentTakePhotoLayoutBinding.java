/*
 * Binds the lele_fragment_take_photo_layout layout, a ConstraintLayout root holding the
 * FrameLayout flTakePhotoVideo and four ImageViews, into one object with a typed field per view.
 * The static inflate methods build the tree and delegate to bind; bind may also be called on a
 * root inflated elsewhere. Because bind checks every id before constructing, a caller holding an
 * instance can use all five views without null checks.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleFragmentTakePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTakePhotoVideo;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTakePhotoClosed;

  @NonNull
  public final ImageView ivTakePhotoImage;

  @NonNull
  public final ImageView ivTakePhotoSwitch;

  private LeleFragmentTakePhotoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTakePhotoVideo, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivTakePhotoClosed, @NonNull ImageView ivTakePhotoImage,
      @NonNull ImageView ivTakePhotoSwitch) {
    this.rootView = rootView;
    this.flTakePhotoVideo = flTakePhotoVideo;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTakePhotoClosed = ivTakePhotoClosed;
    this.ivTakePhotoImage = ivTakePhotoImage;
    this.ivTakePhotoSwitch = ivTakePhotoSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleFragmentTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call. A true attachToParent is honoured by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_fragment_take_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentTakePhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order, and the first null one breaks out with id set to
    // it; views after it are not searched.
    missingId: {
      id = R.id.fl_take_photo_video;
      FrameLayout flTakePhotoVideo = rootView.findViewById(id);
      if (flTakePhotoVideo == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_closed;
      ImageView ivTakePhotoClosed = rootView.findViewById(id);
      if (ivTakePhotoClosed == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_image;
      ImageView ivTakePhotoImage = rootView.findViewById(id);
      if (ivTakePhotoImage == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_switch;
      ImageView ivTakePhotoSwitch = rootView.findViewById(id);
      if (ivTakePhotoSwitch == null) {
        break missingId;
      }

      // All five children exist at this point. The root cast requires the inflated layout's top
      // element to be a ConstraintLayout.
      return new LeleFragmentTakePhotoLayoutBinding((ConstraintLayout) rootView, flTakePhotoVideo,
          ivTakePhoto, ivTakePhotoClosed, ivTakePhotoImage, ivTakePhotoSwitch);
    }
    // Example: a layout without iv_take_photo_switch passes the first four checks and breaks with
    // id equal to R.id.iv_take_photo_switch, so the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
