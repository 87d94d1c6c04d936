/*
 * Wraps the small-class layer layout, whose root is a FrameLayout with no required children, in a
 * binding. bind does no id lookups: it checks the root for null, casts it, and stores it in both
 * fields.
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

public final class OnlineXolscPhoneActivityLayerSmallClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * The same object as rootView_; bind passes one cast root to both constructor parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  private OnlineXolscPhoneActivityLayerSmallClassBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneActivityLayerSmallClassBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityLayerSmallClassBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done below only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_layer_small_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityLayerSmallClassBinding bind(@NonNull View rootView) {
    // A null root fails here with a short message. A non-null root that is not a FrameLayout fails
    // at the cast instead, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootView_ = (FrameLayout) rootView;

    return new OnlineXolscPhoneActivityLayerSmallClassBinding(rootView_, rootView_);
  }
}
