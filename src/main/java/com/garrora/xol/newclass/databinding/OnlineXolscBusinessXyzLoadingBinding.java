/*
 * Holds typed references into one layout: a TextView, two LinearLayouts, an ImageView, a Button
 * and the ConstraintLayout root itself. inflate builds the layout and hands it to bind, which
 * finds five children by id in order and throws on the first missing one. xyzRoot is not looked
 * up; it is the root view cast, so it and getRoot refer to the same object.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessXyzLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout llXyzError;

  @NonNull
  public final LinearLayout llXyzLoad;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final Button xyzReloadBtn;

  /**
   * Same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout xyzRoot;

  private OnlineXolscBusinessXyzLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout llXyzError,
      @NonNull LinearLayout llXyzLoad, @NonNull ImageView titleImage,
      @NonNull Button xyzReloadBtn, @NonNull ConstraintLayout xyzRoot) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.llXyzError = llXyzError;
    this.llXyzLoad = llXyzLoad;
    this.titleImage = titleImage;
    this.xyzReloadBtn = xyzReloadBtn;
    this.xyzRoot = xyzRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessXyzLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessXyzLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_xyz_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessXyzLoadingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // If contentText and ll_xyz_error are found but ll_xyz_load is not, id stays at
      // R.id.ll_xyz_load and the message names that entry; later ids are never checked.
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.ll_xyz_error;
      LinearLayout llXyzError = rootView.findViewById(id);
      if (llXyzError == null) {
        break missingId;
      }

      id = R.id.ll_xyz_load;
      LinearLayout llXyzLoad = rootView.findViewById(id);
      if (llXyzLoad == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.xyz_reload_btn;
      Button xyzReloadBtn = rootView.findViewById(id);
      if (xyzReloadBtn == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout xyzRoot = (ConstraintLayout) rootView;

      return new OnlineXolscBusinessXyzLoadingBinding((ConstraintLayout) rootView, contentText,
          llXyzError, llXyzLoad, titleImage, xyzReloadBtn, xyzRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
