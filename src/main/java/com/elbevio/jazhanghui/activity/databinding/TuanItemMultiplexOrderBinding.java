/*
 * Holds typed references to the views of one inflated tuan_item_multiplex_order layout, so callers
 * reach its buttons, layouts and text fields without repeated id lookups. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing root view to bind. Both
 * paths end in bind, which resolves each child by id and calls the private constructor only when
 * all nine were found. The first id that cannot be found aborts binding with a
 * NullPointerException naming that id's resource, so a partly bound instance is never returned.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity.TuanClassInfoView;

public final class TuanItemMultiplexOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefundSchedule;

  @NonNull
  public final Button btnToTuan;

  @NonNull
  public final RelativeLayout rlClassTimeTitle;

  @NonNull
  public final RelativeLayout rlRefundSchedule;

  @NonNull
  public final RelativeLayout rlStartTuan;

  @NonNull
  public final TuanClassInfoView stagesInfoStages;

  @NonNull
  public final TextView tvAlreadyRefund;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvRightContent;

  private TuanItemMultiplexOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRefundSchedule, @NonNull Button btnToTuan,
      @NonNull RelativeLayout rlClassTimeTitle, @NonNull RelativeLayout rlRefundSchedule,
      @NonNull RelativeLayout rlStartTuan, @NonNull TuanClassInfoView stagesInfoStages,
      @NonNull TextView tvAlreadyRefund, @NonNull TextView tvLeftTime,
      @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.btnRefundSchedule = btnRefundSchedule;
    this.btnToTuan = btnToTuan;
    this.rlClassTimeTitle = rlClassTimeTitle;
    this.rlRefundSchedule = rlRefundSchedule;
    this.rlStartTuan = rlStartTuan;
    this.stagesInfoStages = stagesInfoStages;
    this.tvAlreadyRefund = tvAlreadyRefund;
    this.tvLeftTime = tvLeftTime;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuanItemMultiplexOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuanItemMultiplexOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root and not the
    // parent, which bind needs. The parent only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.tuan_item_multiplex_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuanItemMultiplexOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so on a miss the break leaves id holding exactly
    // the id that failed. Lookups run in field order: if both rl_refund_schedule and tv_left_time
    // are absent, only rl_refund_schedule is reported.
    missingId: {
      id = R.id.btn_refund_schedule;
      Button btnRefundSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundSchedule == null) {
        break missingId;
      }

      id = R.id.btn_to_tuan;
      Button btnToTuan = ViewBindings.findChildViewById(rootView, id);
      if (btnToTuan == null) {
        break missingId;
      }

      id = R.id.rl_class_time_title;
      RelativeLayout rlClassTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlClassTimeTitle == null) {
        break missingId;
      }

      id = R.id.rl_refund_schedule;
      RelativeLayout rlRefundSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundSchedule == null) {
        break missingId;
      }

      id = R.id.rl_start_tuan;
      RelativeLayout rlStartTuan = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTuan == null) {
        break missingId;
      }

      id = R.id.stagesInfoStages;
      TuanClassInfoView stagesInfoStages = ViewBindings.findChildViewById(rootView, id);
      if (stagesInfoStages == null) {
        break missingId;
      }

      id = R.id.tv_already_refund;
      TextView tvAlreadyRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyRefund == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new TuanItemMultiplexOrderBinding((LinearLayout) rootView, btnRefundSchedule,
          btnToTuan, rlClassTimeTitle, rlRefundSchedule, rlStartTuan, stagesInfoStages,
          tvAlreadyRefund, tvLeftTime, tvRightContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
