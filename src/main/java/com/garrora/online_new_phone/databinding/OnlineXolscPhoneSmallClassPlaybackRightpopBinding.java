/*
 * Wraps the playback right-side popup layout, whose only exposed view is its FrameLayout root.
 * That root is published both through getRoot and as fmPlaybackNavigationRoot. bind does no ID
 * lookups, so it never reports a missing view; it fails only on a null root or a wrongly typed
 * root.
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

import java.util.Objects;

public final class OnlineXolscPhoneSmallClassPlaybackRightpopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is an alias of rootView, filled by casting the root in bind.
   */
  @NonNull
  public final FrameLayout fmPlaybackNavigationRoot;

  private OnlineXolscPhoneSmallClassPlaybackRightpopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmPlaybackNavigationRoot) {
    this.rootView = rootView;
    this.fmPlaybackNavigationRoot = fmPlaybackNavigationRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackRightpopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackRightpopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_rightpop, parent, false);
    // Requires a non-null parent when true, since the inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackRightpopBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass through and
    // yield a binding whose fields are null despite their NonNull annotations.
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the layout root is any view type other than
    // FrameLayout.
    FrameLayout fmPlaybackNavigationRoot = (FrameLayout) rootView;

    return new OnlineXolscPhoneSmallClassPlaybackRightpopBinding((FrameLayout) rootView,
        fmPlaybackNavigationRoot);
  }
}
