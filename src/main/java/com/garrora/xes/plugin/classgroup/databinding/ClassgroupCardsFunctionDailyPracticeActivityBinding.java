/*
 * Gives typed access to the daily-practice screen's root LinearLayout together with its title
 * view, list and pull-to-refresh container, all found once at bind time. The inflate overloads
 * create the layout and route it through bind, which checks each required child in turn. It builds
 * the instance through the private constructor only when none is missing, and otherwise throws
 * with the missing view's resource name.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupCardsFunctionDailyPracticeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImCommonTitleView ctvTitle;

  @NonNull
  public final RecyclerView rvDailyPractice;

  @NonNull
  public final SwipeRefreshLayout srfDailyPractice;

  private ClassgroupCardsFunctionDailyPracticeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImCommonTitleView ctvTitle, @NonNull RecyclerView rvDailyPractice,
      @NonNull SwipeRefreshLayout srfDailyPractice) {
    this.rootView = rootView;
    this.ctvTitle = ctvTitle;
    this.rvDailyPractice = rvDailyPractice;
    this.srfDailyPractice = srfDailyPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; when attachToParent is true the view is
    // added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.classgroup_cards_function_daily_practice_activity,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticeActivityBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds its resource id.
    int id;
    // Lookups stop at the first null. For example, if rv_daily_practice is absent, id holds that
    // id when the block is left, and srf_daily_practice is never searched.
    missingId: {
      id = R.id.ctv_title;
      ImCommonTitleView ctvTitle = rootView.findViewById(id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.rv_daily_practice;
      RecyclerView rvDailyPractice = rootView.findViewById(id);
      if (rvDailyPractice == null) {
        break missingId;
      }

      id = R.id.srf_daily_practice;
      SwipeRefreshLayout srfDailyPractice = rootView.findViewById(id);
      if (srfDailyPractice == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new ClassgroupCardsFunctionDailyPracticeActivityBinding((LinearLayout) rootView,
          ctvTitle, rvDailyPractice, srfDailyPractice);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
