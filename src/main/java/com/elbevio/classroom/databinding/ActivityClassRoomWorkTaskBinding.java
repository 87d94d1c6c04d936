/*
 * Gives typed access to the views of the activity_class_room_work_task layout, whose fields repeat
 * the collect screen's set and add image, layout and text groups for task and time. Both inflate
 * overloads end in bind, which may also be handed an already inflated root. bind resolves fifteen
 * child IDs one after another and throws on the first that is absent, so a partly matching layout
 * never yields a half-filled binding. Only when all are found does it call the private
 * constructor, which just stores them.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.classroom.R;

public final class ActivityClassRoomWorkTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as main, since bind casts the root once for each.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final EmptyView errorView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootFilterView;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectText;

  /**
   * Each of task_img, task_layout and task_text is a separate required lookup in bind; removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final ImageView termImg;

  @NonNull
  public final TextView termText;

  /**
   * The time group is checked last, so a layout lacking only time views gets through every other
   * lookup before bind throws.
   */
  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so bind is the only way in and every argument arrives already checked for null.
   */
  private ActivityClassRoomWorkTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout courseLayout, @NonNull EmptyView errorView,
      @NonNull ConstraintLayout main, @NonNull XRecyclerView recyclerView,
      @NonNull ConstraintLayout rootFilterView, @NonNull ImageView subjectImg,
      @NonNull LinearLayout subjectLayout, @NonNull TextView subjectText,
      @NonNull ImageView taskImg, @NonNull LinearLayout taskLayout, @NonNull TextView taskText,
      @NonNull ImageView termImg, @NonNull TextView termText, @NonNull ImageView timeImg,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.errorView = errorView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.rootFilterView = rootFilterView;
    this.subjectImg = subjectImg;
    this.subjectLayout = subjectLayout;
    this.subjectText = subjectText;
    this.taskImg = taskImg;
    this.taskLayout = taskLayout;
    this.taskText = taskText;
    this.termImg = termImg;
    this.termText = termText;
    this.timeImg = timeImg;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassRoomWorkTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassRoomWorkTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent; the explicit addView below does the attaching,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_room_work_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child still throws even though the view was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClassRoomWorkTaskBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can name whichever ID failed.
    int id;
    // Each null check breaks out of this block; falling out of it is the only path to the
    // exception.
    missingId: {
      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is taken as main without a lookup because child lookups do not match the root
      // itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_filter_view;
      ConstraintLayout rootFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rootFilterView == null) {
        break missingId;
      }

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.task_img;
      ImageView taskImg = ViewBindings.findChildViewById(rootView, id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.task_layout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.task_text;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.term_img;
      ImageView termImg = ViewBindings.findChildViewById(rootView, id);
      if (termImg == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ActivityClassRoomWorkTaskBinding((ConstraintLayout) rootView, courseLayout,
          errorView, main, recyclerView, rootFilterView, subjectImg, subjectLayout, subjectText,
          taskImg, taskLayout, taskText, termImg, termText, timeImg, timeLayout, timeText);
    }
    // With fifteen lookups, the message names the first missing ID in lookup order, e.g.
    // course_layout before errorView when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
