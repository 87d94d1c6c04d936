/*
 * Binds the image item layout, a FrameLayout root holding an ImageView. inflate creates the tree
 * and hands it to bind. bind looks up the image by id and returns a binding whose fields point
 * straight at the views. If the image is not found, it throws an exception that names the missing
 * id.
 */
package com.garrora.xol.newclass.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.interact.R;

public final class OnlineXolscItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onlineIvPrePhoto;

  @NonNull
  public final FrameLayout onlinePrePhotoRoot;

  private OnlineXolscItemImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onlineIvPrePhoto, @NonNull FrameLayout onlinePrePhotoRoot) {
    this.rootView = rootView;
    this.onlineIvPrePhoto = onlineIvPrePhoto;
    this.onlinePrePhotoRoot = onlinePrePhotoRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the root the parent's layout params,
    // but the root is added only when attachToParent is true. In that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.online_xolsc_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscItemImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.online_iv_pre_photo;
      ImageView onlineIvPrePhoto = rootView.findViewById(id);
      if (onlineIvPrePhoto == null) {
        break missingId;
      }

      // onlinePrePhotoRoot is the root view itself, not a separate child. That field and getRoot
      // therefore return the same FrameLayout object.
      FrameLayout onlinePrePhotoRoot = (FrameLayout) rootView;

      return new OnlineXolscItemImgBinding((FrameLayout) rootView, onlineIvPrePhoto,
          onlinePrePhotoRoot);
    }
    // id still holds the last id that was tried, so the message names the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
