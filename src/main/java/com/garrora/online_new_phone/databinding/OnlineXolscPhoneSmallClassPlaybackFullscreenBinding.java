/*
 * Binds a layout whose only exposed view is its ConstraintLayout root. The root is held twice: as
 * rootView for getRoot and as layerFullscreenContent. inflate creates the view, can attach it to a
 * parent, and passes it to bind, which wraps it without searching for children.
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

public final class OnlineXolscPhoneSmallClassPlaybackFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. It is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layerFullscreenContent;

  private OnlineXolscPhoneSmallClassPlaybackFullscreenBinding(
      @NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPhoneSmallClassPlaybackFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so root is the inflated layout and not the parent. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackFullscreenBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds. Without this check a null root would produce a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout layerFullscreenContent = (ConstraintLayout) rootView;

    return new OnlineXolscPhoneSmallClassPlaybackFullscreenBinding((ConstraintLayout) rootView, layerFullscreenContent);
  }
}
