/*
 * Binds the four TextViews of layout_pt_detail_bottom_option under a RelativeLayout root. Callers
 * get a binding either from inflate, which builds the layout and delegates to bind, or from bind
 * on an existing tree. Bind looks up each TextView by id and treats every one as required. It
 * throws a NullPointerException naming the first one not found, so a returned binding never holds
 * a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutPtDetailBottomOptionBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. getRoot returns it, so this is the view
   * to attach or display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvPtDetailGroupBuy;

  @NonNull
  public final TextView tvPtDetailInviteBrowser;

  @NonNull
  public final TextView tvPtDetailSingleBuy;

  private LayoutPtDetailBottomOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCustomer, @NonNull TextView tvPtDetailGroupBuy,
      @NonNull TextView tvPtDetailInviteBrowser, @NonNull TextView tvPtDetailSingleBuy) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.tvPtDetailGroupBuy = tvPtDetailGroupBuy;
    this.tvPtDetailInviteBrowser = tvPtDetailInviteBrowser;
    this.tvPtDetailSingleBuy = tvPtDetailSingleBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtDetailBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params from the layout
    // file are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtDetailBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's root. When attachToParent is true, the later
    // addView call requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pt_detail_bottom_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtDetailBottomOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Lookups run in field order, so a layout missing both tvCustomer and tv_pt_detail_single_buy
    // reports only tvCustomer.
    missingId: {
      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_group_buy;
      TextView tvPtDetailGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailGroupBuy == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_invite_browser;
      TextView tvPtDetailInviteBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailInviteBrowser == null) {
        break missingId;
      }

      id = R.id.tv_pt_detail_single_buy;
      TextView tvPtDetailSingleBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDetailSingleBuy == null) {
        break missingId;
      }

      // Reached only when all four TextViews were found. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutPtDetailBottomOptionBinding((RelativeLayout) rootView, tvCustomer,
          tvPtDetailGroupBuy, tvPtDetailInviteBrowser, tvPtDetailSingleBuy);
    }
    // Id holds the id of the failed lookup. getResourceName turns it into a package:id/entry
    // string, for example one ending in id/tv_pt_detail_group_buy when that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
