/*
 * Inflates a pull-to-refresh header straight into a required parent and wraps that parent. It
 * exposes a LoadingView and an inner FrameLayout, both found by id. Unlike the other bindings
 * here, this one has no detached option: the parent becomes the binding's root.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.ptr2.LoadingView;
import com.garrora.xes.plugin.classgroup.R;

public final class PullToRefreshHeaderCustomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView customLoading;

  @NonNull
  public final FrameLayout flInner;

  private PullToRefreshHeaderCustomBinding(@NonNull View rootView,
      @NonNull LoadingView customLoading, @NonNull FrameLayout flInner) {
    this.rootView = rootView;
    this.customLoading = customLoading;
    this.flInner = flInner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected outright, because the two-argument inflate would otherwise return
    // the detached layout root instead of a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent, this call attaches the content and returns the parent, not the
    // layout's own root. bind therefore searches the parent and stores it as the root.
    View view = inflater.inflate(R.layout.pull_to_refresh_header_custom, parent);
    return bind(view);
  }

  @NonNull
  public static PullToRefreshHeaderCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_loading;
      LoadingView customLoading = ViewBindings.findChildViewById(rootView, id);
      if (customLoading == null) {
        break missingId;
      }

      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      // rootView stays a plain View because it is the caller's parent, and its type is not fixed.
      return new PullToRefreshHeaderCustomBinding(rootView, customLoading, flInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
