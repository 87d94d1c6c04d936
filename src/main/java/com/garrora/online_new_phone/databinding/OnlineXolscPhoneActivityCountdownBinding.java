/*
 * Gives typed access to the views of the countdown screen layout, so callers skip repeated
 * lookups. An instance comes from inflate, which inflates the layout and hands its root to bind,
 * or from calling bind directly on a root that was already inflated. bind looks up each required
 * view by id in a fixed order inside a labeled block. The first lookup that returns null leaves
 * the block, and the method throws a NullPointerException that names that view's resource. A built
 * binding holds only final view references and keeps no other state.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneActivityCountdownBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout countdownContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivDescribeLeft;

  @NonNull
  public final ImageView ivDescribeRight;

  @NonNull
  public final ImageView ivStationery;

  @NonNull
  public final ImageView ivWashroom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCup;

  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  @NonNull
  public final TextView tvSecond1;

  @NonNull
  public final TextView tvSecond2;

  @NonNull
  public final TextView tvSignDescribe;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStationery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWashroom;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private OnlineXolscPhoneActivityCountdownBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout countdownContainer, @NonNull ImageView ivBack, @NonNull ImageView ivCup,
      @NonNull ImageView ivDescribeLeft, @NonNull ImageView ivDescribeRight,
      @NonNull ImageView ivStationery, @NonNull ImageView ivWashroom, @NonNull LinearLayout llTitle,
      @NonNull TextView tvClassName, @NonNull TextView tvCup, @NonNull TextView tvHour1,
      @NonNull TextView tvHour2, @NonNull TextView tvMin1, @NonNull TextView tvMin2,
      @NonNull TextView tvSecond1, @NonNull TextView tvSecond2, @NonNull TextView tvSignDescribe,
      @NonNull TextView tvSignTime, @NonNull TextView tvStationery, @NonNull TextView tvTitle,
      @NonNull TextView tvWashroom) {
    this.rootView = rootView;
    this.countdownContainer = countdownContainer;
    this.ivBack = ivBack;
    this.ivCup = ivCup;
    this.ivDescribeLeft = ivDescribeLeft;
    this.ivDescribeRight = ivDescribeRight;
    this.ivStationery = ivStationery;
    this.ivWashroom = ivWashroom;
    this.llTitle = llTitle;
    this.tvClassName = tvClassName;
    this.tvCup = tvCup;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvSecond1 = tvSecond1;
    this.tvSecond2 = tvSecond2;
    this.tvSignDescribe = tvSignDescribe;
    this.tvSignTime = tvSignTime;
    this.tvStationery = tvStationery;
    this.tvTitle = tvTitle;
    this.tvWashroom = tvWashroom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneActivityCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // and not the parent. A non-null parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_countdown, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required view fails at inflation
    // time and not at first use.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityCountdownBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // findViewById searches the whole subtree under the root and returns the first match. When
      // several views are missing, only the first in this order is reported.
      id = R.id.countdown_container;
      RelativeLayout countdownContainer = rootView.findViewById(id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cup;
      ImageView ivCup = rootView.findViewById(id);
      if (ivCup == null) {
        break missingId;
      }

      id = R.id.iv_describe_left;
      ImageView ivDescribeLeft = rootView.findViewById(id);
      if (ivDescribeLeft == null) {
        break missingId;
      }

      id = R.id.iv_describe_right;
      ImageView ivDescribeRight = rootView.findViewById(id);
      if (ivDescribeRight == null) {
        break missingId;
      }

      id = R.id.iv_stationery;
      ImageView ivStationery = rootView.findViewById(id);
      if (ivStationery == null) {
        break missingId;
      }

      id = R.id.iv_washroom;
      ImageView ivWashroom = rootView.findViewById(id);
      if (ivWashroom == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_cup;
      TextView tvCup = rootView.findViewById(id);
      if (tvCup == null) {
        break missingId;
      }

      id = R.id.tv_hour1;
      TextView tvHour1 = rootView.findViewById(id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tv_hour2;
      TextView tvHour2 = rootView.findViewById(id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = R.id.tv_min1;
      TextView tvMin1 = rootView.findViewById(id);
      if (tvMin1 == null) {
        break missingId;
      }

      id = R.id.tv_min2;
      TextView tvMin2 = rootView.findViewById(id);
      if (tvMin2 == null) {
        break missingId;
      }

      id = R.id.tv_second1;
      TextView tvSecond1 = rootView.findViewById(id);
      if (tvSecond1 == null) {
        break missingId;
      }

      id = R.id.tv_second2;
      TextView tvSecond2 = rootView.findViewById(id);
      if (tvSecond2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_describe;
      TextView tvSignDescribe = rootView.findViewById(id);
      if (tvSignDescribe == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_stationery;
      TextView tvStationery = rootView.findViewById(id);
      if (tvStationery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_washroom;
      TextView tvWashroom = rootView.findViewById(id);
      if (tvWashroom == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after every child was found.
      return new OnlineXolscPhoneActivityCountdownBinding((ScrollView) rootView,
          countdownContainer, ivBack, ivCup, ivDescribeLeft, ivDescribeRight, ivStationery,
          ivWashroom, llTitle, tvClassName, tvCup, tvHour1, tvHour2, tvMin1, tvMin2, tvSecond1,
          tvSecond2, tvSignDescribe, tvSignTime, tvStationery, tvTitle, tvWashroom);
    }
    // Only a break reaches this line, so id holds the missing view's id. getResourceName turns it
    // into the package:type/entry form, such as a name ending in id/tv_washroom.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
