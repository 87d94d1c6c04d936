/*
 * Binds a ConstraintLayout holding a tip TextView, two action TextViews and a LinearLayout. The
 * root is exposed twice: a private field that getRoot returns, and a public field named rootView.
 * bind fills both with the same cast object, and the four children are looked up first, throwing
 * on the first that is missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhonePlaybackNonWifiViewBinding implements ViewBinding {
  /**
   * The trailing underscore separates this field from the public rootView below. bind passes the
   * same ConstraintLayout to both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView playBackNoWifiContinue;

  @NonNull
  public final TextView playBackNoWifiGoBack;

  @NonNull
  public final LinearLayout playBackNoWifiLayoutBtn;

  @NonNull
  public final TextView playBackNoWifiTip;

  /**
   * Public handle to the root layout. The layout gives the root view its own ID, and the wrapper
   * keeps it as a field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Argument order matters: the first ConstraintLayout goes to the private rootView_ and the last
   * to the public rootView. bind passes one object into both, so swapping them changes nothing at
   * runtime.
   */
  private OnlineXolscPhonePlaybackNonWifiViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView playBackNoWifiContinue, @NonNull TextView playBackNoWifiGoBack,
      @NonNull LinearLayout playBackNoWifiLayoutBtn, @NonNull TextView playBackNoWifiTip,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.playBackNoWifiContinue = playBackNoWifiContinue;
    this.playBackNoWifiGoBack = playBackNoWifiGoBack;
    this.playBackNoWifiLayoutBtn = playBackNoWifiLayoutBtn;
    this.playBackNoWifiTip = playBackNoWifiTip;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private field, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhonePlaybackNonWifiViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackNonWifiViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_playback_non_wifi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhonePlaybackNonWifiViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.play_back_no_wifi_continue;
      TextView playBackNoWifiContinue = rootView.findViewById(id);
      if (playBackNoWifiContinue == null) {
        break missingId;
      }

      id = R.id.play_back_no_wifi_go_back;
      TextView playBackNoWifiGoBack = rootView.findViewById(id);
      if (playBackNoWifiGoBack == null) {
        break missingId;
      }

      id = R.id.play_back_no_wifi_layout_btn;
      LinearLayout playBackNoWifiLayoutBtn = rootView.findViewById(id);
      if (playBackNoWifiLayoutBtn == null) {
        break missingId;
      }

      id = R.id.play_back_no_wifi_tip;
      TextView playBackNoWifiTip = rootView.findViewById(id);
      if (playBackNoWifiTip == null) {
        break missingId;
      }

      // The root is not looked up by ID and so has no null check. A non-ConstraintLayout root
      // throws ClassCastException here, after the four child lookups have passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Here the parameter rootView is cast again for the first argument, and the local rootView_
      // becomes the last one. Both are the same instance.
      return new OnlineXolscPhonePlaybackNonWifiViewBinding((ConstraintLayout) rootView,
          playBackNoWifiContinue, playBackNoWifiGoBack, playBackNoWifiLayoutBtn, playBackNoWifiTip,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
