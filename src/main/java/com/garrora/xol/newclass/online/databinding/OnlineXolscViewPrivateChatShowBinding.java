/*
 * Binds the private chat message list layout, which has a RelativeLayout root. Its fields cover a
 * new-message tip, the RecyclerView of messages, the SmartRefreshLayout around it and a state
 * text. An instance is built either by inflate, which creates the views and calls bind, or by bind
 * on an existing root. The object keeps only the views bind found, and the views stay owned by
 * their hierarchy.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xol.newclass.online.R;

public final class OnlineXolscViewPrivateChatShowBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot. It is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNewTips;

  @NonNull
  public final RecyclerView rlMessage;

  @NonNull
  public final SmartRefreshLayout swRefresh;

  @NonNull
  public final TextView tvNewTips;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind creates instances, and it has null-checked all five children first.
   */
  private OnlineXolscViewPrivateChatShowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNewTips, @NonNull RecyclerView rlMessage,
      @NonNull SmartRefreshLayout swRefresh, @NonNull TextView tvNewTips,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llNewTips = llNewTips;
    this.rlMessage = rlMessage;
    this.swRefresh = swRefresh;
    this.tvNewTips = tvNewTips;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewPrivateChatShowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without a parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscViewPrivateChatShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, so the root stays detached until addView below
    // runs.
    View root = inflater.inflate(R.layout.online_xolsc_view_private_chat_show, parent, false);
    // This needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscViewPrivateChatShowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The five lookups run in a fixed order, and a break keeps id on the first one that failed.
    missingId: {
      id = R.id.ll_new_tips;
      LinearLayout llNewTips = rootView.findViewById(id);
      if (llNewTips == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RecyclerView rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.sw_refresh;
      SmartRefreshLayout swRefresh = rootView.findViewById(id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.tv_new_tips;
      TextView tvNewTips = rootView.findViewById(id);
      if (tvNewTips == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The view given to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new OnlineXolscViewPrivateChatShowBinding((RelativeLayout) rootView, llNewTips,
          rlMessage, swRefresh, tvNewTips, tvState);
    }
    // For example, if sw_refresh is absent, ll_new_tips and rl_message are found first, then id
    // stays on sw_refresh and the message reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
