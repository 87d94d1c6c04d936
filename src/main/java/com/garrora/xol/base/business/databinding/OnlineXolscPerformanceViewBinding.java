/*
 * Binds the performance overlay layout to typed fields. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind looks up every required child by id and
 * returns a holder whose fields never change, or throws naming the first id it could not find.
 */
package com.garrora.xol.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.R;

/**
 * The public fields are the child views found by bind. The root is kept private and read through
 * getRoot.
 */
public final class OnlineXolscPerformanceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatToggleButton toggleButton;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvFpsNum;

  @NonNull
  public final TextView tvThreadNum;

  private OnlineXolscPerformanceViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatToggleButton toggleButton, @NonNull ImageView tvClose,
      @NonNull TextView tvFps, @NonNull TextView tvFpsNum, @NonNull TextView tvThreadNum) {
    this.rootView = rootView;
    this.toggleButton = toggleButton;
    this.tvClose = tvClose;
    this.tvFps = tvFps;
    this.tvFpsNum = tvFpsNum;
    this.tvThreadNum = tvThreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPerformanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPerformanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, because inflate with
    // true returns the parent rather than the new root. Passing parent still lets the root pick up
    // suitable layout params.
    View root = inflater.inflate(R.layout.online_xolsc_performance_view, parent, false);
    // A parent is required when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPerformanceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, which
    // reaches the throw below. Lookups run in a fixed order, so if several views are missing, the
    // first one in that order is reported.
    missingId: {
      id = R.id.toggleButton;
      AppCompatToggleButton toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = rootView.findViewById(id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tv_fps_num;
      TextView tvFpsNum = rootView.findViewById(id);
      if (tvFpsNum == null) {
        break missingId;
      }

      id = R.id.tv_thread_num;
      TextView tvThreadNum = rootView.findViewById(id);
      if (tvThreadNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OnlineXolscPerformanceViewBinding((LinearLayout) rootView, toggleButton, tvClose,
          tvFps, tvFpsNum, tvThreadNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
