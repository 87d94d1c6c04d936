/*
 * Wraps the ai_correct_activity_ai_take_photo layout, exposing its ConstraintLayout root and five
 * required children: a dialog container and image, the AiTakePhotoController, the camera frame and
 * the focus view. Callers either inflate through one of the inflate overloads or pass an existing
 * root to bind. Both paths end in bind, which either returns a fully populated holder or throws.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.camera.manager.FocusView;
import com.garrora.xes.aicamera.R;
import com.garrora.xes.aicamera.aicorrect.ui.weight.AiTakePhotoController;

public final class AiCorrectActivityAiTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final AiTakePhotoController controller;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final AppCompatImageView imgDialog;

  @NonNull
  public final FocusView viewFocus;

  private AiCorrectActivityAiTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull AiTakePhotoController controller,
      @NonNull FrameLayout flCamera, @NonNull AppCompatImageView imgDialog,
      @NonNull FocusView viewFocus) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.controller = controller;
    this.flCamera = flCamera;
    this.imgDialog = imgDialog;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCorrectActivityAiTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCorrectActivityAiTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.ai_correct_activity_ai_take_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCorrectActivityAiTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view's id; all five lookups must succeed
    // in sequence before the constructor runs.
    missingId: {
      id = R.id.clDialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.controller;
      AiTakePhotoController controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.imgDialog;
      AppCompatImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      id = R.id.view_focus;
      FocusView viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new AiCorrectActivityAiTakePhotoBinding((ConstraintLayout) rootView, clDialog,
          controller, flCamera, imgDialog, viewFocus);
    }
    // The message carries the resource name of the first missing view; a layout lacking only
    // view_focus reports that name after the other four lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
