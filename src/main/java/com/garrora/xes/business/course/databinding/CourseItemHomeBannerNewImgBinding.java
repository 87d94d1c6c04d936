/*
 * Binds the course_item_home_banner_new_img layout, whose root is a CardView with one required
 * ImageView. Inflation attaches by hand if asked and then calls bind, which either returns the
 * binding or throws naming the missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeBannerNewImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeBannerNewImg;

  private CourseItemHomeBannerNewImgBinding(@NonNull CardView rootView,
      @NonNull ImageView homeBannerNewImg) {
    this.rootView = rootView;
    this.homeBannerNewImg = homeBannerNewImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeBannerNewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeBannerNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the CardView root itself; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item_home_banner_new_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeBannerNewImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeBannerNewImg;
      // Searches below the root; a null result breaks to the error path with id still set.
      ImageView homeBannerNewImg = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerNewImg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView and throws ClassCastException otherwise.
      return new CourseItemHomeBannerNewImgBinding((CardView) rootView, homeBannerNewImg);
    }
    // Only one id is checked, so any error from here names homeBannerNewImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
