/*
 * Binds a LinearLayout whose child text view shows difficulty introduction text. Both inflate
 * overloads end in bind, which finds that TextView by id and wraps it with the root.
 * llDiffIntroduce and getRoot both refer to the root LinearLayout, so changes to either affect the
 * same view.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemCourseDifficultIntruduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diffIntroduce;

  @NonNull
  public final LinearLayout llDiffIntroduce;

  private CourseItemCourseDifficultIntruduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diffIntroduce, @NonNull LinearLayout llDiffIntroduce) {
    this.rootView = rootView;
    this.diffIntroduce = diffIntroduce;
    this.llDiffIntroduce = llDiffIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCourseDifficultIntruduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCourseDifficultIntruduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent true needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.course_item_course_difficult_intruduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCourseDifficultIntruduceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Only diffIntroduce is searched for, and it must lie below the root, so the error path can
    // only name that id.
    missingId: {
      id = R.id.diffIntroduce;
      TextView diffIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (diffIntroduce == null) {
        break missingId;
      }

      // This field is the root itself rather than a looked-up child, so it needs no null check.
      LinearLayout llDiffIntroduce = (LinearLayout) rootView;

      // A root that is not a LinearLayout throws ClassCastException at the casts.
      return new CourseItemCourseDifficultIntruduceBinding((LinearLayout) rootView, diffIntroduce,
          llDiffIntroduce);
    }
    // Resolves the missing id to a name of the form package:id/diffIntroduce for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
