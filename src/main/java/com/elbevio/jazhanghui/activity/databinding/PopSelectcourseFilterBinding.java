/*
 * Binds pop_selectcourse_filter, a RelativeLayout root with fifteen required descendants: four
 * RelativeLayouts, two ImageViews, two TextViews, two Buttons, a RadioButton, a LinearLayout and
 * three plain Views. bind searches for the fifteen IDs one after another in the order written and
 * stops at the first one missing, so a layout lacking any of them cannot produce a binding. When
 * all are found, each becomes a non-null public field. inflate inflates the layout, optionally
 * attaches it to a parent, and then calls bind.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class PopSelectcourseFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.class_filter_major_teacher_rl. Like every public field here, it is set once in
   * the constructor and is never null once bind has returned.
   */
  @NonNull
  public final RelativeLayout classFilterMajorTeacherRl;

  @NonNull
  public final ImageView classFilterMajorTeacherRlTo;

  @NonNull
  public final TextView classFilterMajorTeacherValue;

  /**
   * Button found by R.id.class_filter_ok. The binding only exposes it and sets no listeners, so
   * any behaviour comes from the code that holds the binding.
   */
  @NonNull
  public final Button classFilterOk;

  /**
   * Button found by R.id.class_filter_reset, exposed the same way as classFilterOk.
   */
  @NonNull
  public final Button classFilterReset;

  @NonNull
  public final RelativeLayout classFilterTutorTeacherRl;

  @NonNull
  public final ImageView classFilterTutorTeacherRlTo;

  @NonNull
  public final TextView classFilterTutorTeacherValue;

  @NonNull
  public final RelativeLayout isFullClassRl;

  /**
   * Typed as RadioButton because bind assigns the is_full_class_yes lookup to that type; a view of
   * another class under that ID would throw ClassCastException inside bind.
   */
  @NonNull
  public final RadioButton isFullClassYes;

  /**
   * Typed as LinearLayout in this layout, so the ll_pop view here must be a LinearLayout or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final RelativeLayout rlRootDark;

  @NonNull
  public final View viewFull;

  @NonNull
  public final View viewFullClassLine;

  @NonNull
  public final View viewTotor;

  /**
   * Only bind calls this private constructor, and only with views it has already checked for null,
   * in the same order as the lookups.
   */
  private PopSelectcourseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classFilterMajorTeacherRl,
      @NonNull ImageView classFilterMajorTeacherRlTo,
      @NonNull TextView classFilterMajorTeacherValue, @NonNull Button classFilterOk,
      @NonNull Button classFilterReset, @NonNull RelativeLayout classFilterTutorTeacherRl,
      @NonNull ImageView classFilterTutorTeacherRlTo,
      @NonNull TextView classFilterTutorTeacherValue, @NonNull RelativeLayout isFullClassRl,
      @NonNull RadioButton isFullClassYes, @NonNull LinearLayout llPop,
      @NonNull RelativeLayout rlRootDark, @NonNull View viewFull,
      @NonNull View viewFullClassLine, @NonNull View viewTotor) {
    this.rootView = rootView;
    this.classFilterMajorTeacherRl = classFilterMajorTeacherRl;
    this.classFilterMajorTeacherRlTo = classFilterMajorTeacherRlTo;
    this.classFilterMajorTeacherValue = classFilterMajorTeacherValue;
    this.classFilterOk = classFilterOk;
    this.classFilterReset = classFilterReset;
    this.classFilterTutorTeacherRl = classFilterTutorTeacherRl;
    this.classFilterTutorTeacherRlTo = classFilterTutorTeacherRlTo;
    this.classFilterTutorTeacherValue = classFilterTutorTeacherValue;
    this.isFullClassRl = isFullClassRl;
    this.isFullClassYes = isFullClassYes;
    this.llPop = llPop;
    this.rlRootDark = rlRootDark;
    this.viewFull = viewFull;
    this.viewFullClassLine = viewFullClassLine;
    this.viewTotor = viewTotor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectcourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectcourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. Attaching is done below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_selectcourse_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectcourseFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup in this block breaks out with id still set to the ID that was just
    // searched, skipping the constructor call and falling through to the exception below.
    missingId: {
      id = R.id.class_filter_major_teacher_rl;
      RelativeLayout classFilterMajorTeacherRl = ViewBindings.findChildViewById(rootView, id);
      if (classFilterMajorTeacherRl == null) {
        break missingId;
      }

      id = R.id.class_filter_major_teacher_rl_to;
      ImageView classFilterMajorTeacherRlTo = ViewBindings.findChildViewById(rootView, id);
      if (classFilterMajorTeacherRlTo == null) {
        break missingId;
      }

      id = R.id.class_filter_major_teacher_value;
      TextView classFilterMajorTeacherValue = ViewBindings.findChildViewById(rootView, id);
      if (classFilterMajorTeacherValue == null) {
        break missingId;
      }

      id = R.id.class_filter_ok;
      Button classFilterOk = ViewBindings.findChildViewById(rootView, id);
      if (classFilterOk == null) {
        break missingId;
      }

      id = R.id.class_filter_reset;
      Button classFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (classFilterReset == null) {
        break missingId;
      }

      id = R.id.class_filter_tutor_teacher_rl;
      RelativeLayout classFilterTutorTeacherRl = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTutorTeacherRl == null) {
        break missingId;
      }

      id = R.id.class_filter_tutor_teacher_rl_to;
      ImageView classFilterTutorTeacherRlTo = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTutorTeacherRlTo == null) {
        break missingId;
      }

      id = R.id.class_filter_tutor_teacher_value;
      TextView classFilterTutorTeacherValue = ViewBindings.findChildViewById(rootView, id);
      if (classFilterTutorTeacherValue == null) {
        break missingId;
      }

      id = R.id.is_full_class_rl;
      RelativeLayout isFullClassRl = ViewBindings.findChildViewById(rootView, id);
      if (isFullClassRl == null) {
        break missingId;
      }

      id = R.id.is_full_class_yes;
      RadioButton isFullClassYes = ViewBindings.findChildViewById(rootView, id);
      if (isFullClassYes == null) {
        break missingId;
      }

      // The same ll_pop ID is looked up as a LinearLayout here, because each binding follows its
      // own layout file.
      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.rl_root_dark;
      RelativeLayout rlRootDark = ViewBindings.findChildViewById(rootView, id);
      if (rlRootDark == null) {
        break missingId;
      }

      id = R.id.view_full;
      View viewFull = ViewBindings.findChildViewById(rootView, id);
      if (viewFull == null) {
        break missingId;
      }

      id = R.id.view_full_class_line;
      View viewFullClassLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFullClassLine == null) {
        break missingId;
      }

      id = R.id.view_totor;
      View viewTotor = ViewBindings.findChildViewById(rootView, id);
      if (viewTotor == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root itself is cast to RelativeLayout,
      // which throws ClassCastException for any other root type.
      return new PopSelectcourseFilterBinding((RelativeLayout) rootView, classFilterMajorTeacherRl,
          classFilterMajorTeacherRlTo, classFilterMajorTeacherValue, classFilterOk,
          classFilterReset, classFilterTutorTeacherRl, classFilterTutorTeacherRlTo,
          classFilterTutorTeacherValue, isFullClassRl, isFullClassYes, llPop, rlRootDark, viewFull,
          viewFullClassLine, viewTotor);
    }
    // For example, if both class_filter_ok and view_totor are absent, the search stops at
    // class_filter_ok because it comes first, so only that name appears in the message. view_totor
    // is reported only once class_filter_ok is present again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
