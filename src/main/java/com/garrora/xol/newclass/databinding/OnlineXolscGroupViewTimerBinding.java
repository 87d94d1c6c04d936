/*
 * Binds a layout whose root is a FrameLayout holding one TextView, text_group_time. inflate
 * creates the view tree and passes it to bind, which looks that id up and either builds the
 * binding or throws with the id's resource name.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscGroupViewTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textGroupTime;

  private OnlineXolscGroupViewTimerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textGroupTime) {
    this.rootView = rootView;
    this.textGroupTime = textGroupTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscGroupViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscGroupViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_group_view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscGroupViewTimerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.text_group_time;
      TextView textGroupTime = rootView.findViewById(id);
      if (textGroupTime == null) {
        break missingId;
      }

      // Reached only once the lookup succeeded; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new OnlineXolscGroupViewTimerBinding((FrameLayout) rootView, textGroupTime);
    }
    // With a single lookup, id can only be R.id.text_group_time here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
