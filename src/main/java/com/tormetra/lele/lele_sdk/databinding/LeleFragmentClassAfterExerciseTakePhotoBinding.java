/*
 * Turns the take-photo layout, a constraint root holding one camera view, into a binding that
 * exposes that view as classTakePhoto. inflate builds the layout detached, adds it to the parent
 * if asked, and passes the root to bind. If no view with the class_take_photo ID exists, bind
 * throws NullPointerException naming that ID.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterCameraView;

public final class LeleFragmentClassAfterExerciseTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassAfterCameraView classTakePhoto;

  private LeleFragmentClassAfterExerciseTakePhotoBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ClassAfterCameraView classTakePhoto) {
    this.rootView = rootView;
    this.classTakePhoto = classTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleFragmentClassAfterExerciseTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleFragmentClassAfterExerciseTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater would make it return the parent instead of the layout root,
    // and bind would then search the wrong view. So the root is added explicitly below.
    View root = inflater.inflate(R.layout.lele_fragment_class_after_exercise_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleFragmentClassAfterExerciseTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.class_take_photo;
      ClassAfterCameraView classTakePhoto = rootView.findViewById(id);
      if (classTakePhoto == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing camera view is reported
      // before a wrong root type.
      return new LeleFragmentClassAfterExerciseTakePhotoBinding((ConstraintLayout) rootView,
          classTakePhoto);
    }
    // id still holds the class_take_photo ID here, because that is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
