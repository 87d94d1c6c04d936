/*
 * Wraps a picture-viewing layout with a RelativeLayout root, holding a download ImageView and a
 * MultiTouchZoomableImageView found by id. The inflate overloads hand the inflated root to bind.
 * bind checks nim_img_download first and then watch_image_view, and throws a NullPointerException
 * naming the first one that is absent. watchPictureActivityLayout is the root itself rather than a
 * looked-up child.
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

public final class NimWatchPictureActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nimImgDownload;

  @NonNull
  public final MultiTouchZoomableImageView watchImageView;

  @NonNull
  public final RelativeLayout watchPictureActivityLayout;

  private NimWatchPictureActivityBinding(@NonNull RelativeLayout rootView,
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
  public static NimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimWatchPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent only supplies layout params.
    // The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_watch_picture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimWatchPictureActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nim_img_download;
      ImageView nimImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (nimImgDownload == null) {
        break missingId;
      }

      id = R.id.watch_image_view;
      // The lookup returns a generic type. A view with this id that is not a
      // MultiTouchZoomableImageView fails with ClassCastException on assignment instead of the
      // missing-view error.
      MultiTouchZoomableImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      RelativeLayout watchPictureActivityLayout = (RelativeLayout) rootView;

      return new NimWatchPictureActivityBinding((RelativeLayout) rootView, nimImgDownload,
          watchImageView, watchPictureActivityLayout);
    }
    // Reached only through a break, with id still holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
