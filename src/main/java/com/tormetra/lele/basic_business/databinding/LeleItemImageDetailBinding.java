/*
 * Binds the image detail item layout: a FrameLayout root holding a zoomable PhotoView and a
 * TextView. inflate builds the tree and bind resolves pv_image then tv_check by ID, throwing a
 * NullPointerException that names the first one it cannot find.
 */
package com.tormetra.lele.basic_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.tormetra.lele.basic_business.R;

public final class LeleItemImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Zoomable image view from the PhotoView library.
   */
  @NonNull
  public final PhotoView pvImage;

  @NonNull
  public final TextView tvCheck;

  private LeleItemImageDetailBinding(@NonNull FrameLayout rootView, @NonNull PhotoView pvImage,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.pvImage = pvImage;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleItemImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleItemImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.lele_item_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleItemImageDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being sought so the exception can report it.
    int id;
    // Either lookup returning null breaks out and skips construction.
    missingId: {
      id = R.id.pv_image;
      PhotoView pvImage = rootView.findViewById(id);
      if (pvImage == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LeleItemImageDetailBinding((FrameLayout) rootView, pvImage, tvCheck);
    }
    // With pv_image missing, the break happens at once, tv_check is never looked up, and the
    // message names pv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
