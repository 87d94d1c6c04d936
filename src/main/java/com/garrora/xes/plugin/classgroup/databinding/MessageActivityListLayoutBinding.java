/*
 * Binds message_activity_list_layout, a LinearLayout holding a notice bar, an EmptyView and a
 * RecyclerView, to typed fields. inflate builds the tree and passes the root to bind. bind looks
 * up eight child ids in a fixed order and stores them, together with the root, in final fields.
 * The first id not found stops the lookups, and bind throws a NullPointerException naming that
 * resource.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.EmptyView;
import com.garrora.xes.plugin.classgroup.R;

public final class MessageActivityListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMsgListNotice;

  @NonNull
  public final EmptyView emptyViewMsgList;

  @NonNull
  public final ImageView ivMsgListNoticeClose;

  /**
   * Holds the same object as getRoot(). bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout msgListRootlayoutLl;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final TextView tvMsgListNoticeOpen;

  @NonNull
  public final TextView tvMsgListNoticeSubtitle;

  @NonNull
  public final TextView tvMsgListNoticeTitle;

  @NonNull
  public final View vMsgListNotice;

  private MessageActivityListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMsgListNotice, @NonNull EmptyView emptyViewMsgList,
      @NonNull ImageView ivMsgListNoticeClose, @NonNull LinearLayout msgListRootlayoutLl,
      @NonNull RecyclerView rvMsgList, @NonNull TextView tvMsgListNoticeOpen,
      @NonNull TextView tvMsgListNoticeSubtitle, @NonNull TextView tvMsgListNoticeTitle,
      @NonNull View vMsgListNotice) {
    this.rootView = rootView;
    this.clMsgListNotice = clMsgListNotice;
    this.emptyViewMsgList = emptyViewMsgList;
    this.ivMsgListNoticeClose = ivMsgListNoticeClose;
    this.msgListRootlayoutLl = msgListRootlayoutLl;
    this.rvMsgList = rvMsgList;
    this.tvMsgListNoticeOpen = tvMsgListNoticeOpen;
    this.tvMsgListNoticeSubtitle = tvMsgListNoticeSubtitle;
    this.tvMsgListNoticeTitle = tvMsgListNoticeTitle;
    this.vMsgListNotice = vMsgListNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params, and attaching happens below. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_activity_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a break id names the view that failed. For
    // example, with rv_msg_list missing, the three earlier lookups succeed and the message names
    // rv_msg_list.
    missingId: {
      id = R.id.cl_msg_list_notice;
      // findChildViewById searches the root's children and their descendants, so the root itself
      // is never matched by id.
      ConstraintLayout clMsgListNotice = ViewBindings.findChildViewById(rootView, id);
      if (clMsgListNotice == null) {
        break missingId;
      }

      id = R.id.emptyView_msg_list;
      EmptyView emptyViewMsgList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMsgList == null) {
        break missingId;
      }

      id = R.id.iv_msg_list_notice_close;
      ImageView ivMsgListNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgListNoticeClose == null) {
        break missingId;
      }

      // There is no id lookup here: the root doubles as msgListRootlayoutLl. The cast throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout rootlayoutLl = (LinearLayout) rootView;

      id = R.id.rv_msg_list;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.tv_msg_list_notice_open;
      TextView tvMsgListNoticeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgListNoticeOpen == null) {
        break missingId;
      }

      id = R.id.tv_msg_list_notice_subtitle;
      TextView tvMsgListNoticeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgListNoticeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_list_notice_title;
      TextView tvMsgListNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgListNoticeTitle == null) {
        break missingId;
      }

      id = R.id.v_msg_list_notice;
      // vMsgListNotice is typed as plain View, so a view of any class with this id passes the
      // lookup.
      View vMsgListNotice = ViewBindings.findChildViewById(rootView, id);
      if (vMsgListNotice == null) {
        break missingId;
      }

      return new MessageActivityListLayoutBinding((LinearLayout) rootView, clMsgListNotice,
          emptyViewMsgList, ivMsgListNoticeClose, rootlayoutLl, rvMsgList, tvMsgListNoticeOpen,
          tvMsgListNoticeSubtitle, tvMsgListNoticeTitle, vMsgListNotice);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
