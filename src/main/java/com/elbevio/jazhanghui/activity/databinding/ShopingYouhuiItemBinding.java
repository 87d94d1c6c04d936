/*
 * Wraps the shoping_youhui_item layout in a holder that keeps typed references to its root
 * LinearLayout and eight required child views, so callers never repeat view lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves the children in
 * a fixed order and calls the private constructor only when every one was found. If a child is
 * absent it throws a NullPointerException naming that id, so a layout edit that drops or renames
 * one of these ids fails at the first bind rather than leaving a null field.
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

/**
 * Class to inflate views in form shoping_youhui_item
 */
public final class ShopingYouhuiItemBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel order button
   */
  @NonNull
  public final Button btnCancelOrder;

  /**
   * Go to pay button
   */
  @NonNull
  public final Button btnGoToPay;

  /**
   * LinearLayout container
   */
  @NonNull
  public final LinearLayout llPyItemOrderBg;

  /**
   * RecyclerView
   */
  @NonNull
  public final RecyclerView recylerView;

  /**
   * Order payment deadline layout
   */
  @NonNull
  public final RelativeLayout rlOrderPayDeadLine;

  /**
   * Layout container dealing with payment and cancellation
   */
  @NonNull
  public final RelativeLayout rlPayOrCancle;

  /**
   * Transfer wait layout
   */
  @NonNull
  public final RelativeLayout rlTransferWait;

  /**
   * Order payment deadline view
   */
  @NonNull
  public final TextView tvOrderPayDeadLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the references are stored as given and never reassigned.
   */
  private ShopingYouhuiItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelOrder,
      @NonNull Button btnGoToPay, @NonNull LinearLayout llPyItemOrderBg,
      @NonNull RecyclerView recylerView, @NonNull RelativeLayout rlOrderPayDeadLine,
      @NonNull RelativeLayout rlPayOrCancle, @NonNull RelativeLayout rlTransferWait,
      @NonNull TextView tvOrderPayDeadLine) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnGoToPay = btnGoToPay;
    this.llPyItemOrderBg = llPyItemOrderBg;
    this.recylerView = recylerView;
    this.rlOrderPayDeadLine = rlOrderPayDeadLine;
    this.rlPayOrCancle = rlPayOrCancle;
    this.rlTransferWait = rlTransferWait;
    this.tvOrderPayDeadLine = tvOrderPayDeadLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, the top of the tree a caller attaches to a
    // window or list.
    return rootView;
  }

  @NonNull
  public static ShopingYouhuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from the XML have no container to be resolved
    // against, so this suits views that are set as content or measured on their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopingYouhuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which is what
    // bind needs, while parent still supplies layout params; with attachToParent true and a null
    // parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.shoping_youhui_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopingYouhuiItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // Each break follows an assignment to id, so after the block id names the first view that was
    // absent; if btn_cancel_order is found but btn_go_to_pay is not, id equals R.id.btn_go_to_pay
    // at the break.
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

      id = R.id.ll_py_item__order_bg;
      LinearLayout llPyItemOrderBg = ViewBindings.findChildViewById(rootView, id);
      if (llPyItemOrderBg == null) {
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

      id = R.id.rl_transfer_wait;
      RelativeLayout rlTransferWait = ViewBindings.findChildViewById(rootView, id);
      if (rlTransferWait == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_dead_line;
      TextView tvOrderPayDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayDeadLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new ShopingYouhuiItemBinding((LinearLayout) rootView, btnCancelOrder, btnGoToPay,
          llPyItemOrderBg, recylerView, rlOrderPayDeadLine, rlPayOrCancle, rlTransferWait,
          tvOrderPayDeadLine);
    }
    // getResourceName gives the package-qualified entry name, "package:id/entry", so the message
    // identifies the missing view even though only its integer id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
