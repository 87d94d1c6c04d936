/*
 * Binds the activity_new_ai_take_photo layout: a ConstraintLayout root plus nine required
 * children, among them the camera frame, the focus view, the scan line and NewAIControllerView.
 * inflate inflates the root and optionally attaches it, then bind resolves each child by id. The
 * holder exists only if all nine children are present, so a layout missing any of them fails at
 * once instead of leaving a null field.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.camera.manager.FocusView;
import com.garrora.xes.aicamera.R;
import com.garrora.xes.aicamera.ai.weight.NewAIControllerView;
import com.garrora.xes.app.resource.widget.RoundImageView;

public final class ActivityNewAiTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final NewAIControllerView controller;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundImageView imgTipsDialog;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final FocusView viewFocus;

  @NonNull
  public final View viewPhoneBg;

  private ActivityNewAiTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull ConstraintLayout clScan,
      @NonNull NewAIControllerView controller, @NonNull FrameLayout flCamera,
      @NonNull AppCompatImageView imageView, @NonNull RoundImageView imgTipsDialog,
      @NonNull ImageView scanLine, @NonNull FocusView viewFocus, @NonNull View viewPhoneBg) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.clScan = clScan;
    this.controller = controller;
    this.flCamera = flCamera;
    this.imageView = imageView;
    this.imgTipsDialog = imgTipsDialog;
    this.scanLine = scanLine;
    this.viewFocus = viewFocus;
    this.viewPhoneBg = viewPhoneBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAiTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAiTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView, so the returned
    // binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_new_ai_take_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAiTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and the first null exits the block; if clScan is absent, id
    // is still R.id.clScan when the exception is built, even though clDialog was already found.
    missingId: {
      id = R.id.clDialog;
      ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.clScan;
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.controller;
      NewAIControllerView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgTipsDialog;
      RoundImageView imgTipsDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsDialog == null) {
        break missingId;
      }

      id = R.id.scan_line;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.view_focus;
      FocusView viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // viewPhoneBg is looked up as a plain View, so a view of any type with this id satisfies the
      // check.
      id = R.id.viewPhoneBg;
      View viewPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneBg == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the layout root is not a
      // ConstraintLayout.
      return new ActivityNewAiTakePhotoBinding((ConstraintLayout) rootView, clDialog, clScan,
          controller, flCamera, imageView, imgTipsDialog, scanLine, viewFocus, viewPhoneBg);
    }
    // Resolves the id to its resource name so the NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
