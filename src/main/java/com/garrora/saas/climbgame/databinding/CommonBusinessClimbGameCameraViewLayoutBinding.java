/*
 * Binds the camera view layout: a ConstraintLayout root holding a camera preview, four image
 * controls, a photo-taking loading view and four Space views used for positioning. The inflate
 * overloads inflate the layout unattached, optionally add it to the parent, then give the root to
 * bind. bind resolves each child in a fixed order, either fills every field or throws naming the
 * first id it could not find. The root is exposed both through getRoot and as cameraxRoot.
 */
package com.garrora.saas.climbgame.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.view.TakePhotoLoadingView;

/**
 * cameraX 相机View
 *
 */
public final class CommonBusinessClimbGameCameraViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so every instance comes from bind, which has already checked all eleven looked-up
   * views for null.
   */
  private CommonBusinessClimbGameCameraViewLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonBusinessClimbGameCameraViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameCameraViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself, which bind requires. The
    // optional add comes next, and with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.common_business_climb_game_camera_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. A root of another type fails the cast
   * with ClassCastException.
   */
  @NonNull
  public static CommonBusinessClimbGameCameraViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so a break leaves id on the missing view. Order
    // matters: if both bottom_space and top_space are missing, only bottom_space is reported,
    // because the search stops there.
    missingId: {
      id = R.id.bottom_space;
      // The result is cast to the declared type on assignment. Space here is the androidx legacy
      // class, so a plain platform Space with this id throws ClassCastException rather than the
      // missing-view error.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.camera_right_space;
      Space cameraRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (cameraRightSpace == null) {
        break missingId;
      }

      // Set from the root itself in the middle of the lookups. It needs no id and can never be the
      // reported missing view.
      ConstraintLayout cameraxRoot = (ConstraintLayout) rootView;

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_close_camera;
      ImageView imageCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseCamera == null) {
        break missingId;
      }

      id = R.id.image_reversal_camera;
      ImageView imageReversalCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageReversalCamera == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.previewView;
      // previewView is the CameraX preview surface. Its id must belong to a PreviewView, or this
      // assignment throws ClassCastException.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.take_photo_loading;
      // takePhotoLoading must be a TakePhotoLoadingView. Another class under this id fails the
      // cast the same way.
      TakePhotoLoadingView takePhotoLoading = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLoading == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all ten looked-up views were found. rootView is cast again here for the
      // private root field.
      return new CommonBusinessClimbGameCameraViewLayoutBinding((ConstraintLayout) rootView,
          bottomSpace, cameraRightSpace, cameraxRoot, imageCamera, imageCloseCamera,
          imageReversalCamera, imgShow, previewView, rightSpace, takePhotoLoading, topSpace);
    }
    // Resolves the int id to its full resource name so the exception names the absent view. For
    // example, a missing previewView is reported under its id/previewView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
