/*
 * Binds the item_student_course_detail_image layout, a LinearLayout root containing one
 * SubsamplingScaleImageView. inflate creates the tree and passes it to bind, which requires that
 * image view and otherwise throws naming img_desc. layoutDesc is the root itself, so it and
 * getRoot() return the same LinearLayout.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elbevio.jazhanghui.activity.R;

public final class ItemStudentCourseDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imgDesc;

  @NonNull
  public final LinearLayout layoutDesc;

  private ItemStudentCourseDetailImageBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView imgDesc, @NonNull LinearLayout layoutDesc) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
    this.layoutDesc = layoutDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCourseDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCourseDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the layout root; a parent only shapes layout
    // params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_student_course_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCourseDetailImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // img_desc is the only lookup, so the exception after the block can only ever name img_desc.
    missingId: {
      id = R.id.img_desc;
      SubsamplingScaleImageView imgDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc == null) {
        break missingId;
      }

      // Cast after the image check, so a non-LinearLayout root with img_desc present fails here
      // with ClassCastException.
      LinearLayout layoutDesc = (LinearLayout) rootView;

      return new ItemStudentCourseDetailImageBinding((LinearLayout) rootView, imgDesc, layoutDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
