/*
 * Binds the views of the layout_purchase_order layout to typed fields, so callers can reach each
 * child without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and hand it to bind, which also serves callers that already hold an inflated tree. bind
 * looks up thirty children by resource id in a fixed order and throws at the first one that is
 * absent. When all are found, it passes them to the private constructor together with the root
 * cast to MultipleStatusLayout. The resulting object only holds these references, each set once.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtCourseTitlTextView;

/**
 * Final, and built only by bind through the private constructor, so every instance holds all
 * thirty child references non-null, with no partly bound state.
 */
public final class LayoutPurchaseOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * MultipleStatusLayout so callers need no cast.
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * Public final fields: callers read them directly and cannot replace them, and each was checked
   * for null in bind before the constructor stored it.
   */
  @NonNull
  public final RelativeLayout activityLayout;

  @NonNull
  public final TextView addressAddressText;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Bound together with addressSelectedLayout; nothing here sets the visibility of either, so
   * choosing which one shows is left to whoever uses the binding.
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
  public final TextView classTutorText;

  @NonNull
  public final RelativeLayout courseInfoLayout;

  /**
   * Typed as PtCourseTitlTextView; the generic lookup in bind takes its type from this assignment,
   * so a view with this id but another class throws ClassCastException at that line instead of the
   * missing-view error.
   */
  @NonNull
  public final PtCourseTitlTextView courseName;

  @NonNull
  public final TextView fenQiTime;

  @NonNull
  public final TextView fenQiTitle;

  @NonNull
  public final RelativeLayout jiaoFeiMingXi;

  @NonNull
  public final TextView leftMoneyText;

  @NonNull
  public final TextView payAndTransf;

  /**
   * Only the view reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView payDetailRecycle;

  /**
   * payLine, payLineThree, submitLine and viewLine are typed only as View, so any widget class
   * carrying the matching id passes their lookups.
   */
  @NonNull
  public final View payLine;

  @NonNull
  public final View payLineThree;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView payTotal;

  @NonNull
  public final TextView payTotalPrice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final View submitLine;

  @NonNull
  public final LinearLayout tranfOrderDetailLayout;

  @NonNull
  public final TextView transfOrderText;

  @NonNull
  public final TextView tvRefundInfo;

  @NonNull
  public final View viewLine;

  /**
   * Stores its arguments without checks; it relies on bind having already rejected null lookups.
   */
  private LayoutPurchaseOrderBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull RelativeLayout activityLayout, @NonNull TextView addressAddressText,
      @NonNull LinearLayout addressLayout, @NonNull RelativeLayout addressLayoutNotSelected,
      @NonNull RelativeLayout addressSelectedLayout, @NonNull TextView addressUserCellphone,
      @NonNull TextView addressUserName, @NonNull TextView classTeacherText,
      @NonNull TextView classTimeText, @NonNull TextView classTutorText,
      @NonNull RelativeLayout courseInfoLayout, @NonNull PtCourseTitlTextView courseName,
      @NonNull TextView fenQiTime, @NonNull TextView fenQiTitle,
      @NonNull RelativeLayout jiaoFeiMingXi, @NonNull TextView leftMoneyText,
      @NonNull TextView payAndTransf, @NonNull RecyclerView payDetailRecycle, @NonNull View payLine,
      @NonNull View payLineThree, @NonNull TextView payText, @NonNull TextView payTotal,
      @NonNull TextView payTotalPrice, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout submitLayout, @NonNull View submitLine,
      @NonNull LinearLayout tranfOrderDetailLayout, @NonNull TextView transfOrderText,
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
    this.classTutorText = classTutorText;
    this.courseInfoLayout = courseInfoLayout;
    this.courseName = courseName;
    this.fenQiTime = fenQiTime;
    this.fenQiTitle = fenQiTitle;
    this.jiaoFeiMingXi = jiaoFeiMingXi;
    this.leftMoneyText = leftMoneyText;
    this.payAndTransf = payAndTransf;
    this.payDetailRecycle = payDetailRecycle;
    this.payLine = payLine;
    this.payLineThree = payLineThree;
    this.payText = payText;
    this.payTotal = payTotal;
    this.payTotalPrice = payTotalPrice;
    this.scrollView = scrollView;
    this.submitLayout = submitLayout;
    this.submitLine = submitLine;
    this.tranfOrderDetailLayout = tranfOrderDetailLayout;
    this.transfOrderText = transfOrderText;
    this.tvRefundInfo = tvRefundInfo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes get no
   * container to apply to and the root stays detached, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the parent only supplies
    // layout params and the inflater returns the layout's own root instead of the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.layout_purchase_order, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException, so
    // a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated from layout_purchase_order elsewhere; the tree is neither copied
   * nor changed.
   */
  @NonNull
  public static LayoutPurchaseOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when the block is left early it names the view that
    // was not found.
    int id;
    // A break skips past the return to the error path, so the code after the block runs only on a
    // miss. Lookups stop at the first miss: with both activity_layout and view_line absent, only
    // activity_layout is reported.
    missingId: {
      id = R.id.activity_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id.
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
      PtCourseTitlTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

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

      id = R.id.jiao_fei_ming_xi;
      RelativeLayout jiaoFeiMingXi = ViewBindings.findChildViewById(rootView, id);
      if (jiaoFeiMingXi == null) {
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

      id = R.id.pay_detail_recycle;
      RecyclerView payDetailRecycle = ViewBindings.findChildViewById(rootView, id);
      if (payDetailRecycle == null) {
        break missingId;
      }

      id = R.id.pay_line;
      View payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.pay_line_three;
      View payLineThree = ViewBindings.findChildViewById(rootView, id);
      if (payLineThree == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tranf_order_detail_layout;
      LinearLayout tranfOrderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tranfOrderDetailLayout == null) {
        break missingId;
      }

      id = R.id.transf_order_text;
      TextView transfOrderText = ViewBindings.findChildViewById(rootView, id);
      if (transfOrderText == null) {
        break missingId;
      }

      id = R.id.tv_refund_info;
      TextView tvRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundInfo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Assumes the layout root is a MultipleStatusLayout; any other root throws
      // ClassCastException here, only after all thirty lookups have succeeded.
      return new LayoutPurchaseOrderBinding((MultipleStatusLayout) rootView, activityLayout,
          addressAddressText, addressLayout, addressLayoutNotSelected, addressSelectedLayout,
          addressUserCellphone, addressUserName, classTeacherText, classTimeText, classTutorText,
          courseInfoLayout, courseName, fenQiTime, fenQiTitle, jiaoFeiMingXi, leftMoneyText,
          payAndTransf, payDetailRecycle, payLine, payLineThree, payText, payTotal, payTotalPrice,
          scrollView, submitLayout, submitLine, tranfOrderDetailLayout, transfOrderText,
          tvRefundInfo, viewLine);
    }
    // getResourceName turns the int back into its full name, package:type/entry, so the message
    // ends in e.g. id/view_line when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing; a layout lacking any of these
    // ids fails here at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
