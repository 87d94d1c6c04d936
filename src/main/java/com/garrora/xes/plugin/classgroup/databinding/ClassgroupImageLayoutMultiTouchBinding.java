/*
 * Binds the classgroup_image_layout_multi_touch layout, whose root is a RelativeLayout, to an
 * ImageView and a MultiTouchZoomableImageView from the app's message common UI package. inflate
 * builds the view and delegates to bind. bind looks up nim_img_download and then watch_image_view,
 * and it throws a NullPointerException that names the first one it cannot find.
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

public final class ClassgroupImageLayoutMultiTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nimImgDownload;

  @NonNull
  public final MultiTouchZoomableImageView watchImageView;

  /**
   * Private, so instances exist only after both lookups in bind succeed.
   */
  private ClassgroupImageLayoutMultiTouchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nimImgDownload,
      @NonNull MultiTouchZoomableImageView watchImageView) {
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
  public static ClassgroupImageLayoutMultiTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImageLayoutMultiTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always starts from the layout's own root.
    View root = inflater.inflate(R.layout.classgroup_image_layout_multi_touch, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImageLayoutMultiTouchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first miss. If both views are absent, only nim_img_download is reported,
    // because watch_image_view is never searched.
    missingId: {
      id = R.id.nim_img_download;
      ImageView nimImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (nimImgDownload == null) {
        break missingId;
      }

      id = R.id.watch_image_view;
      // The found view is returned typed as MultiTouchZoomableImageView, so a view of another type
      // under this id would fail with ClassCastException.
      MultiTouchZoomableImageView watchImageView = ViewBindings.findChildViewById(rootView, id);
      if (watchImageView == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout.
      return new ClassgroupImageLayoutMultiTouchBinding((RelativeLayout) rootView, nimImgDownload,
          watchImageView);
    }
    // Reached only through a break; the resource name, such as "<package>:id/watch_image_view",
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
