/*
 * Binds the gray message box layout, whose views are inflated straight into a parent the caller
 * must supply. inflate adds the layout's views to that parent and passes the parent itself to
 * bind, so the parent becomes the binding's root. bind finds six children by id, among them a
 * SmartRefreshLayout, a CustomRefreshHeader, a RecyclerView and a ChatReportView, and throws
 * NullPointerException naming the first one missing. There is no inflate overload without a
 * parent.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatReportView;
import com.garrora.xol.newclass.online.ui.widget.CustomRefreshHeader;

import java.util.Objects;

public final class OnlineXolscViewChatMessageBoxGrayBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class because it is whatever view bind receives, usually the
   * parent from inflate; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomRefreshHeader crhRefreshHead;

  @NonNull
  public final ChatReportView crvChatReport;

  @NonNull
  public final RecyclerView rlMessage;

  @NonNull
  public final SmartRefreshLayout swRefresh;

  @NonNull
  public final TextView tvChatReportSuccess;

  @NonNull
  public final TextView tvNewTips;

  private OnlineXolscViewChatMessageBoxGrayBinding(@NonNull View rootView,
      @NonNull CustomRefreshHeader crhRefreshHead, @NonNull ChatReportView crvChatReport,
      @NonNull RecyclerView rlMessage, @NonNull SmartRefreshLayout swRefresh,
      @NonNull TextView tvChatReportSuccess, @NonNull TextView tvNewTips) {
    this.rootView = rootView;
    this.crhRefreshHead = crhRefreshHead;
    this.crvChatReport = crvChatReport;
    this.rlMessage = rlMessage;
    this.swRefresh = swRefresh;
    this.tvChatReportSuccess = tvChatReportSuccess;
    this.tvNewTips = tvNewTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscViewChatMessageBoxGrayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with NullPointerException whose message is parent, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the layout's views become
    // children of parent and the call's return value is not needed.
    inflater.inflate(R.layout.online_xolsc_view_chat_message_box_gray, parent);
    // Binding the parent means every lookup searches the whole subtree under it, including any
    // views it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewChatMessageBoxGrayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.crh_refresh_head;
      CustomRefreshHeader crhRefreshHead = rootView.findViewById(id);
      if (crhRefreshHead == null) {
        break missingId;
      }

      id = R.id.crv_chat_report;
      ChatReportView crvChatReport = rootView.findViewById(id);
      if (crvChatReport == null) {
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

      id = R.id.tv_chat_report_success;
      TextView tvChatReportSuccess = rootView.findViewById(id);
      if (tvChatReportSuccess == null) {
        break missingId;
      }

      id = R.id.tv_new_tips;
      TextView tvNewTips = rootView.findViewById(id);
      if (tvNewTips == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts a root of any view class as long as all six ids
      // resolve at or beneath it.
      return new OnlineXolscViewChatMessageBoxGrayBinding(rootView, crhRefreshHead, crvChatReport,
          rlMessage, swRefresh, tvChatReportSuccess, tvNewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
