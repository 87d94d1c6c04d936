/*
 * Binds the service_center_choose_class_item_layout tree: a LinearLayout root with a RecyclerView
 * and a type label TextView. The inflate overloads build the tree and pass its root to bind. bind
 * finds the list first and then the label, and creates the binding only when both are present. A
 * missing child makes bind throw with that child's resource name.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ServiceCenterChooseClassItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceCenterClassRecyclerView;

  @NonNull
  public final TextView serviceCenterClassTypeTv;

  /**
   * Private, so the only instances are those bind builds after both lookups succeed; both child
   * fields are non-null.
   */
  private ServiceCenterChooseClassItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceCenterClassRecyclerView,
      @NonNull TextView serviceCenterClassTypeTv) {
    this.rootView = rootView;
    this.serviceCenterClassRecyclerView = serviceCenterClassRecyclerView;
    this.serviceCenterClassTypeTv = serviceCenterClassTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCenterChooseClassItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no LayoutParams from its layout_* attributes and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCenterChooseClassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.service_center_choose_class_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCenterChooseClassItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list id is checked first, so when both children are missing the message names the
      // list, not the label.
      id = R.id.service_center_class_recyclerView;
      RecyclerView serviceCenterClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterClassRecyclerView == null) {
        break missingId;
      }

      id = R.id.service_center_class_type_tv;
      TextView serviceCenterClassTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterClassTypeTv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a wrong root type shows up as
      // ClassCastException only when both children exist.
      return new ServiceCenterChooseClassItemLayoutBinding((LinearLayout) rootView,
          serviceCenterClassRecyclerView, serviceCenterClassTypeTv);
    }
    // Reached by a break from either lookup; id holds whichever one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
