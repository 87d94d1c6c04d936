/*
 * Binds message_list_notice_layout, a ConstraintLayout notice bar with a close image, three text
 * views and one plain View, to typed fields. inflate builds the tree and hands the root to bind.
 * bind takes the root itself as clMsgListNotice, then looks up five child ids in order. The first
 * id not found makes bind throw a NullPointerException naming that resource.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class MessageListNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(). bind assigns it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout clMsgListNotice;

  @NonNull
  public final ImageView ivMsgListNoticeClose;

  @NonNull
  public final TextView tvMsgListNoticeOpen;

  @NonNull
  public final TextView tvMsgListNoticeSubtitle;

  @NonNull
  public final TextView tvMsgListNoticeTitle;

  @NonNull
  public final View vMsgListNotice;

  private MessageListNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsgListNotice, @NonNull ImageView ivMsgListNoticeClose,
      @NonNull TextView tvMsgListNoticeOpen, @NonNull TextView tvMsgListNoticeSubtitle,
      @NonNull TextView tvMsgListNoticeTitle, @NonNull View vMsgListNotice) {
    this.rootView = rootView;
    this.clMsgListNotice = clMsgListNotice;
    this.ivMsgListNoticeClose = ivMsgListNoticeClose;
    this.tvMsgListNoticeOpen = tvMsgListNoticeOpen;
    this.tvMsgListNoticeSubtitle = tvMsgListNoticeSubtitle;
    this.tvMsgListNoticeTitle = tvMsgListNoticeTitle;
    this.vMsgListNotice = vMsgListNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView does the attaching. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_list_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned. It cannot break to the error path that
      // reads id, and it throws ClassCastException itself if the root is not a ConstraintLayout.
      ConstraintLayout clMsgListNotice = (ConstraintLayout) rootView;

      // Lookups run in this order. For example, if tv_msg_list_notice_title is absent, the close,
      // open and subtitle lookups succeed first and the exception then names
      // tv_msg_list_notice_title.
      id = R.id.iv_msg_list_notice_close;
      ImageView ivMsgListNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgListNoticeClose == null) {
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
      // vMsgListNotice is typed as plain View, so a view of any class with this id passes.
      View vMsgListNotice = ViewBindings.findChildViewById(rootView, id);
      if (vMsgListNotice == null) {
        break missingId;
      }

      return new MessageListNoticeLayoutBinding((ConstraintLayout) rootView, clMsgListNotice,
          ivMsgListNoticeClose, tvMsgListNoticeOpen, tvMsgListNoticeSubtitle, tvMsgListNoticeTitle,
          vMsgListNotice);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
