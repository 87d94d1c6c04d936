/*
 * Binds layout_select_course_error, whose RelativeLayout root is exposed twice: through getRoot()
 * and as the courseErrorLayout field. bind first takes the root as courseErrorLayout, then looks
 * up four children by id in order, throwing on the first missing one with its resource name. Both
 * inflate overloads end in bind, and the resulting object keeps only these references.
 */
package com.elbevio.jazhanghui.activity.databinding;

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

import com.elbevio.jazhanghui.activity.R;

public final class LayoutSelectCourseErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a separate child, so a change to it, such as its visibility,
   * applies to the whole inflated layout.
   */
  @NonNull
  public final RelativeLayout courseErrorLayout;

  /**
   * Typed only as View, so any widget with course_view_line passes the lookup.
   */
  @NonNull
  public final View courseViewLine;

  @NonNull
  public final TextView longErrorBtn;

  @NonNull
  public final ImageView longErrorImg;

  @NonNull
  public final TextView longErrorText;

  private LayoutSelectCourseErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseErrorLayout, @NonNull View courseViewLine,
      @NonNull TextView longErrorBtn, @NonNull ImageView longErrorImg,
      @NonNull TextView longErrorText) {
    this.rootView = rootView;
    this.courseErrorLayout = courseErrorLayout;
    this.courseViewLine = courseViewLine;
    this.longErrorBtn = longErrorBtn;
    this.longErrorImg = longErrorImg;
    this.longErrorText = longErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCourseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCourseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind casts; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_select_course_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCourseErrorBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
    // before any missing-view check runs; the root is taken directly because the descendant search
    // would never return it.
    RelativeLayout courseErrorLayout = (RelativeLayout) rootView;

    int id = R.id.course_view_line;
    View courseViewLine = ViewBindings.findChildViewById(rootView, id);
    if (courseViewLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Each lookup overwrites id, so the error path resolves the name of the view that just failed.
    id = R.id.long_error_btn;
    TextView longErrorBtn = ViewBindings.findChildViewById(rootView, id);
    if (longErrorBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.long_error_img;
    ImageView longErrorImg = ViewBindings.findChildViewById(rootView, id);
    if (longErrorImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.long_error_text;
    TextView longErrorText = ViewBindings.findChildViewById(rootView, id);
    if (longErrorText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again for the first argument, so the constructor receives the same instance
    // as both the root and courseErrorLayout.
    return new LayoutSelectCourseErrorBinding((RelativeLayout) rootView, courseErrorLayout,
        courseViewLine, longErrorBtn, longErrorImg, longErrorText);
  }
}
