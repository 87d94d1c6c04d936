/*
 * Gives typed access to the item_change_student layout: the LinearLayout root plus ten child
 * views, one of them a SwipeMenu. Both inflate overloads feed into bind, which finds each child by
 * id in a fixed order. It either returns one holder with all ten or throws an exception naming the
 * first id that is absent. The holder only stores references into the inflated tree and keeps no
 * other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.SwipeMenu;

public final class ItemChangeStudentBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout to match the cast in bind; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgCommon;

  @NonNull
  public final ConstraintLayout cardItemRoot;

  @NonNull
  public final TextView haveNewMsg;

  @NonNull
  public final ImageView imgSwipeDelete;

  @NonNull
  public final ImageView itemAvator;

  @NonNull
  public final TextView textGradeItem;

  @NonNull
  public final TextView tvOtherAddress;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userUnbind;

  /**
   * Typed as SwipeMenu, so the assignment in bind throws ClassCastException if the layout puts a
   * different view class under this id.
   */
  @NonNull
  public final SwipeMenu xesSwipeLayoutCard;

  /**
   * Private, so every instance comes from bind with all eleven references already checked for
   * null.
   */
  private ItemChangeStudentBinding(@NonNull LinearLayout rootView, @NonNull View bgCommon,
      @NonNull ConstraintLayout cardItemRoot, @NonNull TextView haveNewMsg,
      @NonNull ImageView imgSwipeDelete, @NonNull ImageView itemAvator,
      @NonNull TextView textGradeItem, @NonNull TextView tvOtherAddress, @NonNull TextView userName,
      @NonNull TextView userUnbind, @NonNull SwipeMenu xesSwipeLayoutCard) {
    this.rootView = rootView;
    this.bgCommon = bgCommon;
    this.cardItemRoot = cardItemRoot;
    this.haveNewMsg = haveNewMsg;
    this.imgSwipeDelete = imgSwipeDelete;
    this.itemAvator = itemAvator;
    this.textGradeItem = textGradeItem;
    this.tvOtherAddress = tvOtherAddress;
    this.userName = userName;
    this.userUnbind = userUnbind;
    this.xesSwipeLayoutCard = xesSwipeLayoutCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the parent only lends its LayoutParams type, and attaching happens
    // below so that bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_change_student, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeStudentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress, so the exception names the first failure. For example, if
    // bg_common, card_item_root, have_new_msg and img_swipe_delete are found but item_avator is
    // not, the message names item_avator and the remaining five ids are never looked up.
    missingId: {
      id = R.id.bg_common;
      // bgCommon is held as a plain View, so any view class under bg_common passes. The typed
      // lookups that follow also check the class on assignment.
      View bgCommon = ViewBindings.findChildViewById(rootView, id);
      if (bgCommon == null) {
        break missingId;
      }

      id = R.id.card_item_root;
      ConstraintLayout cardItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardItemRoot == null) {
        break missingId;
      }

      id = R.id.have_new_msg;
      TextView haveNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (haveNewMsg == null) {
        break missingId;
      }

      id = R.id.img_swipe_delete;
      ImageView imgSwipeDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeDelete == null) {
        break missingId;
      }

      id = R.id.item_avator;
      ImageView itemAvator = ViewBindings.findChildViewById(rootView, id);
      if (itemAvator == null) {
        break missingId;
      }

      id = R.id.text_grade_item;
      TextView textGradeItem = ViewBindings.findChildViewById(rootView, id);
      if (textGradeItem == null) {
        break missingId;
      }

      id = R.id.tv_other_address;
      TextView tvOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAddress == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_unbind;
      TextView userUnbind = ViewBindings.findChildViewById(rootView, id);
      if (userUnbind == null) {
        break missingId;
      }

      id = R.id.xes_swipe_layout_card;
      SwipeMenu xesSwipeLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (xesSwipeLayoutCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new ItemChangeStudentBinding((LinearLayout) rootView, bgCommon, cardItemRoot,
          haveNewMsg, imgSwipeDelete, itemAvator, textGradeItem, tvOtherAddress, userName,
          userUnbind, xesSwipeLayoutCard);
    }
    // Only a break reaches this point. The id is turned into its resource name so the message
    // names the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
