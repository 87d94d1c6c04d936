/*
 * Wraps the item_short_course layout, whose root is a RelativeLayout, and exposes eight descendant
 * views as fields. Unlike the other layouts here, every field is found by a lookup below the root;
 * none of them is the root itself. inflate creates the tree and calls bind. bind resolves the
 * views in a fixed order and throws for the first one that is missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYNewClassInfoView;

public final class ItemShortCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View courseLeftView;

  @NonNull
  public final PYNewClassInfoView pyClassInfo;

  @NonNull
  public final RecyclerView recycleTeacherAvator;

  @NonNull
  public final TextView shortCourseLeftNum;

  @NonNull
  public final TextView shortCoursePrice;

  @NonNull
  public final TextView shortCoursePriceText;

  @NonNull
  public final TextView shortCourseReport;

  @NonNull
  public final LinearLayout shortCourseRoot;

  /**
   * The constructor is private, so only bind creates instances, once it has verified every
   * argument.
   */
  private ItemShortCourseBinding(@NonNull RelativeLayout rootView, @NonNull View courseLeftView,
      @NonNull PYNewClassInfoView pyClassInfo, @NonNull RecyclerView recycleTeacherAvator,
      @NonNull TextView shortCourseLeftNum, @NonNull TextView shortCoursePrice,
      @NonNull TextView shortCoursePriceText, @NonNull TextView shortCourseReport,
      @NonNull LinearLayout shortCourseRoot) {
    this.rootView = rootView;
    this.courseLeftView = courseLeftView;
    this.pyClassInfo = pyClassInfo;
    this.recycleTeacherAvator = recycleTeacherAvator;
    this.shortCourseLeftNum = shortCourseLeftNum;
    this.shortCoursePrice = shortCoursePrice;
    this.shortCoursePriceText = shortCoursePriceText;
    this.shortCourseReport = shortCourseReport;
    this.shortCourseRoot = shortCourseRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment happens on the next lines. A
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_short_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortCourseBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and leads to the error path.
    // id then holds the ID set just before the failed lookup.
    missingId: {
      id = R.id.course_left_view;
      // Declared as plain View, so any view class under this ID is accepted. The lookup can fail
      // only by being absent.
      View courseLeftView = ViewBindings.findChildViewById(rootView, id);
      if (courseLeftView == null) {
        break missingId;
      }

      id = R.id.py_class_info;
      // The cast to PYNewClassInfoView happens on assignment, so a different view class under this
      // ID raises ClassCastException instead of the missing-view error.
      PYNewClassInfoView pyClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (pyClassInfo == null) {
        break missingId;
      }

      id = R.id.recycle_teacher_avator;
      RecyclerView recycleTeacherAvator = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeacherAvator == null) {
        break missingId;
      }

      id = R.id.short_course_left_num;
      TextView shortCourseLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (shortCourseLeftNum == null) {
        break missingId;
      }

      id = R.id.short_course_price;
      TextView shortCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (shortCoursePrice == null) {
        break missingId;
      }

      id = R.id.short_course_price_text;
      TextView shortCoursePriceText = ViewBindings.findChildViewById(rootView, id);
      if (shortCoursePriceText == null) {
        break missingId;
      }

      id = R.id.short_course_report;
      TextView shortCourseReport = ViewBindings.findChildViewById(rootView, id);
      if (shortCourseReport == null) {
        break missingId;
      }

      // shortCourseRoot is a LinearLayout found below the root, not the root itself. The root is
      // the RelativeLayout that getRoot() returns.
      id = R.id.short_course_root;
      LinearLayout shortCourseRoot = ViewBindings.findChildViewById(rootView, id);
      if (shortCourseRoot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded. A root of
      // another type therefore fails here, not earlier.
      return new ItemShortCourseBinding((RelativeLayout) rootView, courseLeftView, pyClassInfo,
          recycleTeacherAvator, shortCourseLeftNum, shortCoursePrice, shortCoursePriceText,
          shortCourseReport, shortCourseRoot);
    }
    // The integer ID is turned into its full resource name for the message. For example, if only
    // recycle_teacher_avator is absent, id still holds R.id.recycle_teacher_avator and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
