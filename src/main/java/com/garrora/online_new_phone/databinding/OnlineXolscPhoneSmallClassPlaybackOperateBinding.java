/*
 * Binds the playback operate layout: a ConstraintLayout root that must contain one tools view,
 * exposed as playbackToolsView. Here the field fmPlaybackNavigationRoot is the root of this
 * operate layout, not a separate view. inflate inflates the layout, can attach it to a parent, and
 * passes it to bind, which checks for the tools view and throws a NullPointerException naming its
 * id if absent.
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
import com.garrora.online_new_phone.playback.view.subview.PhonePlaybackToolsVIew;

public final class OnlineXolscPhoneSmallClassPlaybackOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind casts the root into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout fmPlaybackNavigationRoot;

  @NonNull
  public final PhonePlaybackToolsVIew playbackToolsView;

  private OnlineXolscPhoneSmallClassPlaybackOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fmPlaybackNavigationRoot,
      @NonNull PhonePlaybackToolsVIew playbackToolsView) {
    this.rootView = rootView;
    this.fmPlaybackNavigationRoot = fmPlaybackNavigationRoot;
    this.playbackToolsView = playbackToolsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so root is the inflated layout and not the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackOperateBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the tools view is checked.
    ConstraintLayout fmPlaybackNavigationRoot = (ConstraintLayout) rootView;

    int id = R.id.playback_tools_view;
    PhonePlaybackToolsVIew playbackToolsView = rootView.findViewById(id);
    if (playbackToolsView == null) {
      // Turns the numeric id into its resource name, so the message ends in id/playback_tools_view
      // when that view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OnlineXolscPhoneSmallClassPlaybackOperateBinding((ConstraintLayout) rootView, fmPlaybackNavigationRoot, playbackToolsView);
  }
}
