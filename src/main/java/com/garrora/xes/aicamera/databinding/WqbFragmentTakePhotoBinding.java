/*
 * Binds the views of the wqb_fragment_take_photo layout, whose root is a ConstraintLayout, to
 * typed final fields. Both inflate methods and a direct call with an already inflated root end in
 * bind, which looks up each required child by id and builds the instance only when all are found.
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
import com.garrora.xes.aicamera.wrongquestionbook.ui.weight.WQBTakePhotoController;

public final class WqbFragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout takePhotoContainer;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout takePhotoLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final FocusView viewFocus;

  @NonNull
  public final WQBTakePhotoController wqbTakePhotoController;

  private WqbFragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout takePhotoContainer, @NonNull ConstraintLayout takePhotoLayout,
      @NonNull TextView tip, @NonNull FocusView viewFocus,
      @NonNull WQBTakePhotoController wqbTakePhotoController) {
    this.rootView = rootView;
    this.takePhotoContainer = takePhotoContainer;
    this.takePhotoLayout = takePhotoLayout;
    this.tip = tip;
    this.viewFocus = viewFocus;
    this.wqbTakePhotoController = wqbTakePhotoController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WqbFragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WqbFragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent only supplies
    // layout params here and the addView below does the attaching; that step needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wqb_fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WqbFragmentTakePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.take_photo_container;
      // Each lookup searches the root's descendants by id, and the first null ends the block with
      // id still naming that view.
      RelativeLayout takePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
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

      id = R.id.wqbTakePhotoController;
      WQBTakePhotoController wqbTakePhotoController = ViewBindings.findChildViewById(rootView, id);
      if (wqbTakePhotoController == null) {
        break missingId;
      }

      return new WqbFragmentTakePhotoBinding((ConstraintLayout) rootView, takePhotoContainer,
          takePhotoLayout, tip, viewFocus, wqbTakePhotoController);
    }
    // getResourceName turns the numeric id into a string of the form package:id/name, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
