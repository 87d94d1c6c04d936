/*
 * Binds a layout whose root is a SubsamplingScaleImageView, which is also exposed as imgBanner, so
 * no child lookup is needed. Both inflate overloads end in bind, which only checks for null and
 * casts.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentFullPhotoBinding implements ViewBinding {
  @NonNull
  private final SubsamplingScaleImageView rootView;

  @NonNull
  public final SubsamplingScaleImageView imgBanner;

  private FragmentFullPhotoBinding(@NonNull SubsamplingScaleImageView rootView,
      @NonNull SubsamplingScaleImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public SubsamplingScaleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the explicit addView below is the only attach, and a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_full_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // imgBanner and the root are the same object, and a root of any other type fails this cast
    // with a ClassCastException.
    SubsamplingScaleImageView imgBanner = (SubsamplingScaleImageView) rootView;

    return new FragmentFullPhotoBinding((SubsamplingScaleImageView) rootView, imgBanner);
  }
}
