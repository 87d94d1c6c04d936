/*
 * Binds the activity_exchange_order_comfirm layout, a MultipleStatusLayout root whose ids cover
 * address, class, course, payment and submit views, to twenty-four final fields. The inflate
 * overloads build the tree and hand it to bind, which resolves the views in the order the fields
 * are declared and gives up at the first one absent. The constructor only copies references, so
 * every instance comes from bind with all fields non-null, and nothing in the class writes to the
 * fields or keeps other state.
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

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityExchangeOrderComfirmBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with its concrete type.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final RelativeLayout activityLayout;

  @NonNull
  public final TextView addressAddressText;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Both addressLayoutNotSelected and addressSelectedLayout are required by bind, so the layout
   * must keep both ids; hiding one at runtime is fine, but deleting it from the layout resource
   * makes bind throw.
   */
  @NonNull
  public final RelativeLayout addressLayoutNotSelected;

  @NonNull
  public final RelativeLayout addressSelectedLayout;

  @NonNull
  public final TextView addressUserCellphone;

  @NonNull
  public final TextView addressUserName;

  @NonNull
  public final TextView classTeacherText;

  @NonNull
  public final TextView classTimeText;

  @NonNull
  public final TextView classTutorTeacher;

  @NonNull
  public final TextView classTutorText;

  @NonNull
  public final RelativeLayout courseInfoLayout;

  /**
   * courseName is typed as LabelTextView, so bind's assignment casts to that class and the layout
   * must use it or a subclass under course_name.
   */
  @NonNull
  public final LabelTextView courseName;

  @NonNull
  public final TextView fenQiTime;

  @NonNull
  public final TextView fenQiTitle;

  @NonNull
  public final TextView leftMoneyText;

  @NonNull
  public final TextView payAndTransf;

  @NonNull
  public final TextView payTotal;

  @NonNull
  public final TextView payTotalPrice;

  @NonNull
  public final RelativeLayout submitLayout;

  /**
   * submitLine and viewLine are plain View fields, matched by id alone whatever class the layout
   * uses.
   */
  @NonNull
  public final View submitLine;

  @NonNull
  public final TextView tvExchangeOrderHint;

  @NonNull
  public final TextView tvRefundInfo;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order must match the argument order in bind; many parameters share the TextView
   * type, so two swapped arguments would still compile and would only show as the wrong view
   * behind a field.
   */
  private ActivityExchangeOrderComfirmBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RelativeLayout activityLayout, @NonNull TextView addressAddressText,
      @NonNull LinearLayout addressLayout, @NonNull RelativeLayout addressLayoutNotSelected,
      @NonNull RelativeLayout addressSelectedLayout, @NonNull TextView addressUserCellphone,
      @NonNull TextView addressUserName, @NonNull TextView classTeacherText,
      @NonNull TextView classTimeText, @NonNull TextView classTutorTeacher,
      @NonNull TextView classTutorText, @NonNull RelativeLayout courseInfoLayout,
      @NonNull LabelTextView courseName, @NonNull TextView fenQiTime, @NonNull TextView fenQiTitle,
      @NonNull TextView leftMoneyText, @NonNull TextView payAndTransf, @NonNull TextView payTotal,
      @NonNull TextView payTotalPrice, @NonNull RelativeLayout submitLayout,
      @NonNull View submitLine, @NonNull TextView tvExchangeOrderHint,
      @NonNull TextView tvRefundInfo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.addressAddressText = addressAddressText;
    this.addressLayout = addressLayout;
    this.addressLayoutNotSelected = addressLayoutNotSelected;
    this.addressSelectedLayout = addressSelectedLayout;
    this.addressUserCellphone = addressUserCellphone;
    this.addressUserName = addressUserName;
    this.classTeacherText = classTeacherText;
    this.classTimeText = classTimeText;
    this.classTutorTeacher = classTutorTeacher;
    this.classTutorText = classTutorText;
    this.courseInfoLayout = courseInfoLayout;
    this.courseName = courseName;
    this.fenQiTime = fenQiTime;
    this.fenQiTitle = fenQiTitle;
    this.leftMoneyText = leftMoneyText;
    this.payAndTransf = payAndTransf;
    this.payTotal = payTotal;
    this.payTotalPrice = payTotalPrice;
    this.submitLayout = submitLayout;
    this.submitLine = submitLine;
    this.tvExchangeOrderHint = tvExchangeOrderHint;
    this.tvRefundInfo = tvRefundInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityExchangeOrderComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that parent, while attachment
    // is left to the explicit addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_exchange_order_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeOrderComfirmBinding bind(@NonNull View rootView) {
    // Each step assigns id before the lookup so that, after any break, id names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.activity_layout;
      // findChildViewById checks only descendants of rootView, and the result is cast to the
      // declared local type, so a view of the wrong class under an id throws ClassCastException
      // rather than reaching the null check.
      RelativeLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.address_address_text;
      TextView addressAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addressAddressText == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_layout_not_selected;
      RelativeLayout addressLayoutNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (addressLayoutNotSelected == null) {
        break missingId;
      }

      id = R.id.address_selected_layout;
      RelativeLayout addressSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressSelectedLayout == null) {
        break missingId;
      }

      id = R.id.address_user_cellphone;
      TextView addressUserCellphone = ViewBindings.findChildViewById(rootView, id);
      if (addressUserCellphone == null) {
        break missingId;
      }

      id = R.id.address_user_name;
      TextView addressUserName = ViewBindings.findChildViewById(rootView, id);
      if (addressUserName == null) {
        break missingId;
      }

      id = R.id.class_teacher_text;
      TextView classTeacherText = ViewBindings.findChildViewById(rootView, id);
      if (classTeacherText == null) {
        break missingId;
      }

      id = R.id.class_time_text;
      TextView classTimeText = ViewBindings.findChildViewById(rootView, id);
      if (classTimeText == null) {
        break missingId;
      }

      id = R.id.class_tutor_teacher;
      TextView classTutorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (classTutorTeacher == null) {
        break missingId;
      }

      id = R.id.class_tutor_text;
      TextView classTutorText = ViewBindings.findChildViewById(rootView, id);
      if (classTutorText == null) {
        break missingId;
      }

      id = R.id.course_info_layout;
      RelativeLayout courseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoLayout == null) {
        break missingId;
      }

      id = R.id.course_name;
      LabelTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      // Lookups follow the field order; with fen_qi_time and pay_total both missing, the error
      // reports fen_qi_time because the block is left at that first miss.
      id = R.id.fen_qi_time;
      TextView fenQiTime = ViewBindings.findChildViewById(rootView, id);
      if (fenQiTime == null) {
        break missingId;
      }

      id = R.id.fen_qi_title;
      TextView fenQiTitle = ViewBindings.findChildViewById(rootView, id);
      if (fenQiTitle == null) {
        break missingId;
      }

      id = R.id.left_money_text;
      TextView leftMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (leftMoneyText == null) {
        break missingId;
      }

      id = R.id.pay_and_transf;
      TextView payAndTransf = ViewBindings.findChildViewById(rootView, id);
      if (payAndTransf == null) {
        break missingId;
      }

      id = R.id.pay_total;
      TextView payTotal = ViewBindings.findChildViewById(rootView, id);
      if (payTotal == null) {
        break missingId;
      }

      id = R.id.pay_total_price;
      TextView payTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (payTotalPrice == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.submit_line;
      View submitLine = ViewBindings.findChildViewById(rootView, id);
      if (submitLine == null) {
        break missingId;
      }

      id = R.id.tv_exchange_order_hint;
      TextView tvExchangeOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeOrderHint == null) {
        break missingId;
      }

      id = R.id.tv_refund_info;
      TextView tvRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfo == null) {
        break missingId;
      }

      // viewLine is the last of the twenty-four checks; only when it is found does control reach
      // the constructor call below.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException only
      // after all twenty-four lookups pass.
      return new ActivityExchangeOrderComfirmBinding((MultipleStatusLayout) rootView, activityLayout,
          addressAddressText, addressLayout, addressLayoutNotSelected, addressSelectedLayout,
          addressUserCellphone, addressUserName, classTeacherText, classTimeText, classTutorTeacher,
          classTutorText, courseInfoLayout, courseName, fenQiTime, fenQiTitle, leftMoneyText,
          payAndTransf, payTotal, payTotalPrice, submitLayout, submitLine, tvExchangeOrderHint,
          tvRefundInfo, viewLine);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/view_line when the final check fails, and throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout out of step with this class fails at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
