/*
 * Binds the fullscreen layer layout, whose only exposed view is its ConstraintLayout root, stored
 * both as rootView and as layerFullscreenContent. Both inflate overloads inflate the layout and
 * call bind. With no children to look up, bind cannot fail on a missing id; it fails only on a
 * null root or a root of the wrong type.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassFullscreenLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layerFullscreenContent;

  private OnlineXolscPhoneSmallClassFullscreenLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layerFullscreenContent) {
    this.rootView = rootView;
    this.layerFullscreenContent = layerFullscreenContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFullscreenLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFullscreenLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_fullscreen_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassFullscreenLayerBinding bind(@NonNull View rootView) {
    // Explicit check because there is no lookup that would otherwise fail. The exception message
    // is just the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself doubles as the content view. A root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout layerFullscreenContent = (ConstraintLayout) rootView;

    return new OnlineXolscPhoneSmallClassFullscreenLayerBinding((ConstraintLayout) rootView,
        layerFullscreenContent);
  }
}
