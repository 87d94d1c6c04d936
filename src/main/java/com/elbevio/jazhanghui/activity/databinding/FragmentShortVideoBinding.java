/*
 * Binds the fragment_short_video layout: a FrameLayout root with one required ShortVideoController
 * child under the shortController id. The root is exposed both through getRoot and through the
 * public shortVideoRoot field, and both hold the same object. bind throws a NullPointerException
 * naming shortController when that child is missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.live.view.ShortVideoController;

public final class FragmentShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShortVideoController shortController;

  @NonNull
  public final FrameLayout shortVideoRoot;

  private FragmentShortVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ShortVideoController shortController, @NonNull FrameLayout shortVideoRoot) {
    this.rootView = rootView;
    this.shortController = shortController;
    this.shortVideoRoot = shortVideoRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back; the parent only shapes its layout
    // params, and a true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The child is looked up before the root is cast, so a missing controller is reported even
      // when the root is not a FrameLayout.
      id = R.id.shortController;
      ShortVideoController shortController = ViewBindings.findChildViewById(rootView, id);
      if (shortController == null) {
        break missingId;
      }

      // No lookup: the root doubles as shortVideoRoot, so this step can fail only on a root that
      // is not a FrameLayout.
      FrameLayout shortVideoRoot = (FrameLayout) rootView;

      return new FragmentShortVideoBinding((FrameLayout) rootView, shortController, shortVideoRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
