/*
 * Binds a layout whose root is a single ImageView, so the binding has no children to look up: bind
 * checks for null and reuses the root as imgBanner. The inflate overloads create the layout and
 * pass it to bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbevio.jazhanghui.activity.R;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgBanner;

  private FragmentBannerBinding(@NonNull ImageView rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast
    // below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root is itself the banner image, so imgBanner and getRoot() return the same object, and
    // a root of another type fails this cast.
    ImageView imgBanner = (ImageView) rootView;

    return new FragmentBannerBinding((ImageView) rootView, imgBanner);
  }
}
