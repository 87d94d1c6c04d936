/*
 * Binds item_service_center_group, a ConstraintLayout row made of nine required children: six text
 * views, a RelativeLayout around the name, and two LinearLayout hint containers. The inflate
 * overloads build the tree from the layout resource and delegate to bind. bind resolves the
 * children one by one and either returns a binding that exposes them as final public fields or
 * throws naming the first id not found. Because every field is final and set once in the private
 * constructor, a binding instance keeps pointing at the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemServiceCenterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView SCenterGroupDistanceTv;

  @NonNull
  public final TextView SCenterGroupName;

  @NonNull
  public final RelativeLayout SCenterGroupNameLayout;

  @NonNull
  public final TextView SCenterGroupPhone;

  @NonNull
  public final TextView SCenterGroupTime;

  @NonNull
  public final TextView SCenterGroupVenue;

  @NonNull
  public final LinearLayout llAddressHintView;

  @NonNull
  public final LinearLayout llTimeHintView;

  @NonNull
  public final TextView serviceCenterReadingTv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null in a returned binding.
   */
  private ItemServiceCenterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SCenterGroupDistanceTv, @NonNull TextView SCenterGroupName,
      @NonNull RelativeLayout SCenterGroupNameLayout, @NonNull TextView SCenterGroupPhone,
      @NonNull TextView SCenterGroupTime, @NonNull TextView SCenterGroupVenue,
      @NonNull LinearLayout llAddressHintView, @NonNull LinearLayout llTimeHintView,
      @NonNull TextView serviceCenterReadingTv) {
    this.rootView = rootView;
    this.SCenterGroupDistanceTv = SCenterGroupDistanceTv;
    this.SCenterGroupName = SCenterGroupName;
    this.SCenterGroupNameLayout = SCenterGroupNameLayout;
    this.SCenterGroupPhone = SCenterGroupPhone;
    this.SCenterGroupTime = SCenterGroupTime;
    this.SCenterGroupVenue = SCenterGroupVenue;
    this.llAddressHintView = llAddressHintView;
    this.llTimeHintView = llTimeHintView;
    this.serviceCenterReadingTv = serviceCenterReadingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCenterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCenterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be created from it. Attach is
    // false there and addView is done by hand, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_center_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCenterGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    // Checks follow the field order of the constructor. The first null lookup stops the chain, so
    // later children are never searched once one is missing.
    missingId: {
      id = R.id.SCenter_Group_distance_tv;
      TextView SCenterGroupDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (SCenterGroupDistanceTv == null) {
        break missingId;
      }

      id = R.id.SCenter_Group_Name;
      TextView SCenterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (SCenterGroupName == null) {
        break missingId;
      }

      // SCenter_Group_Name_layout is expected to be a RelativeLayout. findChildViewById returns
      // whatever type the assignment asks for, so a different widget with this id fails with
      // ClassCastException at this line, not with the missing-view message.
      id = R.id.SCenter_Group_Name_layout;
      RelativeLayout SCenterGroupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SCenterGroupNameLayout == null) {
        break missingId;
      }

      id = R.id.SCenter_Group_Phone;
      TextView SCenterGroupPhone = ViewBindings.findChildViewById(rootView, id);
      if (SCenterGroupPhone == null) {
        break missingId;
      }

      id = R.id.SCenter_Group_time;
      TextView SCenterGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (SCenterGroupTime == null) {
        break missingId;
      }

      id = R.id.SCenter_Group_venue;
      TextView SCenterGroupVenue = ViewBindings.findChildViewById(rootView, id);
      if (SCenterGroupVenue == null) {
        break missingId;
      }

      id = R.id.ll_address_hint_view;
      LinearLayout llAddressHintView = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHintView == null) {
        break missingId;
      }

      id = R.id.ll_time_hint_view;
      LinearLayout llTimeHintView = ViewBindings.findChildViewById(rootView, id);
      if (llTimeHintView == null) {
        break missingId;
      }

      id = R.id.service_center_reading_tv;
      TextView serviceCenterReadingTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterReadingTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all nine lookups, so a root of another
      // type fails only once every child has been found.
      return new ItemServiceCenterGroupBinding((ConstraintLayout) rootView, SCenterGroupDistanceTv,
          SCenterGroupName, SCenterGroupNameLayout, SCenterGroupPhone, SCenterGroupTime,
          SCenterGroupVenue, llAddressHintView, llTimeHintView, serviceCenterReadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
