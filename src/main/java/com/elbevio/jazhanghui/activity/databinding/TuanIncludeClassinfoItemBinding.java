/*
 * Binds a class-information item layout: a RelativeLayout root holding a main content block, a top
 * block, a divider, a course title view and several text views for time, price, installment,
 * address and teacher details. inflate creates the tree and hands its root to bind. bind resolves
 * fourteen children in a fixed order and casts the root once for the layoutall field. The
 * constructor then stores everything in final fields, so the binding stays tied to one tree.
 * Because the root is stored as both rootView and layoutall, changes made through either field
 * affect the same view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;

public final class TuanIncludeClassinfoItemBinding implements ViewBinding {
  /**
   * The same object as layoutall; only this reference is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutMaincontent;

  /**
   * Filled by casting the root, not by a lookup, because the child search never returns the root
   * view.
   */
  @NonNull
  public final RelativeLayout layoutall;

  @NonNull
  public final RelativeLayout rlTopRl;

  /**
   * Typed as a plain View, so any view class carrying term_line satisfies bind.
   */
  @NonNull
  public final View termLine;

  @NonNull
  public final TextView tvClassTimeRange;

  @NonNull
  public final TextView tvMoneySigle;

  @NonNull
  public final TextView tvMonthFenqiName;

  @NonNull
  public final TextView tvMonthFenqiPrice;

  @NonNull
  public final TextView tvMonthFenqiTime;

  @NonNull
  public final TextView tvSelectCourseListClassAdress;

  @NonNull
  public final TextView tvSelectCourseListClassAdressForshopping;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  /**
   * The only field of a custom text view type. If the view with this id has another class, bind
   * throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final PtCourseTitlTextView tvSelectCourseListClassName;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final TextView tvSelectCourseListClassTutorTeacher;

  private TuanIncludeClassinfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMaincontent, @NonNull RelativeLayout layoutall,
      @NonNull RelativeLayout rlTopRl, @NonNull View termLine, @NonNull TextView tvClassTimeRange,
      @NonNull TextView tvMoneySigle, @NonNull TextView tvMonthFenqiName,
      @NonNull TextView tvMonthFenqiPrice, @NonNull TextView tvMonthFenqiTime,
      @NonNull TextView tvSelectCourseListClassAdress,
      @NonNull TextView tvSelectCourseListClassAdressForshopping,
      @NonNull TextView tvSelectCourseListClassMajorTeacher,
      @NonNull PtCourseTitlTextView tvSelectCourseListClassName,
      @NonNull TextView tvSelectCourseListClassTime,
      @NonNull TextView tvSelectCourseListClassTutorTeacher) {
    this.rootView = rootView;
    this.layoutMaincontent = layoutMaincontent;
    this.layoutall = layoutall;
    this.rlTopRl = rlTopRl;
    this.termLine = termLine;
    this.tvClassTimeRange = tvClassTimeRange;
    this.tvMoneySigle = tvMoneySigle;
    this.tvMonthFenqiName = tvMonthFenqiName;
    this.tvMonthFenqiPrice = tvMonthFenqiPrice;
    this.tvMonthFenqiTime = tvMonthFenqiTime;
    this.tvSelectCourseListClassAdress = tvSelectCourseListClassAdress;
    this.tvSelectCourseListClassAdressForshopping = tvSelectCourseListClassAdressForshopping;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassName = tvSelectCourseListClassName;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.tvSelectCourseListClassTutorTeacher = tvSelectCourseListClassTutorTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuanIncludeClassinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuanIncludeClassinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params and the inflated root, not the
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.tuan_include_classinfo_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuanIncludeClassinfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Fourteen lookups follow in a fixed order. Each sets id first, so an early exit leaves id
      // on the first missing child and skips every later lookup.
      id = R.id.layout_maincontent;
      RelativeLayout layoutMaincontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaincontent == null) {
        break missingId;
      }

      // The cast runs after the first lookup. A missing layout_maincontent is reported before a
      // wrong root type; otherwise a non-RelativeLayout root throws ClassCastException here,
      // before the remaining lookups.
      RelativeLayout layoutall = (RelativeLayout) rootView;

      id = R.id.rl_top_rl;
      RelativeLayout rlTopRl = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRl == null) {
        break missingId;
      }

      id = R.id.term_line;
      // Assigned as View, so any view class with this id passes.
      View termLine = ViewBindings.findChildViewById(rootView, id);
      if (termLine == null) {
        break missingId;
      }

      id = R.id.tv_class_time_range;
      TextView tvClassTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_money_sigle;
      TextView tvMoneySigle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySigle == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_name;
      TextView tvMonthFenqiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiName == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_price;
      TextView tvMonthFenqiPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_fenqi_time;
      TextView tvMonthFenqiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthFenqiTime == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress;
      // This text view and the one below have separate ids and both are required; a layout with
      // only one of them makes bind throw.
      TextView tvSelectCourseListClassAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdress == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress_forshopping;
      TextView tvSelectCourseListClassAdressForshopping = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdressForshopping == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_major_teacher;
      TextView tvSelectCourseListClassMajorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassMajorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_name;
      // The unchecked generic lookup is cast to PtCourseTitlTextView on assignment, so a view of
      // another type with this id throws ClassCastException on this line.
      PtCourseTitlTextView tvSelectCourseListClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassName == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_time;
      TextView tvSelectCourseListClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTime == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_tutor_teacher;
      TextView tvSelectCourseListClassTutorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTutorTeacher == null) {
        break missingId;
      }

      // The root is cast again and passed alongside layoutall, so both constructor arguments are
      // the same RelativeLayout.
      return new TuanIncludeClassinfoItemBinding((RelativeLayout) rootView, layoutMaincontent,
          layoutall, rlTopRl, termLine, tvClassTimeRange, tvMoneySigle, tvMonthFenqiName,
          tvMonthFenqiPrice, tvMonthFenqiTime, tvSelectCourseListClassAdress,
          tvSelectCourseListClassAdressForshopping, tvSelectCourseListClassMajorTeacher,
          tvSelectCourseListClassName, tvSelectCourseListClassTime,
          tvSelectCourseListClassTutorTeacher);
    }
    // Example: if tv_month_fenqi_price is absent while the earlier views exist, id holds that
    // value, the last seven lookups are skipped, and the message ends with
    // id/tv_month_fenqi_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
