/*
 * Binds the playback interaction layout: a ConstraintLayout root plus one required FrameLayout
 * child with id fm_playback_player_container. inflate inflates the layout, can attach it to a
 * parent, and passes it to bind. bind requires that child and exposes the root both through
 * getRoot and as fmPlaybackPlayerRoot. A missing child stops bind with a NullPointerException
 * naming the id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassPlaybackInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only view looked up by id. bind refuses to build a binding without it.
   */
  @NonNull
  public final FrameLayout fmPlaybackPlayerContainer;

  /**
   * Not looked up by id. bind casts the root into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout fmPlaybackPlayerRoot;

  private OnlineXolscPhoneSmallClassPlaybackInteractionBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmPlaybackPlayerContainer,
      @NonNull ConstraintLayout fmPlaybackPlayerRoot) {
    this.rootView = rootView;
    this.fmPlaybackPlayerContainer = fmPlaybackPlayerContainer;
    this.fmPlaybackPlayerRoot = fmPlaybackPlayerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackInteractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackInteractionBinding bind(@NonNull View rootView) {
    // The lookup comes before the cast below, so a missing container is reported even when the
    // root is also of the wrong type.
    int id = R.id.fm_playback_player_container;
    FrameLayout fmPlaybackPlayerContainer = rootView.findViewById(id);
    if (fmPlaybackPlayerContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name and not the integer, for example ending in
      // id/fm_playback_player_container.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException, after the
    // container check has passed.
    ConstraintLayout fmPlaybackPlayerRoot = (ConstraintLayout) rootView;

    return new OnlineXolscPhoneSmallClassPlaybackInteractionBinding((ConstraintLayout) rootView, fmPlaybackPlayerContainer, fmPlaybackPlayerRoot);
  }
}
