/*
 * Binds the playback navigation layout: a FrameLayout root that must contain one top navigation
 * view, exposed as topNavigationPlaybackPhone. inflate inflates the layout, can attach it to a
 * parent, and passes the root to bind. bind checks for that single child and throws a
 * NullPointerException naming its id if it is missing. The root is reachable both through getRoot
 * and as fmPlaybackNavigationRoot.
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
import com.garrora.online_new_phone.playback.view.subview.TopNavigationPlayBackPhone;

public final class OnlineXolscPhoneSmallClassPlaybackNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id. It is the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout fmPlaybackNavigationRoot;

  @NonNull
  public final TopNavigationPlayBackPhone topNavigationPlaybackPhone;

  private OnlineXolscPhoneSmallClassPlaybackNavigationBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout fmPlaybackNavigationRoot,
      @NonNull TopNavigationPlayBackPhone topNavigationPlaybackPhone) {
    this.rootView = rootView;
    this.fmPlaybackNavigationRoot = fmPlaybackNavigationRoot;
    this.topNavigationPlaybackPhone = topNavigationPlaybackPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that root is the layout's own root; parent only shapes its
    // layout parameters. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackNavigationBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type fails with ClassCastException
    // before the child is checked.
    FrameLayout fmPlaybackNavigationRoot = (FrameLayout) rootView;

    int id = R.id.top_navigation_playback_phone;
    TopNavigationPlayBackPhone topNavigationPlaybackPhone = rootView.findViewById(id);
    if (topNavigationPlaybackPhone == null) {
      // Converts the numeric id into its resource name, so the message names the missing view; for
      // example it ends in id/top_navigation_playback_phone.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OnlineXolscPhoneSmallClassPlaybackNavigationBinding((FrameLayout) rootView, fmPlaybackNavigationRoot, topNavigationPlaybackPhone);
  }
}
