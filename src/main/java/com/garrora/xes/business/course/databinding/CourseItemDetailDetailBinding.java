/*
 * Binds a FrameLayout holding two image views: a SubsamplingScaleImageView and a plain ImageView
 * kept as imgDescGif. Both inflate overloads forward to bind, which looks up the two children in
 * order and throws a NullPointerException naming the first missing id, so a returned binding
 * always holds both views.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garrora.xes.business.course.R;

public final class CourseItemDetailDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imgDesc;

  @NonNull
  public final ImageView imgDescGif;

  private CourseItemDetailDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView imgDesc, @NonNull ImageView imgDescGif) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
    this.imgDescGif = imgDescGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.course_item_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // imgDesc is checked first, so if both images are missing the reported id is imgDesc.
    missingId: {
      id = R.id.imgDesc;
      // findChildViewById is generic, so a child with this id but of another view type would fail
      // with a ClassCastException on assignment rather than returning null.
      SubsamplingScaleImageView imgDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.imgDescGif;
      ImageView imgDescGif = ViewBindings.findChildViewById(rootView, id);
      if (imgDescGif == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CourseItemDetailDetailBinding((FrameLayout) rootView, imgDesc, imgDescGif);
    }
    // id holds the id that failed, giving for example package:id/imgDescGif when only the second
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
