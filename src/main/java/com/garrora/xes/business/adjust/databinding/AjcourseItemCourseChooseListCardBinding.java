/*
 * Wraps one list-item card layout: a ConstraintLayout root holding an AdjustCourseCardView and a
 * footer TextView. The inflate overloads create the tree, and bind looks up both children by id.
 * bind either returns a binding with every field set or throws naming the first view it could not
 * find.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustCourseCardView;

public final class AjcourseItemCourseChooseListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustCourseCardView courseChooseCardView;

  @NonNull
  public final TextView tvCourseChooseCardFooter;

  private AjcourseItemCourseChooseListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustCourseCardView courseChooseCardView,
      @NonNull TextView tvCourseChooseCardFooter) {
    this.rootView = rootView;
    this.courseChooseCardView = courseChooseCardView;
    this.tvCourseChooseCardFooter = tvCourseChooseCardFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseItemCourseChooseListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item has no container layout params until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseItemCourseChooseListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it in the next step, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ajcourse_item_course_choose_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseItemCourseChooseListCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the id that came back null, and the
    // message below reports that view.
    missingId: {
      id = R.id.courseChooseCardView;
      // The search covers the root's descendants but not the root, and the result is cast to the
      // declared type.
      AdjustCourseCardView courseChooseCardView = ViewBindings.findChildViewById(rootView, id);
      if (courseChooseCardView == null) {
        break missingId;
      }

      id = R.id.tvCourseChooseCardFooter;
      TextView tvCourseChooseCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChooseCardFooter == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root of the wrong type fails
      // here with ClassCastException rather than with the missing-view message.
      return new AjcourseItemCourseChooseListCardBinding((ConstraintLayout) rootView, courseChooseCardView, tvCourseChooseCardFooter);
    }
    // getResourceName turns the int id into its resource name so the message reads as a name, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
