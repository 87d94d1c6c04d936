/*
 * Binds R.layout.course_item_detail_teacher, which holds a single required image view under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which either finds that
 * image by id and constructs the binding or throws a NullPointerException naming the id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemDetailTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes; bind fails if the layout lacks R.id.img_teacher_icon.
   */
  @NonNull
  public final AppCompatImageView imgTeacherIcon;

  private CourseItemDetailTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTeacherIcon) {
    this.rootView = rootView;
    this.imgTeacherIcon = imgTeacherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemDetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies layout params only; a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.course_item_detail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailTeacherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so R.id.img_teacher_icon is the only id the exception can name.
      id = R.id.img_teacher_icon;
      AppCompatImageView imgTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found, so a missing icon
      // reports that id even when the root has another type.
      return new CourseItemDetailTeacherBinding((ConstraintLayout) rootView, imgTeacherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
