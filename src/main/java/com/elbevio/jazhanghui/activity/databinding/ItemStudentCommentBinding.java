/*
 * Binds the item_student_comment layout, a ConstraintLayout root holding nine child views: comment
 * content, time and course type texts, a StarBar rating, a FlowLayout for tags, a teacher reply
 * text, a student icon, a student name and a line text. Both inflate methods end in bind, which
 * looks up each child by id in a fixed order and calls the constructor only once all nine are
 * found. StarBar and FlowLayout are bound by type like the platform widgets, so the views under
 * those ids must really be of those classes. layoutall is the same object as the root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

/**
 * Holds eleven references counting the private root; every public field is set once in the
 * constructor and never changes.
 */
public final class ItemStudentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView courseType;

  /**
   * Not a separate child: bind fills it with the root view, so it and getRoot() refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutall;

  @NonNull
  public final StarBar ratingbar;

  @NonNull
  public final FlowLayout studentCommentTagLayout;

  @NonNull
  public final TextView studentCommentTeacherReply;

  @NonNull
  public final ImageView studentIcon;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView viewLine;

  private ItemStudentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentTime,
      @NonNull TextView courseType, @NonNull ConstraintLayout layoutall,
      @NonNull StarBar ratingbar, @NonNull FlowLayout studentCommentTagLayout,
      @NonNull TextView studentCommentTeacherReply, @NonNull ImageView studentIcon,
      @NonNull TextView studentName, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.courseType = courseType;
    this.layoutall = layoutall;
    this.ratingbar = ratingbar;
    this.studentCommentTagLayout = studentCommentTagLayout;
    this.studentCommentTeacherReply = studentCommentTeacherReply;
    this.studentIcon = studentIcon;
    this.studentName = studentName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root; the parent, when
    // given, only supplies layout params, and attaching needs it non-null.
    View root = inflater.inflate(R.layout.item_student_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      // Cast from the root between the course_type and ratingbar checks, so a root of another type
      // throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout layoutall = (ConstraintLayout) rootView;

      id = R.id.ratingbar;
      // The assignment casts the found view to StarBar, so a view with this id of another class
      // throws ClassCastException rather than returning null.
      StarBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.student_comment_tag_layout;
      FlowLayout studentCommentTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentCommentTagLayout == null) {
        break missingId;
      }

      id = R.id.student_comment_teacher_reply;
      TextView studentCommentTeacherReply = ViewBindings.findChildViewById(rootView, id);
      if (studentCommentTeacherReply == null) {
        break missingId;
      }

      id = R.id.student_icon;
      ImageView studentIcon = ViewBindings.findChildViewById(rootView, id);
      if (studentIcon == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.view_line;
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemStudentCommentBinding((ConstraintLayout) rootView, commentContent, commentTime,
          courseType, layoutall, ratingbar, studentCommentTagLayout, studentCommentTeacherReply,
          studentIcon, studentName, viewLine);
    }
    // Example: a layout that has the first three texts but no ratingbar leaves id at
    // R.id.ratingbar, so the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
