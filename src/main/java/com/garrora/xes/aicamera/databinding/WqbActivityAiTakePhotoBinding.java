/*
 * Binds the take-photo screen, whose root is a ConstraintLayout holding the camera frame, focus
 * view, reference lines, prompt view and controller. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the new root to bind. bind resolves each child by ID
 * and throws a NullPointerException naming the first one missing. The root is exposed twice,
 * through getRoot and through the root field.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.camera.manager.FocusView;
import com.garrora.xes.aicamera.R;
import com.garrora.xes.aicamera.common.weight.ReferenceLine;
import com.garrora.xes.aicamera.wrongquestionbook.ui.weight.WQBPromptView;
import com.garrora.xes.aicamera.wrongquestionbook.ui.weight.WQBTakePhotoController;

public final class WqbActivityAiTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WQBTakePhotoController controller;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ReferenceLine lines;

  @NonNull
  public final WQBPromptView promptView;

  /**
   * The same object as rootView; it is set by casting, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FocusView viewFocus;

  private WqbActivityAiTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WQBTakePhotoController controller, @NonNull FrameLayout flCamera,
      @NonNull ReferenceLine lines, @NonNull WQBPromptView promptView,
      @NonNull ConstraintLayout root, @NonNull FocusView viewFocus) {
    this.rootView = rootView;
    this.controller = controller;
    this.flCamera = flCamera;
    this.lines = lines;
    this.promptView = promptView;
    this.root = root;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WqbActivityAiTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WqbActivityAiTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.wqb_activity_ai_take_photo, parent, false);
    // Adding the view by hand after inflation keeps root as the layout root; attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WqbActivityAiTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controller;
      WQBTakePhotoController controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.lines;
      ReferenceLine lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.promptView;
      WQBPromptView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      // The root is not searched for by ID; the given view is cast, and a view that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view_focus;
      FocusView viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      return new WqbActivityAiTakePhotoBinding((ConstraintLayout) rootView, controller, flCamera,
          lines, promptView, root, viewFocus);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
