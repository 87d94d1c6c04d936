/*
 * Binds the bottom sheet layout: a FrameLayout root holding three TextViews, tv_camera, tv_cancel
 * and tv_photo. inflate builds the tree and bind looks the three up by ID in that order, throwing
 * a NullPointerException that names the first one missing. All fields are final and set only by
 * the private constructor.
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

import com.tormetra.lele.basic_business.R;

public final class LeleLayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Private; only bind builds instances, after all three lookups succeed.
   */
  private LeleLayoutBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvCancel, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment happens in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lele_layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleLayoutBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, used for the error message.
    int id;
    // A null result breaks out of this block and skips the constructor.
    missingId: {
      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LeleLayoutBottomSheetBinding((FrameLayout) rootView, tvCamera, tvCancel, tvPhoto);
    }
    // If tv_cancel were absent, tv_camera resolves, tv_photo is never looked up, and the message
    // names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
