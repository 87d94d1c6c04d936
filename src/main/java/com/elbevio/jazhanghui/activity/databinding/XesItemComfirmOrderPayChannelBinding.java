/*
 * Binds the xes_item_comfirm_order_pay_channel layout, whose root is a LinearLayout, to six
 * required child views: two ImageViews, three TextViews and one plain View. Views come from
 * inflate, which inflates the layout and then calls bind, or from a view handed to bind directly.
 * bind checks each id in turn and builds the binding only when all six exist; otherwise it throws
 * a NullPointerException carrying the missing id's resource name. The fields are final and public,
 * so callers read the views directly and nothing else is stored.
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

public final class XesItemComfirmOrderPayChannelBinding implements ViewBinding {
  /**
   * Typed as LinearLayout here and in getRoot, matching the cast bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckPay;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayChannleDesc;

  @NonNull
  public final TextView tvPayChannleName;

  @NonNull
  public final TextView tvPayChannlePromotion;

  /**
   * Declared as plain View, so any widget class under v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  private XesItemComfirmOrderPayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckPay, @NonNull ImageView ivPayIcon,
      @NonNull TextView tvPayChannleDesc, @NonNull TextView tvPayChannleName,
      @NonNull TextView tvPayChannlePromotion, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCheckPay = ivCheckPay;
    this.ivPayIcon = ivPayIcon;
    this.tvPayChannleDesc = tvPayChannleDesc;
    this.tvPayChannleName = tvPayChannleName;
    this.tvPayChannlePromotion = tvPayChannlePromotion;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesItemComfirmOrderPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesItemComfirmOrderPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching waits until after inflation so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.xes_item_comfirm_order_pay_channel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesItemComfirmOrderPayChannelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If iv_pay_icon and v_line are both missing, iv_check_pay passes, the iv_pay_icon lookup
      // breaks out, and the message names iv_pay_icon only.
      id = R.id.iv_check_pay;
      ImageView ivCheckPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_pay_channle_desc;
      TextView tvPayChannleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannleDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_channle_name;
      TextView tvPayChannleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannleName == null) {
        break missingId;
      }

      id = R.id.tv_pay_channle_promotion;
      TextView tvPayChannlePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannlePromotion == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new XesItemComfirmOrderPayChannelBinding((LinearLayout) rootView, ivCheckPay, ivPayIcon,
          tvPayChannleDesc, tvPayChannleName, tvPayChannlePromotion, vLine);
    }
    // id holds the first missing view's id, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
