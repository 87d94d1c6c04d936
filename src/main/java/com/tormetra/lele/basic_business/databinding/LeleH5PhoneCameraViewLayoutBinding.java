/*
 * Inflates or wraps the phone camera layout and exposes its preview surface, four images, loading
 * view and four spacers as typed fields. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. The root is a ConstraintLayout and also serves as cameraxRoot, so those two fields
 * hold the same object. All fields are final and set once in the private constructor.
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

public final class LeleH5PhoneCameraViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space cameraRightSpace;

  /**
   * Not looked up by ID: bind casts the root view itself to ConstraintLayout.
   */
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

  /**
   * CameraX preview surface; bind fails if the layout lacks it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TakePhotoLoadingView takePhotoLoading;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private LeleH5PhoneCameraViewLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LeleH5PhoneCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleH5PhoneCameraViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.lele_h5_phone_camera_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleH5PhoneCameraViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception below; findViewById also matches the root itself.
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

      // A cast rather than a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException.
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
      TakePhotoLoadingView takePhotoLoading = rootView.findViewById(id);
      if (takePhotoLoading == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      return new LeleH5PhoneCameraViewLayoutBinding((ConstraintLayout) rootView, bottomSpace,
          cameraRightSpace, cameraxRoot, imageCamera, imageCloseCamera, imageReversalCamera,
          imgShow, previewView, rightSpace, takePhotoLoading, topSpace);
    }
    // For example, if img_show is absent, the lookups before it succeed, later ones never run, and
    // id still equals R.id.img_show, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
