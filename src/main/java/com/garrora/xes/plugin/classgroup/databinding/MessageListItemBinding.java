/*
 * Binds message_list_item, a row whose root is a SwipeMenuLayout from an external swipe-menu
 * library, to typed image, text and layout fields. inflate builds the tree and passes the root to
 * bind. bind looks up eleven child ids in a fixed order and keeps the root twice, as rootView and
 * as msglistRootviewSwipemenulayout. The first missing id ends bind with a NullPointerException
 * naming that resource.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garrora.xes.plugin.classgroup.R;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final LinearLayout layoutNick;

  @NonNull
  public final TextView msgRecentContactIntimacyDeleteTv;

  /**
   * Same object as getRoot(). bind fills it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final SwipeMenuLayout msglistRootviewSwipemenulayout;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout relativeTough;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  private MessageListItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView badgeView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivHead,
      @NonNull ImageView ivTopTag, @NonNull LinearLayout layoutNick,
      @NonNull TextView msgRecentContactIntimacyDeleteTv,
      @NonNull SwipeMenuLayout msglistRootviewSwipemenulayout, @NonNull View redDot,
      @NonNull RelativeLayout relativeTough, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.contentLayout = contentLayout;
    this.ivHead = ivHead;
    this.ivTopTag = ivTopTag;
    this.layoutNick = layoutNick;
    this.msgRecentContactIntimacyDeleteTv = msgRecentContactIntimacyDeleteTv;
    this.msglistRootviewSwipemenulayout = msglistRootviewSwipemenulayout;
    this.redDot = redDot;
    this.relativeTough = relativeTough;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and addView attaches afterwards. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the last id tried. For example, if tv_message is missing, the nine
    // lookups before it succeed, id then holds R.id.tv_message, and that name goes into the
    // exception.
    missingId: {
      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top_tag;
      ImageView ivTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTag == null) {
        break missingId;
      }

      id = R.id.layout_nick;
      LinearLayout layoutNick = ViewBindings.findChildViewById(rootView, id);
      if (layoutNick == null) {
        break missingId;
      }

      id = R.id.msg_recent_contact_intimacy_delete_tv;
      TextView msgRecentContactIntimacyDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (msgRecentContactIntimacyDeleteTv == null) {
        break missingId;
      }

      // The root is cast, not found by id, and a root that is not a SwipeMenuLayout throws
      // ClassCastException. id is left unchanged here, which is harmless because every later break
      // follows its own id assignment.
      SwipeMenuLayout msglistRootviewSwipemenulayout = (SwipeMenuLayout) rootView;

      id = R.id.redDot;
      // redDot is typed as plain View, so a view of any class with this id satisfies the lookup.
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.relative_tough;
      RelativeLayout relativeTough = ViewBindings.findChildViewById(rootView, id);
      if (relativeTough == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The first argument and msglistRootviewSwipemenulayout are the same root reference.
      return new MessageListItemBinding((SwipeMenuLayout) rootView, badgeView, contentLayout,
          ivHead, ivTopTag, layoutNick, msgRecentContactIntimacyDeleteTv,
          msglistRootviewSwipemenulayout, redDot, relativeTough, tvDateTime, tvMessage, tvNickname);
    }
    // Reached only through a break. The numeric id is resolved to its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
