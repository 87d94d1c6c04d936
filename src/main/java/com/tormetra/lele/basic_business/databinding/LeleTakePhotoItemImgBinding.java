/*
 * Builds a typed holder for the photo item layout: inflate loads the layout resource and hands its
 * root to bind, which looks up the one required child image view and throws if it is absent. The
 * root FrameLayout is exposed twice, privately through getRoot and publicly as onlinePrePhotoRoot,
 * and both refer to the same view object, so changing one changes what the other returns.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;

public final class LeleTakePhotoItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onlineIvPrePhoto;

  @NonNull
  public final FrameLayout onlinePrePhotoRoot;

  private LeleTakePhotoItemImgBinding(@NonNull FrameLayout rootView,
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
  public static LeleTakePhotoItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleTakePhotoItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching the view;
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_take_photo_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleTakePhotoItemImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves the block with id still holding the missing view's id, which is then
    // turned into a resource name for the exception message.
    missingId: {
      id = R.id.online_iv_pre_photo;
      ImageView onlineIvPrePhoto = rootView.findViewById(id);
      if (onlineIvPrePhoto == null) {
        break missingId;
      }

      // This field is the root view itself, cast rather than searched for, so it cannot be
      // missing; a root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout onlinePrePhotoRoot = (FrameLayout) rootView;

      return new LeleTakePhotoItemImgBinding((FrameLayout) rootView, onlineIvPrePhoto,
          onlinePrePhotoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
