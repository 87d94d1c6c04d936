/*
 * Binds the classgroup_bcm_activity_image_picker layout, a LinearLayout with three text views for
 * camera, cancel and photo-album actions. llBgMediaAction is not a separate child but the root
 * view itself, so getRoot and that field return the same object. bind checks the three text views
 * in order and builds the binding only when all three are present. The inflate overloads create
 * the root and hand it to bind.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupBcmActivityImagePickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llBgMediaAction;

  public final TextView tvCameraMediaAction;

  public final TextView tvCancleMediaAction;

  public final TextView tvPhotoAlbum;

  private ClassgroupBcmActivityImagePickerBinding(LinearLayout rootView,
      LinearLayout llBgMediaAction, TextView tvCameraMediaAction, TextView tvCancleMediaAction,
      TextView tvPhotoAlbum) {
    this.rootView = rootView;
    this.llBgMediaAction = llBgMediaAction;
    this.tvCameraMediaAction = tvCameraMediaAction;
    this.tvCancleMediaAction = tvCancleMediaAction;
    this.tvPhotoAlbum = tvPhotoAlbum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ClassgroupBcmActivityImagePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ClassgroupBcmActivityImagePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.classgroup_bcm_activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassgroupBcmActivityImagePickerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    LinearLayout llBgMediaAction = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_camera_media_action;
      TextView tvCameraMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMediaAction == null) {
        break missingId;
      }

      id = R.id.tv_cancle_media_action;
      TextView tvCancleMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleMediaAction == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      TextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as llBgMediaAction.
      return new ClassgroupBcmActivityImagePickerBinding((LinearLayout) rootView, llBgMediaAction,
          tvCameraMediaAction, tvCancleMediaAction, tvPhotoAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
