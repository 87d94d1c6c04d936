/*
 * Wraps the message item layout, a RelativeLayout root with an icon, description, time, tip and
 * unread-count view, in a holder of final fields. Inflating routes through bind, which resolves
 * all five child IDs in field order and throws on the first one missing. As a result, a returned
 * binding never holds a null view.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageDes;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMessageIcon,
      @NonNull TextView tvMessageDes, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTip, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageDes = tvMessageDes;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTip = tvMessageTip;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take that parent's layout
    // params, while leaving when and where to attach to the caller.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; addView places the root as the last child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_message_icon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_des;
      TextView tvMessageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDes == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_tip;
      TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTip == null) {
        break missingId;
      }

      // tvUnreadCount is checked last, so its absence is reported only when the other four views
      // were all found.
      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ItemMessageBinding((RelativeLayout) rootView, ivMessageIcon, tvMessageDes,
          tvMessageTime, tvMessageTip, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
