/*
 * Binds the fragment_simple_photo layout, whose root is a single ImageView with no children. bind
 * casts the given view and stores it both as the root and as imgBanner. No child lookup takes
 * place, so bind fails only on a null view or on a view that is not an ImageView.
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

public final class FragmentSimplePhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgBanner;

  private FragmentSimplePhotoBinding(@NonNull ImageView rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimplePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimplePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ImageView itself is returned; attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimplePhotoBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null would be stored in both fields;
    // the exception carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgBanner = (ImageView) rootView;

    return new FragmentSimplePhotoBinding((ImageView) rootView, imgBanner);
  }
}
