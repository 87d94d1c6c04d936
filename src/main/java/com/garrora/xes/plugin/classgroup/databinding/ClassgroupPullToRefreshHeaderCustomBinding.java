/*
 * Binds the custom pull-to-refresh header, giving typed access to its loading indicator and an
 * inner frame. Here inflation always adds the layout's views into a required parent. That parent
 * then serves as the binding's root, both for the view lookups and for getRoot.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.message.common.ui.ptr2.LoadingView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupPullToRefreshHeaderCustomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView customLoading;

  @NonNull
  public final FrameLayout flInner;

  private ClassgroupPullToRefreshHeaderCustomBinding(@NonNull View rootView,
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
  public static ClassgroupPullToRefreshHeaderCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null value is still rejected explicitly, with an
    // exception naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the views are then found by searching parent itself.
    inflater.inflate(R.layout.classgroup_pull_to_refresh_header_custom, parent);
    return bind(parent);
  }

  @NonNull
  public static ClassgroupPullToRefreshHeaderCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The loading view is checked before the inner frame, so if both are absent the error names
    // the loading view's id.
    missingId: {
      id = R.id.custom_loading;
      LoadingView customLoading = rootView.findViewById(id);
      if (customLoading == null) {
        break missingId;
      }

      id = R.id.fl_inner;
      FrameLayout flInner = rootView.findViewById(id);
      if (flInner == null) {
        break missingId;
      }

      return new ClassgroupPullToRefreshHeaderCustomBinding(rootView, customLoading, flInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
