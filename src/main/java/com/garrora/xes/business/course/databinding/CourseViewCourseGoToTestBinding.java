/*
 * Binds the go-to-test layout: a RelativeLayout root, also exposed as rlGoToTest, holding
 * tvTestDes, tvTestEnter and tvTestIcon. The inflate overloads create the tree from the layout
 * resource and call bind. Bind casts the root and looks up the three children in that order. It
 * either builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCourseGoToTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGoToTest;

  @NonNull
  public final TextView tvTestDes;

  @NonNull
  public final TextView tvTestEnter;

  /**
   * Typed as ImageView; bind throws ClassCastException if the view with this ID is of an
   * incompatible class.
   */
  @NonNull
  public final ImageView tvTestIcon;

  private CourseViewCourseGoToTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlGoToTest, @NonNull TextView tvTestDes, @NonNull TextView tvTestEnter,
      @NonNull ImageView tvTestIcon) {
    this.rootView = rootView;
    this.rlGoToTest = rlGoToTest;
    this.tvTestDes = tvTestDes;
    this.tvTestEnter = tvTestEnter;
    this.tvTestIcon = tvTestIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCourseGoToTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewCourseGoToTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can give layout params; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.course_view_course_go_to_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewCourseGoToTestBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      RelativeLayout rlGoToTest = (RelativeLayout) rootView;

      id = R.id.tvTestDes;
      TextView tvTestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDes == null) {
        break missingId;
      }

      id = R.id.tvTestEnter;
      TextView tvTestEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvTestEnter == null) {
        break missingId;
      }

      id = R.id.tvTestIcon;
      // Example: with tvTestEnter missing, this lookup is never reached and the error names
      // tvTestEnter.
      ImageView tvTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTestIcon == null) {
        break missingId;
      }

      return new CourseViewCourseGoToTestBinding((RelativeLayout) rootView, rlGoToTest, tvTestDes,
          tvTestEnter, tvTestIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
