/*
 * Binds the three TextViews of the view_count_down_layout layout under a LinearLayout root,
 * exposing them as countDownHour, countDownMinute and countDownSecond. Both inflate overloads hand
 * the inflated root to bind. bind looks the three up by id in that order and constructs the
 * binding only when each one is present. The first absent id ends binding with a
 * NullPointerException naming it. The class sets no text and keeps no count state; it only holds
 * the references.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ViewCountDownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDownHour;

  @NonNull
  public final TextView countDownMinute;

  @NonNull
  public final TextView countDownSecond;

  private ViewCountDownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countDownHour, @NonNull TextView countDownMinute,
      @NonNull TextView countDownSecond) {
    this.rootView = rootView;
    this.countDownHour = countDownHour;
    this.countDownMinute = countDownMinute;
    this.countDownSecond = countDownSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If count_down_second alone is missing, the hour and minute lookups pass. id then becomes
    // count_down_second, and the break sends it to the exception.
    missingId: {
      id = R.id.count_down_hour;
      TextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.count_down_minute;
      TextView countDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (countDownMinute == null) {
        break missingId;
      }

      id = R.id.count_down_second;
      TextView countDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (countDownSecond == null) {
        break missingId;
      }

      return new ViewCountDownLayoutBinding((LinearLayout) rootView, countDownHour,
          countDownMinute, countDownSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
