/*
 * Binds the views of the activity_special_teacher_laout layout to typed fields so callers can
 * reach them without repeated lookups. Instances come only from inflate or bind: inflate builds
 * the view tree and hands its root to bind, which looks up fifteen child views by id and passes
 * them, with the root, to the private constructor. The instance holds nothing but these final view
 * references. A child missing from the tree stops bind with a NullPointerException that names its
 * id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySpecialTeacherLaoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as layoutMultStatus.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivIconAddress;

  @NonNull
  public final ImageView ivLeftIcon;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so it and getRoot
   * refer to one view.
   */
  @NonNull
  public final NestedScrollView layoutMultStatus;

  @NonNull
  public final LinearLayout llAddressAndTeachingVenue;

  @NonNull
  public final LinearLayout llBusinessTime;

  @NonNull
  public final LinearLayout llCenterAddress;

  @NonNull
  public final LinearLayout llTeachingVenue;

  @NonNull
  public final RecyclerView recyclerViewAllView;

  @NonNull
  public final RecyclerView rvBusinessTimeList;

  @NonNull
  public final RecyclerView rvVenueList;

  @NonNull
  public final TextView serviceCenterDetialSpecialTv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessTimePrompt;

  @NonNull
  public final TextView tvDesHint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so every instance comes from bind after each child has been found; it only stores the
   * references.
   */
  private ActivitySpecialTeacherLaoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivIconAddress, @NonNull ImageView ivLeftIcon,
      @NonNull NestedScrollView layoutMultStatus, @NonNull LinearLayout llAddressAndTeachingVenue,
      @NonNull LinearLayout llBusinessTime, @NonNull LinearLayout llCenterAddress,
      @NonNull LinearLayout llTeachingVenue, @NonNull RecyclerView recyclerViewAllView,
      @NonNull RecyclerView rvBusinessTimeList, @NonNull RecyclerView rvVenueList,
      @NonNull TextView serviceCenterDetialSpecialTv, @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessTimePrompt, @NonNull TextView tvDesHint,
      @NonNull TextView tvDistance, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivIconAddress = ivIconAddress;
    this.ivLeftIcon = ivLeftIcon;
    this.layoutMultStatus = layoutMultStatus;
    this.llAddressAndTeachingVenue = llAddressAndTeachingVenue;
    this.llBusinessTime = llBusinessTime;
    this.llCenterAddress = llCenterAddress;
    this.llTeachingVenue = llTeachingVenue;
    this.recyclerViewAllView = recyclerViewAllView;
    this.rvBusinessTimeList = rvBusinessTimeList;
    this.rvVenueList = rvVenueList;
    this.serviceCenterDetialSpecialTv = serviceCenterDetialSpecialTv;
    this.tvAddress = tvAddress;
    this.tvBusinessTimePrompt = tvBusinessTimePrompt;
    this.tvDesHint = tvDesHint;
    this.tvDistance = tvDistance;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivitySpecialTeacherLaoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialTeacherLaoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given: the parent still supplies
    // layout params, and the call returns the layout's own root rather than the parent, which is
    // what bind must receive. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_special_teacher_laout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and returns only if all are found; the first id not
   * found decides the message. For example, if tv_address is absent while every earlier id exists,
   * id still holds R.id.tv_address when the block breaks, and that name is the one reported.
   */
  @NonNull
  public static ActivitySpecialTeacherLaoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon_address;
      ImageView ivIconAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAddress == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast throws ClassCastException before
      // any later lookup runs.
      NestedScrollView layoutMultStatus = (NestedScrollView) rootView;

      id = R.id.ll_address_and_teaching_venue;
      LinearLayout llAddressAndTeachingVenue = ViewBindings.findChildViewById(rootView, id);
      if (llAddressAndTeachingVenue == null) {
        break missingId;
      }

      id = R.id.ll_business_time;
      LinearLayout llBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessTime == null) {
        break missingId;
      }

      id = R.id.ll_center_address;
      LinearLayout llCenterAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCenterAddress == null) {
        break missingId;
      }

      id = R.id.ll_teaching_venue;
      LinearLayout llTeachingVenue = ViewBindings.findChildViewById(rootView, id);
      if (llTeachingVenue == null) {
        break missingId;
      }

      id = R.id.recycler_view_all_view;
      RecyclerView recyclerViewAllView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllView == null) {
        break missingId;
      }

      id = R.id.rv_business_time_list;
      RecyclerView rvBusinessTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTimeList == null) {
        break missingId;
      }

      id = R.id.rv_venue_list;
      RecyclerView rvVenueList = ViewBindings.findChildViewById(rootView, id);
      if (rvVenueList == null) {
        break missingId;
      }

      id = R.id.service_center_detial_special_tv;
      TextView serviceCenterDetialSpecialTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceCenterDetialSpecialTv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_time_prompt;
      TextView tvBusinessTimePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTimePrompt == null) {
        break missingId;
      }

      id = R.id.tv_des_hint;
      TextView tvDesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDesHint == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so rootView and layoutMultStatus point at the
      // same view.
      return new ActivitySpecialTeacherLaoutBinding((NestedScrollView) rootView, ivIconAddress,
          ivLeftIcon, layoutMultStatus, llAddressAndTeachingVenue, llBusinessTime, llCenterAddress,
          llTeachingVenue, recyclerViewAllView, rvBusinessTimeList, rvVenueList,
          serviceCenterDetialSpecialTv, tvAddress, tvBusinessTimePrompt, tvDesHint, tvDistance,
          tvTitleName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
