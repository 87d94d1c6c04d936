/*
 * Binds the four radio buttons and the radio group of the course_view_detail_page_navi layout,
 * whose views are inflated straight into a caller's container. The sole inflate overload needs
 * that container, adds the layout's views to it and binds against the container itself, so getRoot
 * returns the caller's parent. bind throws with the resource name of the first required ID it
 * cannot find.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewDetailPageNaviBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were placed in, not a root
   * defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbDetail;

  @NonNull
  public final RadioButton rbEvaluate;

  @NonNull
  public final RadioButton rbOutline;

  @NonNull
  public final RadioGroup rgNavi;

  private CourseViewDetailPageNaviBinding(@NonNull View rootView, @NonNull RadioButton rbCourse,
      @NonNull RadioButton rbDetail, @NonNull RadioButton rbEvaluate,
      @NonNull RadioButton rbOutline, @NonNull RadioGroup rgNavi) {
    this.rootView = rootView;
    this.rbCourse = rbCourse;
    this.rbDetail = rbDetail;
    this.rbEvaluate = rbEvaluate;
    this.rbOutline = rbOutline;
    this.rgNavi = rgNavi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewDetailPageNaviBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent and returns parent, which is why
    // bind is handed parent.
    inflater.inflate(R.layout.course_view_detail_page_navi, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewDetailPageNaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbCourse;
      RadioButton rbCourse = ViewBindings.findChildViewById(rootView, id);
      if (rbCourse == null) {
        break missingId;
      }

      id = R.id.rbDetail;
      RadioButton rbDetail = ViewBindings.findChildViewById(rootView, id);
      if (rbDetail == null) {
        break missingId;
      }

      id = R.id.rbEvaluate;
      RadioButton rbEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rbEvaluate == null) {
        break missingId;
      }

      id = R.id.rbOutline;
      RadioButton rbOutline = ViewBindings.findChildViewById(rootView, id);
      if (rbOutline == null) {
        break missingId;
      }

      id = R.id.rgNavi;
      RadioGroup rgNavi = ViewBindings.findChildViewById(rootView, id);
      if (rgNavi == null) {
        break missingId;
      }

      // No cast is made, so any View root works as long as the five IDs are found beneath it.
      return new CourseViewDetailPageNaviBinding(rootView, rbCourse, rbDetail, rbEvaluate, rbOutline,
          rgNavi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
