/*
 * Wraps the include_classinfo_item layout in an object that holds typed references to its
 * RelativeLayout root and its named child views. Both inflate methods build the view tree from
 * R.layout.include_classinfo_item and end in bind. bind looks up each child by id in a fixed order
 * and throws at the first one not found; otherwise it passes all references to the private
 * constructor. Because only bind calls that constructor, an instance exists only after every
 * lookup succeeded, so callers can use any field without null checks.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind is the only way to obtain an instance.
 */
public final class IncludeClassinfoItemBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot. It is the same object that
   * layoutall refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout classDateLayout;

  @NonNull
  public final LinearLayout classTimeLayout;

  @NonNull
  public final ImageView ivRefundClass;

  /**
   * Unlike layoutall, this is a child found by id under the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout layoutMaincontent;

  /**
   * Set in bind by casting the root, not by an id lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout layoutall;

  @NonNull
  public final LinearLayout llClassCountRange;

  @NonNull
  public final LinearLayout llSelectCourseListClassAdress;

  @NonNull
  public final TextView moneySigle;

  @NonNull
  public final RelativeLayout rlTopRl;

  @NonNull
  public final ConstraintLayout shoppingPriceLayout;

  @NonNull
  public final TextView tvClassCountRange;

  @NonNull
  public final TextView tvClassTimeRange;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSelectCourseListClassAdress;

  @NonNull
  public final TextView tvSelectCourseListClassAdressForshopping;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassName;

  /**
   * Typed as LabelTextView rather than TextView, so the view carrying this id in the layout must
   * be of that class.
   */
  @NonNull
  public final LabelTextView tvSelectCourseListClassName1;

  @NonNull
  public final TextView tvSelectCourseListClassNav;

  @NonNull
  public final TextView tvSelectCourseListClassOnlinePay;

  @NonNull
  public final TextView tvSelectCourseListClassPriceShopping;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final TextView tvSelectCourseListClassTutorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassType;

  /**
   * Only stores the references and performs no checks of its own, because bind has already
   * rejected every null before calling it.
   */
  private IncludeClassinfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout classDateLayout, @NonNull LinearLayout classTimeLayout,
      @NonNull ImageView ivRefundClass, @NonNull RelativeLayout layoutMaincontent,
      @NonNull RelativeLayout layoutall, @NonNull LinearLayout llClassCountRange,
      @NonNull LinearLayout llSelectCourseListClassAdress, @NonNull TextView moneySigle,
      @NonNull RelativeLayout rlTopRl, @NonNull ConstraintLayout shoppingPriceLayout,
      @NonNull TextView tvClassCountRange, @NonNull TextView tvClassTimeRange,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvSelectCourseListClassAdress,
      @NonNull TextView tvSelectCourseListClassAdressForshopping,
      @NonNull TextView tvSelectCourseListClassMajorTeacher, @NonNull TextView tvSelectCourseListClassName,
      @NonNull LabelTextView tvSelectCourseListClassName1, @NonNull TextView tvSelectCourseListClassNav,
      @NonNull TextView tvSelectCourseListClassOnlinePay,
      @NonNull TextView tvSelectCourseListClassPriceShopping,
      @NonNull TextView tvSelectCourseListClassTime,
      @NonNull TextView tvSelectCourseListClassTutorTeacher,
      @NonNull TextView tvSelectCourseListClassType) {
    this.rootView = rootView;
    this.classDateLayout = classDateLayout;
    this.classTimeLayout = classTimeLayout;
    this.ivRefundClass = ivRefundClass;
    this.layoutMaincontent = layoutMaincontent;
    this.layoutall = layoutall;
    this.llClassCountRange = llClassCountRange;
    this.llSelectCourseListClassAdress = llSelectCourseListClassAdress;
    this.moneySigle = moneySigle;
    this.rlTopRl = rlTopRl;
    this.shoppingPriceLayout = shoppingPriceLayout;
    this.tvClassCountRange = tvClassCountRange;
    this.tvClassTimeRange = tvClassTimeRange;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSelectCourseListClassAdress = tvSelectCourseListClassAdress;
    this.tvSelectCourseListClassAdressForshopping = tvSelectCourseListClassAdressForshopping;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassName = tvSelectCourseListClassName;
    this.tvSelectCourseListClassName1 = tvSelectCourseListClassName1;
    this.tvSelectCourseListClassNav = tvSelectCourseListClassNav;
    this.tvSelectCourseListClassOnlinePay = tvSelectCourseListClassOnlinePay;
    this.tvSelectCourseListClassPriceShopping = tvSelectCourseListClassPriceShopping;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.tvSelectCourseListClassTutorTeacher = tvSelectCourseListClassTutorTeacher;
    this.tvSelectCourseListClassType = tvSelectCourseListClassType;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, which narrows the ViewBinding
   * return type for callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated without a parent to supply its layout params,
   * and it is left unattached.
   */
  @NonNull
  public static IncludeClassinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false, so bind receives the layout's own root
   * rather than parent, and parent only supplies layout parameters. The root is then added by hand
   * when attachToParent is true, which requires a non-null parent; with a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static IncludeClassinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_classinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, whether freshly inflated or already placed
   * in a hierarchy. The root must be a RelativeLayout, or a ClassCastException is thrown once the
   * lookups reach the cast.
   */
  @NonNull
  public static IncludeClassinfoItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, and because id
    // is assigned before each lookup it still holds the one that failed. Lookups run in a fixed
    // order, so when several views are absent only the first is named. For example, if
    // tv_order_status and tv_select_course_list_class_type are both missing, the message names
    // tv_order_status.
    missingId: {
      id = R.id.class_date_layout;
      LinearLayout classDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (classDateLayout == null) {
        break missingId;
      }

      id = R.id.class_time_layout;
      LinearLayout classTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTimeLayout == null) {
        break missingId;
      }

      id = R.id.iv_refund_class;
      ImageView ivRefundClass = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundClass == null) {
        break missingId;
      }

      id = R.id.layout_maincontent;
      RelativeLayout layoutMaincontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaincontent == null) {
        break missingId;
      }

      // The root itself serves as layoutall, so no lookup is needed. This cast is where a root of
      // another type fails with a ClassCastException, but only after the four lookups above have
      // passed.
      RelativeLayout layoutall = (RelativeLayout) rootView;

      id = R.id.ll_class_count_range;
      LinearLayout llClassCountRange = ViewBindings.findChildViewById(rootView, id);
      if (llClassCountRange == null) {
        break missingId;
      }

      id = R.id.ll_select_course_list_class_adress;
      LinearLayout llSelectCourseListClassAdress = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourseListClassAdress == null) {
        break missingId;
      }

      id = R.id.money_sigle;
      TextView moneySigle = ViewBindings.findChildViewById(rootView, id);
      if (moneySigle == null) {
        break missingId;
      }

      id = R.id.rl_top_rl;
      RelativeLayout rlTopRl = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRl == null) {
        break missingId;
      }

      id = R.id.shopping_price_layout;
      ConstraintLayout shoppingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_count_range;
      TextView tvClassCountRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCountRange == null) {
        break missingId;
      }

      id = R.id.tv_class_time_range;
      TextView tvClassTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress;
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
      TextView tvSelectCourseListClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassName == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_name1;
      // Assigning the generic lookup result to LabelTextView inserts a cast. A view with this id
      // of a different class therefore fails here with a ClassCastException rather than the
      // missing-view exception.
      LabelTextView tvSelectCourseListClassName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassName1 == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_nav;
      TextView tvSelectCourseListClassNav = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassNav == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_online_pay;
      TextView tvSelectCourseListClassOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassOnlinePay == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_price_shopping;
      TextView tvSelectCourseListClassPriceShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassPriceShopping == null) {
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

      id = R.id.tv_select_course_list_class_type;
      TextView tvSelectCourseListClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassType == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast again for the rootView
      // argument and also passed as layoutall, so both fields hold the same object.
      return new IncludeClassinfoItemBinding((RelativeLayout) rootView, classDateLayout,
          classTimeLayout, ivRefundClass, layoutMaincontent, layoutall, llClassCountRange,
          llSelectCourseListClassAdress, moneySigle, rlTopRl, shoppingPriceLayout,
          tvClassCountRange, tvClassTimeRange, tvOrderStatus, tvSelectCourseListClassAdress,
          tvSelectCourseListClassAdressForshopping, tvSelectCourseListClassMajorTeacher,
          tvSelectCourseListClassName, tvSelectCourseListClassName1, tvSelectCourseListClassNav,
          tvSelectCourseListClassOnlinePay, tvSelectCourseListClassPriceShopping,
          tvSelectCourseListClassTime, tvSelectCourseListClassTutorTeacher,
          tvSelectCourseListClassType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows which view the layout lacks, for example one
    // ending in id/tv_order_status.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
