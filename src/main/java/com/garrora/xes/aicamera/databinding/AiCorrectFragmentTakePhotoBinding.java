/*
 * Binds the ai_correct_fragment_take_photo layout: a ConstraintLayout root with the
 * AiTakePhotoController, a RelativeLayout container, a tip text view and the focus view, all of
 * them required. The root is also exposed as takePhotoLayout, so rootView and takePhotoLayout
 * refer to the same object. bind checks the ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.garrora.xes.aicamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.camera.manager.FocusView;
import com.garrora.xes.aicamera.R;
import com.garrora.xes.aicamera.aicorrect.ui.weight.AiTakePhotoController;

public final class AiCorrectFragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiTakePhotoController controller;

  @NonNull
  public final RelativeLayout takePhotoContainer;

  /**
   * This is the same object as rootView; it comes from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout takePhotoLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final FocusView viewFocus;

  private AiCorrectFragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiTakePhotoController controller,
      @NonNull RelativeLayout takePhotoContainer,
      @NonNull ConstraintLayout takePhotoLayout, @NonNull TextView tip,
      @NonNull FocusView viewFocus) {
    this.rootView = rootView;
    this.controller = controller;
    this.takePhotoContainer = takePhotoContainer;
    this.takePhotoLayout = takePhotoLayout;
    this.tip = tip;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCorrectFragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCorrectFragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds with addView so the returned binding wraps the layout root; a
    // non-null parent is required when attaching.
    View root = inflater.inflate(R.layout.ai_correct_fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCorrectFragmentTakePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four child lookups run in order, breaking out on the first null with id left at that view's
    // id.
    missingId: {
      id = R.id.controller;
      AiTakePhotoController controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.take_photo_container;
      RelativeLayout takePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoContainer == null) {
        break missingId;
      }

      // takePhotoLayout is the root itself, so it is cast rather than looked up among the children
      // and needs no null check; a root of another type throws ClassCastException here.
      ConstraintLayout takePhotoLayout = (ConstraintLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.view_focus;
      FocusView viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      return new AiCorrectFragmentTakePhotoBinding((ConstraintLayout) rootView, controller,
          takePhotoContainer, takePhotoLayout, tip, viewFocus);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
