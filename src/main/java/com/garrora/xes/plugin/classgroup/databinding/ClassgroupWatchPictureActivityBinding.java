/*
 * Binds the picture viewing layout: a relative layout root holding a download image view and a
 * zoomable multi-touch image view. inflate builds the tree and bind finds the two children by id.
 * The root is reused as the watchPictureActivityLayout field, so callers reach it under either
 * name. A missing child throws with its resource name. A root of the wrong class throws
 * ClassCastException instead.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.MultiTouchZoomableImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupWatchPictureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nimImgDownload;

  @NonNull
  public final MultiTouchZoomableImageView watchImageView;

  /**
   * The same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout watchPictureActivityLayout;

  private ClassgroupWatchPictureActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nimImgDownload, @NonNull MultiTouchZoomableImageView watchImageView,
      @NonNull RelativeLayout watchPictureActivityLayout) {
    this.rootView = rootView;
    this.nimImgDownload = nimImgDownload;
    this.watchImageView = watchImageView;
    this.watchPictureActivityLayout = watchPictureActivityLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.classgroup_watch_picture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupWatchPictureActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nim_img_download;
      ImageView nimImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (nimImgDownload == null) {
        break missingId;
      }

      id = R.id.watch_image_view;
      // The result is assigned to MultiTouchZoomableImageView. A view of another class with this
      // id fails with ClassCastException here, not with the missing-view exception.
      MultiTouchZoomableImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of the wrong class is
      // therefore detected last.
      RelativeLayout watchPictureActivityLayout = (RelativeLayout) rootView;

      return new ClassgroupWatchPictureActivityBinding((RelativeLayout) rootView, nimImgDownload,
          watchImageView, watchPictureActivityLayout);
    }
    // If both children are absent, nim_img_download is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
