/*
 * Binds the lele_h5_pad_camera_view_layout layout into typed fields. Its ConstraintLayout root
 * holds the CameraX PreviewView, four ImageViews, a TakePhotoLoadingView and four Space views.
 * cameraxRoot is the root itself and is never looked up, so it always equals getRoot(). The
 * inflate overloads build the tree and pass it to bind. bind walks the ten child ids in a fixed
 * order and returns a binding only when every one resolves; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.view.TakePhotoLoadingView;

public final class LeleH5PadCameraViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space here comes from androidx.legacy.widget rather than android.widget, so the layout's Space
   * elements must be of that class for the assignments in bind to hold.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space cameraRightSpace;

  @NonNull
  public final ConstraintLayout cameraxRoot;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageCloseCamera;

  @NonNull
  public final ImageView imageReversalCamera;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TakePhotoLoadingView takePhotoLoading;

  @NonNull
  public final Space topSpace;

  private LeleH5PadCameraViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull Space cameraRightSpace,
      @NonNull ConstraintLayout cameraxRoot, @NonNull ImageView imageCamera,
      @NonNull ImageView imageCloseCamera, @NonNull ImageView imageReversalCamera,
      @NonNull ImageView imgShow, @NonNull PreviewView previewView, @NonNull Space rightSpace,
      @NonNull TakePhotoLoadingView takePhotoLoading, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cameraRightSpace = cameraRightSpace;
    this.cameraxRoot = cameraxRoot;
    this.imageCamera = imageCamera;
    this.imageCloseCamera = imageCloseCamera;
    this.imageReversalCamera = imageReversalCamera;
    this.imgShow = imgShow;
    this.previewView = previewView;
    this.rightSpace = rightSpace;
    this.takePhotoLoading = takePhotoLoading;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleH5PadCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleH5PadCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent; the inflate call itself never attaches.
    View root = inflater.inflate(R.layout.lele_h5_pad_camera_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleH5PadCameraViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottom_space, camera_right_space, image_camera, image_close_camera,
    // image_reversal_camera, img_show, previewView, right_space, take_photo_loading, top_space. A
    // break leaves id at the first of these that is missing.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.camera_right_space;
      Space cameraRightSpace = rootView.findViewById(id);
      if (cameraRightSpace == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // image_camera is searched; it cannot take the break path.
      ConstraintLayout cameraxRoot = (ConstraintLayout) rootView;

      id = R.id.image_camera;
      ImageView imageCamera = rootView.findViewById(id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_close_camera;
      ImageView imageCloseCamera = rootView.findViewById(id);
      if (imageCloseCamera == null) {
        break missingId;
      }

      id = R.id.image_reversal_camera;
      ImageView imageReversalCamera = rootView.findViewById(id);
      if (imageReversalCamera == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = rootView.findViewById(id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.take_photo_loading;
      // Looked up like the platform views, so the layout must place a TakePhotoLoadingView under
      // this id. A view of another class fails the assignment with ClassCastException instead of
      // taking the null branch.
      TakePhotoLoadingView takePhotoLoading = rootView.findViewById(id);
      if (takePhotoLoading == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new LeleH5PadCameraViewLayoutBinding((ConstraintLayout) rootView, bottomSpace,
          cameraRightSpace, cameraxRoot, imageCamera, imageCloseCamera, imageReversalCamera,
          imgShow, previewView, rightSpace, takePhotoLoading, topSpace);
    }
    // Example: if take_photo_loading is absent, eight lookups succeed and the ninth breaks with id
    // equal to R.id.take_photo_loading. top_space is skipped, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
