/*
 * Binds the activity_refund_apply_succ layout, a LinearLayout root with one ImageView and two
 * TextViews, to public final fields. Both inflate overloads go through bind, which finds the three
 * children by id in a fixed order. It builds an instance only when all three are present, and
 * otherwise throws NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivityRefundApplySuccBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdvertising;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPaySuccess;

  private ActivityRefundApplySuccBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAdvertising, @NonNull TextView tvDesc, @NonNull TextView tvPaySuccess) {
    this.rootView = rootView;
    this.imgAdvertising = imgAdvertising;
    this.tvDesc = tvDesc;
    this.tvPaySuccess = tvPaySuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundApplySuccBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and no container
    // has shaped its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundApplySuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; the attach happens in
    // the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_refund_apply_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundApplySuccBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if img_advertising is found but tv_desc is not, id is left at R.id.tv_desc when
    // the block is left, and tv_pay_success is never searched.
    missingId: {
      id = R.id.img_advertising;
      ImageView imgAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvertising == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_success;
      TextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySuccess == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityRefundApplySuccBinding((LinearLayout) rootView, imgAdvertising, tvDesc,
          tvPaySuccess);
    }
    // Only a break gets here, so id is always the id that was just searched and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
