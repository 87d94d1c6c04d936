/*
 * Binds a layout whose only bound view is its FrameLayout root; no child views are held. inflate
 * builds the view, can attach it to a parent, and passes it to bind, which only wraps the root.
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

public final class OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout itself. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding bind(@NonNull View rootView) {
    // bind does no lookup that would fail on a null root, and casting null succeeds. Without this
    // check, a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new OnlineXolscPhoneSmallClassPlaybackFloatWindowBinding((FrameLayout) rootView);
  }
}
