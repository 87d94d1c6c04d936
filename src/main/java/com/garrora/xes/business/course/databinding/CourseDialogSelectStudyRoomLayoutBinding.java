/*
 * Wraps the course_dialog_select_study_room_layout view tree in typed fields, so dialog code
 * reaches its close icon, circular avatar image, list, confirm text and three labels without
 * repeated lookups. Both inflate overloads end in bind, which resolves every child by id and only
 * then calls the private constructor, so an instance exists only when all views were found. The
 * root LinearLayout is held twice: privately as rootView, returned by getRoot, and publicly as
 * contentView. A layout lacking any of the listed ids makes bind throw rather than return a
 * partial binding.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.CircleImageView;
import com.garrora.xes.business.course.R;

public final class CourseDialogSelectStudyRoomLayoutBinding implements ViewBinding {
  /**
   * Same object as contentView; kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final CircleImageView imgTeacherIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCourseLabel;

  @NonNull
  public final AppCompatTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvSelectTime;

  private CourseDialogSelectStudyRoomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView imgClose,
      @NonNull CircleImageView imgTeacherIcon, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCourseLabel,
      @NonNull AppCompatTextView tvCourseName, @NonNull AppCompatTextView tvSelectTime) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imgClose = imgClose;
    this.imgTeacherIcon = imgTeacherIcon;
    this.recyclerview = recyclerview;
    this.tvConfirm = tvConfirm;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseName = tvCourseName;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogSelectStudyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its own layout_width
    // and layout_height attributes are not turned into params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogSelectStudyRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done by hand below, so the parent only supplies
    // layout params for the root; when attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.course_dialog_select_study_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogSelectStudyRoomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming that exact view; lookups stop at the first miss, so only one missing id is ever
    // reported.
    missingId: {
      // A cast, not a lookup, because findChildViewById searches only the children of rootView and
      // would never match the root's own id; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_teacher_icon;
      CircleImageView imgTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      AppCompatTextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      AppCompatTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      AppCompatTextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new CourseDialogSelectStudyRoomLayoutBinding((LinearLayout) rootView, contentView,
          imgClose, imgTeacherIcon, recyclerview, tvConfirm, tvCourseLabel, tvCourseName,
          tvSelectTime);
    }
    // Turns the numeric id into its full resource name so the message names the view; for example,
    // a layout without img_close yields a message ending in id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
