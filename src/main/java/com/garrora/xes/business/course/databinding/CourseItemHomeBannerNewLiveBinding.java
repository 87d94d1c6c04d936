/*
 * Binds the course_item_home_banner_new_live layout and exposes only its GeneralRoundFrameLayout
 * root, because the layout has no child views bound by id. With no lookups, bind cannot fail on a
 * missing view, only on a null or wrongly typed root.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundFrameLayout;
import com.garrora.xes.business.course.R;

public final class CourseItemHomeBannerNewLiveBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundFrameLayout rootView;

  private CourseItemHomeBannerNewLiveBinding(@NonNull GeneralRoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GeneralRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeBannerNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeBannerNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.course_item_home_banner_new_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeBannerNewLiveBinding bind(@NonNull View rootView) {
    // With no child lookup to catch a null root, this explicit check throws with the message
    // "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a GeneralRoundFrameLayout.
    return new CourseItemHomeBannerNewLiveBinding((GeneralRoundFrameLayout) rootView);
  }
}
