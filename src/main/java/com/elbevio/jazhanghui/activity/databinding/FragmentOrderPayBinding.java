/*
 * Inflates the fragment_order_pay layout or wraps an existing root, holding a FrameLayout root and
 * twelve required children. The children are an error view, three ImageViews, two
 * MultipleStatusLayouts, a ConstraintLayout, an XRecyclerView, two LinearLayouts and two
 * TextViews. Every inflate path hands the root to bind, which looks up each child in a fixed order
 * and builds the holder only when all twelve are present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentOrderPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to FrameLayout, so any other root type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each lookup result is assigned to the declared type, so a view of a different class under the
   * matching id makes bind fail with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final EmptyView fragmentOrderPayErrorView;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final MultipleStatusLayout orderCourse;

  @NonNull
  public final MultipleStatusLayout orderCoursePay;

  @NonNull
  public final ConstraintLayout rootFilterView;

  @NonNull
  public final XRecyclerView rvPayOrder;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final ImageView termImg;

  @NonNull
  public final LinearLayout termLayout;

  @NonNull
  public final TextView termText;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private FragmentOrderPayBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView fragmentOrderPayErrorView, @NonNull ImageView imgCustomer,
      @NonNull MultipleStatusLayout orderCourse, @NonNull MultipleStatusLayout orderCoursePay,
      @NonNull ConstraintLayout rootFilterView, @NonNull XRecyclerView rvPayOrder,
      @NonNull ImageView subjectImg, @NonNull LinearLayout subjectLayout,
      @NonNull TextView subjectText, @NonNull ImageView termImg, @NonNull LinearLayout termLayout,
      @NonNull TextView termText) {
    this.rootView = rootView;
    this.fragmentOrderPayErrorView = fragmentOrderPayErrorView;
    this.imgCustomer = imgCustomer;
    this.orderCourse = orderCourse;
    this.orderCoursePay = orderCoursePay;
    this.rootFilterView = rootFilterView;
    this.rvPayOrder = rvPayOrder;
    this.subjectImg = subjectImg;
    this.subjectLayout = subjectLayout;
    this.subjectText = subjectText;
    this.termImg = termImg;
    this.termLayout = termLayout;
    this.termText = termText;
  }

  /**
   * Narrowed to FrameLayout, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params built from a parent.
   */
  @NonNull
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; the parent, when given,
    // only shapes its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_order_pay, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order; if fragment_order_pay_errorView exists but img_customer
      // does not, id is set to R.id.img_customer, the second lookup returns null, and the error
      // names img_customer.
      id = R.id.fragment_order_pay_errorView;
      EmptyView fragmentOrderPayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderPayErrorView == null) {
        break missingId;
      }

      id = R.id.img_customer;
      ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.order_course;
      MultipleStatusLayout orderCourse = ViewBindings.findChildViewById(rootView, id);
      if (orderCourse == null) {
        break missingId;
      }

      id = R.id.order_course_pay;
      MultipleStatusLayout orderCoursePay = ViewBindings.findChildViewById(rootView, id);
      if (orderCoursePay == null) {
        break missingId;
      }

      id = R.id.root_filter_view;
      ConstraintLayout rootFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rootFilterView == null) {
        break missingId;
      }

      id = R.id.rv_pay_order;
      // The result is assigned to XRecyclerView, so a view of another class under rv_pay_order
      // throws ClassCastException here instead of returning null.
      XRecyclerView rvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPayOrder == null) {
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

      id = R.id.term_img;
      ImageView termImg = ViewBindings.findChildViewById(rootView, id);
      if (termImg == null) {
        break missingId;
      }

      id = R.id.term_layout;
      LinearLayout termLayout = ViewBindings.findChildViewById(rootView, id);
      if (termLayout == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      // Reached only after all twelve children are found; the FrameLayout cast of the root is
      // checked last.
      return new FragmentOrderPayBinding((FrameLayout) rootView, fragmentOrderPayErrorView,
          imgCustomer, orderCourse, orderCoursePay, rootFilterView, rvPayOrder, subjectImg,
          subjectLayout, subjectText, termImg, termLayout, termText);
    }
    // Converts the id of the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
