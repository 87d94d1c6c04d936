/*
 * Binds a class-info item layout with a LinearLayout root and exposes six text and layout views
 * plus one ImageView. inflate builds the view tree and bind collects the children by id in
 * declaration order. bind throws, naming the first id it cannot resolve, rather than returning a
 * partial binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * All seven child fields and the root are final, so a binding cannot be re-pointed after
 * construction.
 */
public final class IncludeNewClassinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortCourseAddress;

  @NonNull
  public final LinearLayout shortCourseAddressLayout;

  @NonNull
  public final TextView shortCourseDate;

  @NonNull
  public final TextView shortCourseTeacher;

  @NonNull
  public final TextView shortCourseTime;

  @NonNull
  public final TextView shortCourseTitle;

  @NonNull
  public final ImageView shortIcon;

  /**
   * The constructor is private, so only bind creates instances, once every child has been found.
   */
  private IncludeNewClassinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortCourseAddress, @NonNull LinearLayout shortCourseAddressLayout,
      @NonNull TextView shortCourseDate, @NonNull TextView shortCourseTeacher,
      @NonNull TextView shortCourseTime, @NonNull TextView shortCourseTitle,
      @NonNull ImageView shortIcon) {
    this.rootView = rootView;
    this.shortCourseAddress = shortCourseAddress;
    this.shortCourseAddressLayout = shortCourseAddressLayout;
    this.shortCourseDate = shortCourseDate;
    this.shortCourseTeacher = shortCourseTeacher;
    this.shortCourseTime = shortCourseTime;
    this.shortCourseTitle = shortCourseTitle;
    this.shortIcon = shortIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewClassinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewClassinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, and parent serves only for layout
    // params. The optional attach is done explicitly below.
    View root = inflater.inflate(R.layout.include_new_classinfo_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewClassinfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id is updated before each search, so a break exits with the id of the view that was not
    // found.
    missingId: {
      id = R.id.short_course_address;
      // A null result means no view below the root carries this id. A view of another type makes
      // the cast throw ClassCastException.
      TextView shortCourseAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortCourseAddress == null) {
        break missingId;
      }

      id = R.id.short_course_address_layout;
      LinearLayout shortCourseAddressLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortCourseAddressLayout == null) {
        break missingId;
      }

      id = R.id.short_course_date;
      TextView shortCourseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortCourseDate == null) {
        break missingId;
      }

      id = R.id.short_course_teacher;
      TextView shortCourseTeacher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortCourseTeacher == null) {
        break missingId;
      }

      id = R.id.short_course_time;
      TextView shortCourseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortCourseTime == null) {
        break missingId;
      }

      id = R.id.short_course_title;
      TextView shortCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortCourseTitle == null) {
        break missingId;
      }

      id = R.id.short_icon;
      // This is the only ImageView in the layout, so the view carrying this id must be an
      // ImageView or a subclass.
      ImageView shortIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortIcon == null) {
        break missingId;
      }

      return new IncludeNewClassinfoItemBinding((LinearLayout) rootView, shortCourseAddress,
          shortCourseAddressLayout, shortCourseDate, shortCourseTeacher, shortCourseTime,
          shortCourseTitle, shortIcon);
    }
    // This line is reached only through a break. For example, if short_course_teacher is missing,
    // the time, title and icon lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
