/*
 * Wraps the playback toast layout: a FrameLayout root holding a single content TextView. inflate
 * builds the tree and delegates to bind. bind finds tv_content and returns the binding, or throws
 * if that view is absent.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscBusinessViewPlaybackToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every instance, since bind throws before reaching the constructor when the lookup
   * fails.
   */
  @NonNull
  public final TextView tvContent;

  private OnlineXolscBusinessViewPlaybackToastLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewPlaybackToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Always passes a null parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewPlaybackToastLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_playback_toast_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewPlaybackToastLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout.
      return new OnlineXolscBusinessViewPlaybackToastLayoutBinding((FrameLayout) rootView,
          tvContent);
    }
    // Names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
