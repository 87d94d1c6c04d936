/*
 * Binds the interact layer layout, whose FrameLayout root holds a container and a ViewStub. bind
 * looks up the container and the stub by ID and exposes the root twice, through getRoot and as
 * onlineInteractLayerRoot.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassInteractLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout onlineInteractLayerRoot;

  /**
   * A ViewStub removes itself from the hierarchy once inflated. This reference is only useful
   * before that, and bind on a tree whose stub was already inflated fails this lookup.
   */
  @NonNull
  public final ViewStub viewstubSubjectBox;

  private OnlineXolscPhoneSmallClassInteractLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout onlineInteractLayerRoot,
      @NonNull ViewStub viewstubSubjectBox) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.onlineInteractLayerRoot = onlineInteractLayerRoot;
    this.viewstubSubjectBox = viewstubSubjectBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassInteractLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassInteractLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_interact_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassInteractLayerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports that view's name.
    int id;
    // A failed lookup breaks out with id naming that view; fl_container is checked before
    // viewstub_subject_box.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Taken from the root itself rather than by lookup. A root that is not a FrameLayout fails
      // this cast with ClassCastException before the stub is checked.
      FrameLayout onlineInteractLayerRoot = (FrameLayout) rootView;

      id = R.id.viewstub_subject_box;
      ViewStub viewstubSubjectBox = rootView.findViewById(id);
      if (viewstubSubjectBox == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallClassInteractLayerBinding((FrameLayout) rootView,
          flContainer, onlineInteractLayerRoot, viewstubSubjectBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
