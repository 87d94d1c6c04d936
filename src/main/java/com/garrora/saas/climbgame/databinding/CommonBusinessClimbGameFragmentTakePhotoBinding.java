/*
 * Holds the take-photo layout: a ConstraintLayout root containing one ClimbGameCameraView. The
 * inflate overloads build the tree and call bind. bind makes a single lookup and throws
 * NullPointerException if the camera view is absent.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.view.ClimbGameCameraView;

public final class CommonBusinessClimbGameFragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClimbGameCameraView classTakePhoto;

  private CommonBusinessClimbGameFragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClimbGameCameraView classTakePhoto) {
    this.rootView = rootView;
    this.classTakePhoto = classTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, addView does the attaching,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.common_business_climb_game_fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameFragmentTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_take_photo;
      // The result is cast to the type of this variable. A view with this id that is not a
      // ClimbGameCameraView causes ClassCastException, not the missing-view exception.
      ClimbGameCameraView classTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (classTakePhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CommonBusinessClimbGameFragmentTakePhotoBinding((ConstraintLayout) rootView,
          classTakePhoto);
    }
    // With only one lookup, id here is always class_take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
