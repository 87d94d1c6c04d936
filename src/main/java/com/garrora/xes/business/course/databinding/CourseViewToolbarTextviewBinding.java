/*
 * Binds the course_view_toolbar_textview layout, rooted in a ConstraintLayout, to a title text
 * view, a LinearLayout and a city text view. inflate builds the tree detached, attaches it to a
 * parent only on request, and hands the root to bind. bind finds the three children in order and
 * throws, naming the first one that is missing; otherwise it casts the root and returns a binding
 * with every field set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewToolbarTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseToolbarTitleTv;

  /**
   * llCity and tvCity are found separately by id; bind does not check that one sits inside the
   * other.
   */
  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvCity;

  private CourseViewToolbarTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseToolbarTitleTv, @NonNull LinearLayout llCity,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.courseToolbarTitleTv = courseToolbarTitleTv;
    this.llCity = llCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static CourseViewToolbarTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach, so parent only supplies layout params. The addView below runs
   * only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static CourseViewToolbarTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_view_toolbar_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewToolbarTextviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.course_toolbar_title_tv;
      TextView courseToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseToolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root of another type holding all three ids fails
      // here with a ClassCastException.
      return new CourseViewToolbarTextviewBinding((ConstraintLayout) rootView, courseToolbarTitleTv,
          llCity, tvCity);
    }
    // Resolves the id that ended the block to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
