/*
 * Gives typed access to the ten child views of the course_entrance_school_assess_header_view
 * layout, whose root is a ConstraintLayout. inflate builds the layout from its resource and passes
 * the root to bind. bind looks up each child by id in a fixed order and stops at the first one not
 * found, reporting it by resource name. Otherwise it casts the root and constructs the holder. All
 * fields are final and set once in the private constructor, so a holder always reflects one
 * complete view tree in which every lookup succeeded.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseEntranceSchoolAssessHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvEntranceSchoolContent;

  @NonNull
  public final AppCompatTextView tvEntranceSchoolTitle;

  @NonNull
  public final AppCompatTextView tvViewConnectTeacher;

  @NonNull
  public final AppCompatTextView tvViewReport;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Declared as the legacy support Space, so the view with this id in the layout must be of that
   * class.
   */
  @NonNull
  public final Space viewBottomDividerSpace;

  @NonNull
  public final View viewBottomView;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLineHorizontal;

  /**
   * Private, so bind is the only path to an instance, which keeps the rule that no public field is
   * null.
   */
  private CourseEntranceSchoolAssessHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvEntranceSchoolContent,
      @NonNull AppCompatTextView tvEntranceSchoolTitle,
      @NonNull AppCompatTextView tvViewConnectTeacher, @NonNull AppCompatTextView tvViewReport,
      @NonNull View viewBottomDivider, @NonNull Space viewBottomDividerSpace,
      @NonNull View viewBottomView, @NonNull View viewContentBg, @NonNull View viewEmpty,
      @NonNull View viewLineHorizontal) {
    this.rootView = rootView;
    this.tvEntranceSchoolContent = tvEntranceSchoolContent;
    this.tvEntranceSchoolTitle = tvEntranceSchoolTitle;
    this.tvViewConnectTeacher = tvViewConnectTeacher;
    this.tvViewReport = tvViewReport;
    this.viewBottomDivider = viewBottomDivider;
    this.viewBottomDividerSpace = viewBottomDividerSpace;
    this.viewBottomView = viewBottomView;
    this.viewContentBg = viewContentBg;
    this.viewEmpty = viewEmpty;
    this.viewLineHorizontal = viewLineHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEntranceSchoolAssessHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEntranceSchoolAssessHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater never attaches the view. Attaching happens
    // below only when requested, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_entrance_school_assess_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEntranceSchoolAssessHeaderViewBinding bind(@NonNull View rootView) {
    // Written at each step ahead of the lookup, so the shared throw after the block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.tv_entrance_school_content;
      AppCompatTextView tvEntranceSchoolContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceSchoolContent == null) {
        break missingId;
      }

      id = R.id.tv_entrance_school_title;
      AppCompatTextView tvEntranceSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceSchoolTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_connect_teacher;
      AppCompatTextView tvViewConnectTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvViewConnectTeacher == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      AppCompatTextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider_space;
      // The lookup is generic, so a view with this id that is not a Space fails with a
      // ClassCastException at this assignment rather than yielding null.
      Space viewBottomDividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDividerSpace == null) {
        break missingId;
      }

      id = R.id.view_bottom_view;
      View viewBottomView = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomView == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line_horizontal;
      View viewLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHorizontal == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a missing child is reported
      // before a wrong root type would be.
      return new CourseEntranceSchoolAssessHeaderViewBinding((ConstraintLayout) rootView,
          tvEntranceSchoolContent, tvEntranceSchoolTitle, tvViewConnectTeacher, tvViewReport,
          viewBottomDivider, viewBottomDividerSpace, viewBottomView, viewContentBg, viewEmpty,
          viewLineHorizontal);
    }
    // getResourceName gives the full package, type and entry name. For example, a missing
    // view_empty produces a message ending in id/view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
