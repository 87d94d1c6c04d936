/*
 * Binds the purchase success screen, whose root is a NestedScrollView. inflate builds the view
 * tree from the layout and hands it to bind, which fetches the two text buttons and the status
 * view by id. Lookups run in a fixed order and stop at the first missing view, which is reported
 * by resource name in a NullPointerException. A binding is built only once all three views are
 * found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.PtDetailStatusView;

/**
 * 支付成功，选择班级{@link #btnSelectClass}，分享{@link #btnShare}
 */
public final class ActivityPurchaseSuccBinding implements ViewBinding {
  /**
   * Scroll view at the top of the layout, returned by getRoot; bind finds the three public views
   * by searching under it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSelectClass;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final PtDetailStatusView statusview;

  private ActivityPurchaseSuccBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSelectClass, @NonNull TextView btnShare,
      @NonNull PtDetailStatusView statusview) {
    this.rootView = rootView;
    this.btnSelectClass = btnSelectClass;
    this.btnShare = btnShare;
    this.statusview = statusview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplied for layout params; parent must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_purchase_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSuccBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_select_class;
      TextView btnSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectClass == null) {
        break missingId;
      }

      // Worked case: with btn_select_class present but btn_share absent, the check below breaks
      // with id still R.id.btn_share, so statusview is never searched and the error names
      // btn_share.
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.statusview;
      PtDetailStatusView statusview = ViewBindings.findChildViewById(rootView, id);
      if (statusview == null) {
        break missingId;
      }

      return new ActivityPurchaseSuccBinding((NestedScrollView) rootView, btnSelectClass, btnShare,
          statusview);
    }
    // getResourceName gives the full name of the id in package:id/entry form, for example ending
    // in id/statusview when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
