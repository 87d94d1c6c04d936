/*
 * Binds the classroom_item_work_task_list_view layout: a ConstraintLayout root with a nested
 * content container, a course label, three text views and two plain views. inflate builds the tree
 * and always ends in bind, which finds seven children by id in a fixed sequence. bind returns a
 * binding only when none of them is missing. A missing child stops the sequence and is reported by
 * resource name through a NullPointerException.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;

public final class ClassroomItemWorkTaskListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomEmpty;

  /**
   * A child ConstraintLayout found by id under the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final LabelTextView courseLabel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNotSubmitTips;

  @NonNull
  public final TextView tvSubmitBtn;

  @NonNull
  public final View viewLine;

  private ClassroomItemWorkTaskListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomEmpty, @NonNull ConstraintLayout consContent,
      @NonNull LabelTextView courseLabel, @NonNull TextView tvCourseName,
      @NonNull TextView tvNotSubmitTips, @NonNull TextView tvSubmitBtn, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomEmpty = bottomEmpty;
    this.consContent = consContent;
    this.courseLabel = courseLabel;
    this.tvCourseName = tvCourseName;
    this.tvNotSubmitTips = tvNotSubmitTips;
    this.tvSubmitBtn = tvSubmitBtn;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemWorkTaskListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemWorkTaskListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_item_work_task_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemWorkTaskListViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are missing the reported one is
      // whichever comes first here; bottom_empty is blamed before cons_content.
      id = R.id.bottom_empty;
      View bottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmpty == null) {
        break missingId;
      }

      id = R.id.cons_content;
      // The search reaches any depth below the root, so views nested inside cons_content can still
      // be found through the root in the lookups that follow.
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.courseLabel;
      LabelTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_not_submit_tips;
      TextView tvNotSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSubmitTips == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ClassroomItemWorkTaskListViewBinding((ConstraintLayout) rootView, bottomEmpty,
          consContent, courseLabel, tvCourseName, tvNotSubmitTips, tvSubmitBtn, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
