/*
 * Binds one row of a recent-contact list by finding each required child view by id and storing it
 * in a final field. The row can come from inflating the layout or from a view passed in. Both
 * inflate overloads end in bind, so a missing child fails the same way either way: a
 * NullPointerException naming the resource that could not be found. The root must be a
 * SwipeMenuLayout, and it fills two fields at once, rootView and
 * nimMsglistRootviewSwipemenulayout.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garrora.xes.app.message.common.ui.imageview.HeadImageView;
import com.garrora.xes.app.resource.widget.badgeview.QBadgeView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupRecentContactListItemBinding implements ViewBinding {
  /**
   * Holds the same object as nimMsglistRootviewSwipemenulayout; it stays private and is reached
   * through getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final QBadgeView badgeView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final HeadImageView ivHead;

  @NonNull
  public final ImageView ivMessageNotReveice;

  @NonNull
  public final ImageView ivTopTag;

  @NonNull
  public final LinearLayout layoutNick;

  @NonNull
  public final LinearLayout llNotReadMessage;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final SwipeMenuLayout nimMsglistRootviewSwipemenulayout;

  @NonNull
  public final TextView nimRecentContactIntimacyDeleteTv;

  @NonNull
  public final TextView nimRecentContactSetReadStatusTv;

  @NonNull
  public final TextView nimRecentContactStickOnTopTv;

  @NonNull
  public final FrameLayout portraitPanel;

  @NonNull
  public final RelativeLayout relativeTough;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so once an instance exists
   * none of its fields is null.
   */
  private ClassgroupRecentContactListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull QBadgeView badgeView, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView imgMsgStatus, @NonNull HeadImageView ivHead,
      @NonNull ImageView ivMessageNotReveice, @NonNull ImageView ivTopTag,
      @NonNull LinearLayout layoutNick, @NonNull LinearLayout llNotReadMessage,
      @NonNull SwipeMenuLayout nimMsglistRootviewSwipemenulayout,
      @NonNull TextView nimRecentContactIntimacyDeleteTv,
      @NonNull TextView nimRecentContactSetReadStatusTv,
      @NonNull TextView nimRecentContactStickOnTopTv, @NonNull FrameLayout portraitPanel,
      @NonNull RelativeLayout relativeTough, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvOnlineState) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.contentLayout = contentLayout;
    this.imgMsgStatus = imgMsgStatus;
    this.ivHead = ivHead;
    this.ivMessageNotReveice = ivMessageNotReveice;
    this.ivTopTag = ivTopTag;
    this.layoutNick = layoutNick;
    this.llNotReadMessage = llNotReadMessage;
    this.nimMsglistRootviewSwipemenulayout = nimMsglistRootviewSwipemenulayout;
    this.nimRecentContactIntimacyDeleteTv = nimRecentContactIntimacyDeleteTv;
    this.nimRecentContactSetReadStatusTv = nimRecentContactSetReadStatusTv;
    this.nimRecentContactStickOnTopTv = nimRecentContactStickOnTopTv;
    this.portraitPanel = portraitPanel;
    this.relativeTough = relativeTough;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
  }

  /**
   * Returns SwipeMenuLayout rather than View, so callers can use swipe-menu methods without
   * casting.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until someone adds it to
   * a parent.
   */
  @NonNull
  public static ClassgroupRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false makes
    // inflate return the layout's own root instead of parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.classgroup_recent_contact_list_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupRecentContactListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the exact view that was
    // absent. For example, if tv_message is missing, every earlier lookup has passed and id still
    // equals R.id.tv_message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and a full run returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.badgeView;
      // findChildViewById searches the root's descendants and returns null when none has the id; a
      // view with the id but of another type fails with a ClassCastException at this assignment.
      QBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_head;
      HeadImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_message_not_reveice;
      ImageView ivMessageNotReveice = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotReveice == null) {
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

      id = R.id.ll_not_read_message;
      LinearLayout llNotReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNotReadMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given something other than a
      // SwipeMenuLayout, but only once the eight lookups above have passed; a missing earlier
      // child is reported first.
      SwipeMenuLayout nimMsglistRootviewSwipemenulayout = (SwipeMenuLayout) rootView;

      id = R.id.nim_recent_contact_intimacy_delete_tv;
      TextView nimRecentContactIntimacyDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (nimRecentContactIntimacyDeleteTv == null) {
        break missingId;
      }

      id = R.id.nim_recent_contact_set_read_status_tv;
      TextView nimRecentContactSetReadStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (nimRecentContactSetReadStatusTv == null) {
        break missingId;
      }

      id = R.id.nim_recent_contact_stick_on_top_tv;
      TextView nimRecentContactStickOnTopTv = ViewBindings.findChildViewById(rootView, id);
      if (nimRecentContactStickOnTopTv == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = ViewBindings.findChildViewById(rootView, id);
      if (portraitPanel == null) {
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

      id = R.id.tv_online_state;
      TextView tvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineState == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts give the same object.
      return new ClassgroupRecentContactListItemBinding((SwipeMenuLayout) rootView, badgeView,
          contentLayout, imgMsgStatus, ivHead, ivMessageNotReveice, ivTopTag, layoutNick,
          llNotReadMessage, nimMsglistRootviewSwipemenulayout, nimRecentContactIntimacyDeleteTv,
          nimRecentContactSetReadStatusTv, nimRecentContactStickOnTopTv, portraitPanel,
          relativeTough, tvDateTime, tvMessage, tvNickname, tvOnlineState);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
