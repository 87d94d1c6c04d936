/*
 * Binds the py_item_course_entrance_introduce layout, a ConstraintLayout holding an image, to
 * typed fields. bind treats the root itself as consEntranceIntroduce and looks up only the image
 * by ID. The returned binding therefore exposes the same root object twice.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PyItemCourseEntranceIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consEntranceIntroduce;

  @NonNull
  public final ImageView imgCourseIntroduce;

  private PyItemCourseEntranceIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consEntranceIntroduce, @NonNull ImageView imgCourseIntroduce) {
    this.rootView = rootView;
    this.consEntranceIntroduce = consEntranceIntroduce;
    this.imgCourseIntroduce = imgCourseIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemCourseEntranceIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemCourseEntranceIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Instead the root is added to parent by hand
    // below, so the parent still supplies layout params.
    View root = inflater.inflate(R.layout.py_item_course_entrance_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemCourseEntranceIntroduceBinding bind(@NonNull View rootView) {
    // This cast sits outside the labeled block, so a root of another type throws
    // ClassCastException before any ID is checked.
    ConstraintLayout consEntranceIntroduce = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_course_introduce;
      ImageView imgCourseIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseIntroduce == null) {
        break missingId;
      }

      return new PyItemCourseEntranceIntroduceBinding((ConstraintLayout) rootView,
          consEntranceIntroduce, imgCourseIntroduce);
    }
    // This line is reached only when the image lookup returned null, so the message here always
    // names img_course_introduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
