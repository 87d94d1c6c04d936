/*
 * Binds the activity layout, whose only content is its FrameLayout root, and exposes that root
 * through both getRoot and a public field.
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

public final class OnlineXolscPhoneActivityClassBinding implements ViewBinding {
  /**
   * The same object as the public rootView field, since both are set from the single view passed
   * to bind.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * A public handle to the root FrameLayout itself, not a child, so views added through it go
   * directly under the root.
   */
  @NonNull
  public final FrameLayout rootView;

  private OnlineXolscPhoneActivityClassBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnlineXolscPhoneActivityClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityClassBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout. The same reference is then used
    // for both constructor arguments.
    FrameLayout rootView_ = (FrameLayout) rootView;

    return new OnlineXolscPhoneActivityClassBinding((FrameLayout) rootView, rootView_);
  }
}
