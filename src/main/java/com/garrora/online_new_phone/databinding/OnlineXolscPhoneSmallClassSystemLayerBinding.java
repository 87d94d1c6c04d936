/*
 * Gives typed access to the phone system-layer layout. Either inflate overload builds the views
 * and passes the root to bind, which looks up the top_navigation frame and wraps both in one
 * instance.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassSystemLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout topNavigation;

  private OnlineXolscPhoneSmallClassSystemLayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout topNavigation) {
    this.rootView = rootView;
    this.topNavigation = topNavigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSystemLayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSystemLayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets the parent's layout params
    // but is not added yet. It is added below only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_system_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassSystemLayerBinding bind(@NonNull View rootView) {
    int id = R.id.top_navigation;
    FrameLayout topNavigation = rootView.findViewById(id);
    // A layout without this id fails here, and the message carries the id's resource name.
    if (topNavigation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so bind works only on a view whose root is a frame.
    return new OnlineXolscPhoneSmallClassSystemLayerBinding((FrameLayout) rootView, topNavigation);
  }
}
