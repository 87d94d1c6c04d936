/*
 * Gives typed access to the two Buttons, the RecyclerView, the two RelativeLayouts and the
 * deadline TextView of the tuan_shoping_youhui_item layout. Both inflate overloads inflate the
 * layout detached, optionally add it to the parent, and then delegate to bind. bind looks up all
 * six children by id in declaration order. The instance is built only after every lookup succeeds;
 * otherwise binding stops at the first absent id and reports its resource name in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class TuanShopingYouhuiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnGoToPay;

  /**
   * Found by the recylerView id. The binding only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final RelativeLayout rlOrderPayDeadLine;

  @NonNull
  public final RelativeLayout rlPayOrCancle;

  @NonNull
  public final TextView tvOrderPayDeadLine;

  private TuanShopingYouhuiItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelOrder, @NonNull Button btnGoToPay,
      @NonNull RecyclerView recylerView, @NonNull RelativeLayout rlOrderPayDeadLine,
      @NonNull RelativeLayout rlPayOrCancle, @NonNull TextView tvOrderPayDeadLine) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnGoToPay = btnGoToPay;
    this.recylerView = recylerView;
    this.rlOrderPayDeadLine = rlOrderPayDeadLine;
    this.rlPayOrCancle = rlPayOrCancle;
    this.tvOrderPayDeadLine = tvOrderPayDeadLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuanShopingYouhuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuanShopingYouhuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuan_shoping_youhui_item, parent, false);
    // attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuanShopingYouhuiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_go_to_pay is the only missing view, btn_cancel_order is found first. id is then set
    // to btn_go_to_pay, and the break carries that id to the exception below.
    missingId: {
      id = R.id.btn_cancel_order;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_go_to_pay;
      Button btnGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPay == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.rl_order_pay_dead_line;
      RelativeLayout rlOrderPayDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderPayDeadLine == null) {
        break missingId;
      }

      id = R.id.rl_pay_or_cancle;
      RelativeLayout rlPayOrCancle = ViewBindings.findChildViewById(rootView, id);
      if (rlPayOrCancle == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_dead_line;
      TextView tvOrderPayDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayDeadLine == null) {
        break missingId;
      }

      // Each local is non-null at this point, matching the @NonNull fields. The root is cast to
      // LinearLayout.
      return new TuanShopingYouhuiItemBinding((LinearLayout) rootView, btnCancelOrder, btnGoToPay,
          recylerView, rlOrderPayDeadLine, rlPayOrCancle, tvOrderPayDeadLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
