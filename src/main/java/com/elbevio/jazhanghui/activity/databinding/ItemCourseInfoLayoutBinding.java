/*
 * Binds the item_course_info_layout layout, whose RelativeLayout root holds one CourseInfoCardView
 * found by id course_card. inflate builds the view tree and bind wraps it. If the card is missing,
 * bind throws rather than returning a binding with a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseInfoCardView;

public final class ItemCourseInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById returns this typed by the assignment. The view with this id must therefore
   * be a CourseInfoCardView, or bind fails with ClassCastException.
   */
  @NonNull
  public final CourseInfoCardView courseCard;

  private ItemCourseInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CourseInfoCardView courseCard) {
    this.rootView = rootView;
    this.courseCard = courseCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_course_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_card;
      CourseInfoCardView courseCard = ViewBindings.findChildViewById(rootView, id);
      if (courseCard == null) {
        break missingId;
      }

      return new ItemCourseInfoLayoutBinding((RelativeLayout) rootView, courseCard);
    }
    // Reached only by the break, with id still holding R.id.course_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
