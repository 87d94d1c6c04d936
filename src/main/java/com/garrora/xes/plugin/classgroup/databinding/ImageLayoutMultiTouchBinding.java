/*
 * Binds a relative layout holding a download image view and a zoomable multi-touch image view.
 * inflate builds the tree and bind looks up the two children by id, throwing with the name of the
 * first missing one. The root is kept only as the binding's root, with no separate field for it.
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

public final class ImageLayoutMultiTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nimImgDownload;

  @NonNull
  public final MultiTouchZoomableImageView watchImageView;

  private ImageLayoutMultiTouchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nimImgDownload, @NonNull MultiTouchZoomableImageView watchImageView) {
    this.rootView = rootView;
    this.nimImgDownload = nimImgDownload;
    this.watchImageView = watchImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutMultiTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The returned root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutMultiTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by addView below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.image_layout_multi_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutMultiTouchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nim_img_download;
      ImageView nimImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (nimImgDownload == null) {
        break missingId;
      }

      id = R.id.watch_image_view;
      // The result is assigned to MultiTouchZoomableImageView. A view of another class under this
      // id fails with ClassCastException at this line.
      MultiTouchZoomableImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ImageLayoutMultiTouchBinding((RelativeLayout) rootView, nimImgDownload,
          watchImageView);
    }
    // If both children are absent, nim_img_download is checked first, so its name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
