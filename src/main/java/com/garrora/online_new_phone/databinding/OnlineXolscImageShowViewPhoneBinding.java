/*
 * Binds the image-show layout, whose ConstraintLayout root holds a progress bar and a pinch image
 * view. inflate creates the layout detached, optionally adds it to a parent, and passes the new
 * root to bind, which throws with the missing view's resource name if either child is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.newclassroom.showimage.PinchImageView;

public final class OnlineXolscImageShowViewPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final PinchImageView touchView;

  private OnlineXolscImageShowViewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingImage, @NonNull PinchImageView touchView) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscImageShowViewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so no layout params from a parent are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscImageShowViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root
    // while leaving the adding to the code below. Setting attachToParent to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.online_xolsc_image_show_view_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscImageShowViewPhoneBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, the block ends with id still set to that view's id, which the
    // message below converts to its resource name.
    missingId: {
      id = R.id.loading_image;
      ProgressBar loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.touch_view;
      PinchImageView touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout,
      // even when both children exist.
      return new OnlineXolscImageShowViewPhoneBinding((ConstraintLayout) rootView, loadingImage,
          touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
