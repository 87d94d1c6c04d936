/*
 * Binds new_course_screen_layout: a LinearLayout root with three HorizontalSelectView rows, their
 * title TextViews, a divider view, and an included confirm section. inflate builds the tree and
 * calls bind, which looks up each child by id and throws on the first one missing. The included
 * section is turned into its own nested binding rather than kept as a plain view. Callers then
 * reach that section's views through courseSelectConfirm.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.HorizontalSelectView;

public final class NewCourseScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding, not a View, and it is created by
   * CourseSelectConfirmLayoutBinding.bind inside this class's bind.
   */
  @NonNull
  public final CourseSelectConfirmLayoutBinding courseSelectConfirm;

  @NonNull
  public final HorizontalSelectView difficultySelect;

  @NonNull
  public final View line1;

  @NonNull
  public final HorizontalSelectView termSelect;

  @NonNull
  public final TextView titleDifficulty;

  @NonNull
  public final TextView titleTerm;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final HorizontalSelectView typeSelect;

  private NewCourseScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CourseSelectConfirmLayoutBinding courseSelectConfirm,
      @NonNull HorizontalSelectView difficultySelect, @NonNull View line1,
      @NonNull HorizontalSelectView termSelect, @NonNull TextView titleDifficulty,
      @NonNull TextView titleTerm, @NonNull TextView titleType,
      @NonNull HorizontalSelectView typeSelect) {
    this.rootView = rootView;
    this.courseSelectConfirm = courseSelectConfirm;
    this.difficultySelect = difficultySelect;
    this.line1 = line1;
    this.termSelect = termSelect;
    this.titleDifficulty = titleDifficulty;
    this.titleTerm = titleTerm;
    this.titleType = titleType;
    this.typeSelect = typeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens below when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.new_course_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseScreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The included layout is first found as a plain View under the id course_select_confirm.
      // After the null check it is passed to the nested bind, so any requirement of that class
      // applies to this subtree as well.
      id = R.id.course_select_confirm;
      View courseSelectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (courseSelectConfirm == null) {
        break missingId;
      }
      // This call runs before any of the remaining lookups. A problem inside the included section
      // therefore surfaces from this call before difficulty_select is searched for.
      CourseSelectConfirmLayoutBinding binding_courseSelectConfirm = CourseSelectConfirmLayoutBinding.bind(courseSelectConfirm);

      id = R.id.difficulty_select;
      HorizontalSelectView difficultySelect = ViewBindings.findChildViewById(rootView, id);
      if (difficultySelect == null) {
        break missingId;
      }

      // The resource id is line_1 while the field is line1; both names refer to the same view.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.term_select;
      HorizontalSelectView termSelect = ViewBindings.findChildViewById(rootView, id);
      if (termSelect == null) {
        break missingId;
      }

      id = R.id.title_difficulty;
      TextView titleDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (titleDifficulty == null) {
        break missingId;
      }

      id = R.id.title_term;
      TextView titleTerm = ViewBindings.findChildViewById(rootView, id);
      if (titleTerm == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.type_select;
      HorizontalSelectView typeSelect = ViewBindings.findChildViewById(rootView, id);
      if (typeSelect == null) {
        break missingId;
      }

      // The binding receives the nested binding object, not the raw view found for
      // course_select_confirm.
      return new NewCourseScreenLayoutBinding((LinearLayout) rootView, binding_courseSelectConfirm,
          difficultySelect, line1, termSelect, titleDifficulty, titleTerm, titleType, typeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
