/*
 * Holds the bottom sheet layout: a FrameLayout root containing three TextViews, tvCamera, tvCancel
 * and tvPhoto. Both inflate overloads build the tree and call bind. bind looks up the three
 * children in that order and throws on the first one that is missing. The root is kept privately
 * and returned by getRoot.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;

public final class CommonBusinessClimbGameLayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  private CommonBusinessClimbGameLayoutBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel, @NonNull TextView tvPhoto) {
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
  public static CommonBusinessClimbGameLayoutBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameLayoutBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.common_business_climb_game_layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameLayoutBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id most recently tried, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // The lookup order tv_camera, tv_cancel, tv_photo decides which id is reported when more
      // than one is missing.
      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new CommonBusinessClimbGameLayoutBottomSheetBinding((FrameLayout) rootView, tvCamera,
          tvCancel, tvPhoto);
    }
    // Builds the message from the package-qualified resource name, for example one ending in
    // id/tv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
