/*
 * Wraps the inflated course-row layout whose root is a RelativeLayout and exposes its twelve named
 * child views as final fields. Both inflate overloads inflate the layout resource and then pass
 * the new root to bind. bind looks up every child by id in a fixed order, creating the binding
 * only when all are found. A missing view stops the lookup at that id and raises an exception
 * naming it, so a half-filled binding never escapes.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Each field is final and set once by the private constructor, so a binding always points at the
 * exact views of the tree it was built from.
 */
public final class IncludeItemSelectCourceMaincontentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutMaincontent;

  /**
   * This is the same object that getRoot returns, because bind casts the root view itself rather
   * than searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutall;

  @NonNull
  public final TextView moneySigle;

  @NonNull
  public final LinearLayout shoppingPriceLayout;

  @NonNull
  public final TextView tvSelectCourseListClassAdress;

  @NonNull
  public final TextView tvSelectCourseListClassAdressForshopping;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTutor;

  @NonNull
  public final TextView tvSelectCourseListClassName;

  @NonNull
  public final TextView tvSelectCourseListClassPriceShopping;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final TextView tvSelectCourseListClassType;

  /**
   * The constructor is private, so bind is the only place that creates an instance, and it runs
   * only after every lookup has succeeded.
   */
  private IncludeItemSelectCourceMaincontentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutMaincontent, @NonNull RelativeLayout layoutall,
      @NonNull TextView moneySigle, @NonNull LinearLayout shoppingPriceLayout,
      @NonNull TextView tvSelectCourseListClassAdress,
      @NonNull TextView tvSelectCourseListClassAdressForshopping,
      @NonNull TextView tvSelectCourseListClassMajorTeacher,
      @NonNull TextView tvSelectCourseListClassMajorTutor,
      @NonNull TextView tvSelectCourseListClassName,
      @NonNull TextView tvSelectCourseListClassPriceShopping,
      @NonNull TextView tvSelectCourseListClassTime, @NonNull TextView tvSelectCourseListClassType) {
    this.rootView = rootView;
    this.layoutMaincontent = layoutMaincontent;
    this.layoutall = layoutall;
    this.moneySigle = moneySigle;
    this.shoppingPriceLayout = shoppingPriceLayout;
    this.tvSelectCourseListClassAdress = tvSelectCourseListClassAdress;
    this.tvSelectCourseListClassAdressForshopping = tvSelectCourseListClassAdressForshopping;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassMajorTutor = tvSelectCourseListClassMajorTutor;
    this.tvSelectCourseListClassName = tvSelectCourseListClassName;
    this.tvSelectCourseListClassPriceShopping = tvSelectCourseListClassPriceShopping;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.tvSelectCourseListClassType = tvSelectCourseListClassType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static IncludeItemSelectCourceMaincontentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemSelectCourceMaincontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the new row. The parent only supplies layout params here, and the optional
    // attach happens below so that bind always receives the row itself.
    View root = inflater.inflate(R.layout.include_item_select_cource_maincontent, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemSelectCourceMaincontentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Before each lookup, id is set to the view being searched for, so a break leaves it holding
    // the id that failed.
    missingId: {
      id = R.id.layout_maincontent;
      // findChildViewById returns null when no view below the root has this id. The cast throws
      // ClassCastException if the view exists but has a different type.
      LinearLayout layoutMaincontent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMaincontent == null) {
        break missingId;
      }

      // No lookup is done here. If the root is not a RelativeLayout, this cast fails with
      // ClassCastException.
      RelativeLayout layoutall = (RelativeLayout) rootView;

      id = R.id.money_sigle;
      TextView moneySigle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneySigle == null) {
        break missingId;
      }

      id = R.id.shopping_price_layout;
      LinearLayout shoppingPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shoppingPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress;
      TextView tvSelectCourseListClassAdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdress == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress_forshopping;
      TextView tvSelectCourseListClassAdressForshopping =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdressForshopping == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_major_teacher;
      TextView tvSelectCourseListClassMajorTeacher =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassMajorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_major_tutor;
      TextView tvSelectCourseListClassMajorTutor =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassMajorTutor == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_name;
      TextView tvSelectCourseListClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassName == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_price_shopping;
      TextView tvSelectCourseListClassPriceShopping =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassPriceShopping == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_time;
      TextView tvSelectCourseListClassTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTime == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_type;
      TextView tvSelectCourseListClassType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassType == null) {
        break missingId;
      }

      // This line is reached only after all eleven child lookups return views.
      return new IncludeItemSelectCourceMaincontentBinding((RelativeLayout) rootView,
          layoutMaincontent, layoutall, moneySigle, shoppingPriceLayout,
          tvSelectCourseListClassAdress, tvSelectCourseListClassAdressForshopping,
          tvSelectCourseListClassMajorTeacher, tvSelectCourseListClassMajorTutor,
          tvSelectCourseListClassName, tvSelectCourseListClassPriceShopping,
          tvSelectCourseListClassTime, tvSelectCourseListClassType);
    }
    // Only a break reaches this line. For example, if layout_maincontent is found but money_sigle
    // is not, id still holds money_sigle, and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
