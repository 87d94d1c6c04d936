/*
 * Binds a row layout whose root is a LinearLayout holding one custom class-info view. bind finds
 * that view by id and keeps both it and the root; the inflate overloads create the hierarchy first
 * and then call bind.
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

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoViewSelectListNewUI;

/**
 * A view binding class for the layout file <code>R.layout.py_item_select_course_list</code>.
 */
public final class PyItemSelectCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind stores the root here too, so this field and getRoot are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutall;

  @NonNull
  public final PYClassInfoViewSelectListNewUI pyClassInfo;

  private PyItemSelectCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutall, @NonNull PYClassInfoViewSelectListNewUI pyClassInfo) {
    this.rootView = rootView;
    this.layoutall = layoutall;
    this.pyClassInfo = pyClassInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemSelectCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemSelectCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this step; the root is added to it below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.py_item_select_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemSelectCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the lookup runs.
      LinearLayout layoutall = (LinearLayout) rootView;

      // The only lookup in this binding; if no descendant has this id, the block is left and the
      // exception names py_class_info.
      id = R.id.py_class_info;
      PYClassInfoViewSelectListNewUI pyClassInfo = (PYClassInfoViewSelectListNewUI) ViewBindings.findChildViewById(rootView, id);
      if (pyClassInfo == null) {
        break missingId;
      }

      return new PyItemSelectCourseListBinding((LinearLayout) rootView, layoutall, pyClassInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
