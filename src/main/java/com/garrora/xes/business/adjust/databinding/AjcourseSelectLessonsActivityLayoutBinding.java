/*
 * Binds the lesson-selection screen layout: a ConstraintLayout root with an AdjustLessonsHeadView,
 * an EmptyView, a help-tips LinearLayout and a RecyclerView of lessons. Both inflate overloads
 * create the tree and pass it to bind. bind finds the four children by id in field order. It
 * throws naming the first one it cannot find, so callers never get a partly filled binding.
 */
package com.garrora.xes.business.adjust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.business.adjust.R;
import com.garrora.xes.business.adjust.widget.AdjustLessonsHeadView;

public final class AjcourseSelectLessonsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustLessonsHeadView alhvCourseCard;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llHelpTips;

  @NonNull
  public final RecyclerView rvCourseLessons;

  private AjcourseSelectLessonsActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustLessonsHeadView alhvCourseCard, @NonNull EmptyView emptyView,
      @NonNull LinearLayout llHelpTips, @NonNull RecyclerView rvCourseLessons) {
    this.rootView = rootView;
    this.alhvCourseCard = alhvCourseCard;
    this.emptyView = emptyView;
    this.llHelpTips = llHelpTips;
    this.rvCourseLessons = rvCourseLessons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AjcourseSelectLessonsActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AjcourseSelectLessonsActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the add happens below and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ajcourse_select_lessons_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AjcourseSelectLessonsActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw below reports the view whose lookup returned null;
    // later lookups are skipped once one fails.
    missingId: {
      id = R.id.alhvCourseCard;
      // findChildViewById looks through the root's children and their subtrees, and the result is
      // cast to the declared view type.
      AdjustLessonsHeadView alhvCourseCard = ViewBindings.findChildViewById(rootView, id);
      if (alhvCourseCard == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.llHelpTips;
      LinearLayout llHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (llHelpTips == null) {
        break missingId;
      }

      id = R.id.rvCourseLessons;
      // The lesson list is a plain RecyclerView here, unlike the XRecyclerView used in the
      // course-list screen binding.
      RecyclerView rvCourseLessons = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseLessons == null) {
        break missingId;
      }

      // All four lookups succeeded when this line runs; the root cast is the only remaining
      // failure point, as a ClassCastException.
      return new AjcourseSelectLessonsActivityLayoutBinding((ConstraintLayout) rootView,
          alhvCourseCard, emptyView, llHelpTips, rvCourseLessons);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
