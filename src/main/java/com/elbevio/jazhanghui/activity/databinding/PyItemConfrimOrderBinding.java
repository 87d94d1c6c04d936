/*
 * Binds the py_item_confrim_order layout, whose root is a LinearLayout, to typed view fields. The
 * root also serves as the background field. bind then finds the scholarship row, the
 * ClassInfoStages widget, the scholarship price text and the divider in that order, and fails on
 * the first one absent. Both inflate overloads end in bind, so both paths apply the same checks.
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
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public final class PyItemConfrimOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root view. There
   * is no separate lookup for it.
   */
  @NonNull
  public final LinearLayout llPyItemConfrimOrderBg;

  @NonNull
  public final RelativeLayout rlUseScholarship;

  @NonNull
  public final ClassInfoStages stagesInfoStages;

  @NonNull
  public final TextView tvScholarshipPricce;

  @NonNull
  public final View viewDivider;

  private PyItemConfrimOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPyItemConfrimOrderBg, @NonNull RelativeLayout rlUseScholarship,
      @NonNull ClassInfoStages stagesInfoStages, @NonNull TextView tvScholarshipPricce,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llPyItemConfrimOrderBg = llPyItemConfrimOrderBg;
    this.rlUseScholarship = rlUseScholarship;
    this.stagesInfoStages = stagesInfoStages;
    this.tvScholarshipPricce = tvScholarshipPricce;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PyItemConfrimOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PyItemConfrimOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the view is added
    // to it afterwards.
    View root = inflater.inflate(R.layout.py_item_confrim_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PyItemConfrimOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout llPyItemConfrimOrderBg = (LinearLayout) rootView;

      id = R.id.rl_use_scholarship;
      RelativeLayout rlUseScholarship = ViewBindings.findChildViewById(rootView, id);
      if (rlUseScholarship == null) {
        break missingId;
      }

      id = R.id.stagesInfoStages;
      ClassInfoStages stagesInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (stagesInfoStages == null) {
        break missingId;
      }

      id = R.id.tv_scholarship_pricce;
      TextView tvScholarshipPricce = ViewBindings.findChildViewById(rootView, id);
      if (tvScholarshipPricce == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PyItemConfrimOrderBinding((LinearLayout) rootView, llPyItemConfrimOrderBg,
          rlUseScholarship, stagesInfoStages, tvScholarshipPricce, viewDivider);
    }
    // id still holds the ID that failed, and getResourceName turns it into its package:type/name
    // form for the message. For example, a missing divider reports the viewDivider entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
