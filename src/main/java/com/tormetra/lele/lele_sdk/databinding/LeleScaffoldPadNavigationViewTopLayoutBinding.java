/*
 * Binds the lele_scaffold_pad_navigation_view_top_layout layout, whose root is a FrameLayout. The
 * inflate overloads build the tree and pass its root to bind, which finds ten child views by id
 * and gives them to the private constructor. Lookups run in a fixed order, and the first one that
 * returns null ends the process with a NullPointerException naming that id. A returned binding
 * therefore never holds null references. Compared with the phone top layout binding below, this
 * one has the extra topNavBg field; the other nine ids are the same.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.layer.system.navigation.view.ImagePermissionView;

public final class LeleScaffoldPadNavigationViewTopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImagePermissionView, so the iv_alert element in the layout must be of that class
   * for the lookup in bind to cast.
   */
  @NonNull
  public final ImagePermissionView ivAlert;

  @NonNull
  public final ImageView ivCustomService;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNetworkDetect;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Present only in this binding; the phone top layout binding has no such lookup.
   */
  @NonNull
  public final ImageView topNavBg;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvStudentNum;

  /**
   * Private; only bind calls this, after every lookup has returned non-null.
   */
  private LeleScaffoldPadNavigationViewTopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImagePermissionView ivAlert, @NonNull ImageView ivCustomService,
      @NonNull ImageView ivExit, @NonNull ImageView ivMore, @NonNull ImageView ivNetworkDetect,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llTitle, @NonNull ImageView topNavBg,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvStudentNum) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivCustomService = ivCustomService;
    this.ivExit = ivExit;
    this.ivMore = ivMore;
    this.ivNetworkDetect = ivNetworkDetect;
    this.ivRefresh = ivRefresh;
    this.llTitle = llTitle;
    this.topNavBg = topNavBg;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStudentNum = tvStudentNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleScaffoldPadNavigationViewTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleScaffoldPadNavigationViewTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than parent.
    // Attaching happens below, and with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lele_scaffold_pad_navigation_view_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView passed in must itself be a FrameLayout, or the final cast throws a
   * ClassCastException.
   */
  @NonNull
  public static LeleScaffoldPadNavigationViewTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Example: if iv_alert through iv_refresh resolve but ll_title does not, id is R.id.ll_title
    // at the break, and the exception names it without checking top_nav_bg or the text views.
    missingId: {
      id = R.id.iv_alert;
      ImagePermissionView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_custom_service;
      ImageView ivCustomService = rootView.findViewById(id);
      if (ivCustomService == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_network_detect;
      ImageView ivNetworkDetect = rootView.findViewById(id);
      if (ivNetworkDetect == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.top_nav_bg;
      ImageView topNavBg = rootView.findViewById(id);
      if (topNavBg == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_num;
      TextView tvStudentNum = rootView.findViewById(id);
      if (tvStudentNum == null) {
        break missingId;
      }

      return new LeleScaffoldPadNavigationViewTopLayoutBinding((FrameLayout) rootView, ivAlert,
          ivCustomService, ivExit, ivMore, ivNetworkDetect, ivRefresh, llTitle, topNavBg,
          tvLiveTitle, tvStudentNum);
    }
    // The resolved resource name is used so the exception shows a readable id instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
