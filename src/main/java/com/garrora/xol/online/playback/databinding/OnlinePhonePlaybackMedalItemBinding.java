/*
 * Binds the online_phone_playback_medal_item layout, whose RelativeLayout root holds one required
 * ImageView, iv_medal. inflate creates the tree and hands it to bind, which looks up that single
 * view and throws a NullPointerException naming it if it is absent.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlinePhonePlaybackMedalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  private OnlinePhonePlaybackMedalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMedal) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePhonePlaybackMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePhonePlaybackMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself comes back; with attachToParent true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.online_phone_playback_medal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePhonePlaybackMedalItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block can break out only for iv_medal, so that is
    // the only name the exception can carry.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new OnlinePhonePlaybackMedalItemBinding((RelativeLayout) rootView, ivMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
