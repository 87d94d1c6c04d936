/*
 * Gives typed access to the payment-success layout: a ConstraintLayout root with another
 * ConstraintLayout, a NestedScrollView, a PaySuccessStatusView, a PaySuccessTeacherView and a
 * TextView. bind looks up these five children in turn and stops at the first missing one, throwing
 * NullPointerException with its resource name. Otherwise it builds the binding from all five plus
 * the root. The inflate overloads produce the root from activity_pay_success and then call bind,
 * so both entry points apply the same checks.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessStatusView;
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessTeacherView;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView even though both are ConstraintLayouts: rootView is the top view, while
   * this one is found under cons_bottom among its descendants.
   */
  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PaySuccessStatusView paySuccessHeader;

  @NonNull
  public final PaySuccessTeacherView paySuccessTeacher;

  @NonNull
  public final TextView tvAddTeacherWx;

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull NestedScrollView nestedScrollView,
      @NonNull PaySuccessStatusView paySuccessHeader,
      @NonNull PaySuccessTeacherView paySuccessTeacher, @NonNull TextView tvAddTeacherWx) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.nestedScrollView = nestedScrollView;
    this.paySuccessHeader = paySuccessHeader;
    this.paySuccessTeacher = paySuccessTeacher;
    this.tvAddTeacherWx = tvAddTeacherWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so it shows nothing until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children may sit at any depth under the root, because the search walks all descendants. A
    // view with the same id outside this root is not seen.
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pay_success_header;
      PaySuccessStatusView paySuccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessHeader == null) {
        break missingId;
      }

      id = R.id.pay_success_teacher;
      PaySuccessTeacherView paySuccessTeacher = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTeacher == null) {
        break missingId;
      }

      id = R.id.tv_add_teacher_wx;
      TextView tvAddTeacherWx = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeacherWx == null) {
        break missingId;
      }

      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, consBottom,
          nestedScrollView, paySuccessHeader, paySuccessTeacher, tvAddTeacherWx);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a missing
    // pay_success_teacher gives a message ending in the entry name pay_success_teacher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
