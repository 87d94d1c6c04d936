/*
 * Binds the classroom_view_week_calendar_course layout: a background view, a content LinearLayout,
 * a SimpleClassItemView, a touch-bar FrameLayout and the FrameLayout root. inflate builds the tree
 * and passes it to bind, which looks the children up by id in order and reports the first missing
 * one by name. The root is kept in two fields, the private rootView_ for getRoot and a public
 * rootView, both set to the same object by bind.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.classroom.R;
import com.elbevio.classroom.view.SimpleClassItemView;

public final class ClassroomViewWeekCalendarCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleClassItemView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout vTouchBar;

  /**
   * The root FrameLayout arrives twice, as rootView_ and rootView; bind passes one reference for
   * both.
   */
  private ClassroomViewWeekCalendarCourseBinding(@NonNull FrameLayout rootView_,
      @NonNull View backgroundView, @NonNull LinearLayout contentLayout,
      @NonNull SimpleClassItemView recyclerView, @NonNull FrameLayout rootView,
      @NonNull FrameLayout vTouchBar) {
    this.rootView_ = rootView_;
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.vTouchBar = vTouchBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns rootView_, which is the same view as the public rootView field when built through
    // bind.
    return rootView_;
  }

  @NonNull
  public static ClassroomViewWeekCalendarCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewWeekCalendarCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_view_week_calendar_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewWeekCalendarCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the view that was not found, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SimpleClassItemView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast before the touch bar is looked up, so a root that is not a FrameLayout
      // throws ClassCastException even if vTouchBar is also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.vTouchBar;
      FrameLayout vTouchBar = ViewBindings.findChildViewById(rootView, id);
      if (vTouchBar == null) {
        break missingId;
      }

      // rootLayout fills both root parameters, keeping getRoot and the public rootView field on
      // the same view.
      return new ClassroomViewWeekCalendarCourseBinding(rootLayout, backgroundView,
          contentLayout, recyclerView, rootLayout, vTouchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
