/*
 * Binds the twelve child views of the xes_business_notice_pop resource to final fields under a
 * RelativeLayout root. inflate creates the tree and calls bind, and callers holding an existing
 * tree call bind directly. bind walks the twelve IDs in a fixed order, stores each match in a
 * local, and calls the private constructor only when every one was found. Otherwise it throws with
 * the name of the first absent ID. Because all fields are set in that single constructor call, a
 * returned binding never has a null field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class XesBusinessNoticePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btActionNameOne;

  @NonNull
  public final TextView btActionNameTwo;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final LinearLayout llBusinessNotice;

  @NonNull
  public final LinearLayout rlComfirm;

  @NonNull
  public final RelativeLayout rlMainPart;

  @NonNull
  public final TextView tvNoticeMessage;

  @NonNull
  public final TextView tvNoticePersonName;

  @NonNull
  public final TextView tvNoticeTip;

  @NonNull
  public final View viewLine;

  private XesBusinessNoticePopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btActionNameOne, @NonNull TextView btActionNameTwo,
      @NonNull CardView cardview, @NonNull ImageView ivClosePage, @NonNull ImageView ivNoticeIcon,
      @NonNull LinearLayout llBusinessNotice, @NonNull LinearLayout rlComfirm,
      @NonNull RelativeLayout rlMainPart, @NonNull TextView tvNoticeMessage,
      @NonNull TextView tvNoticePersonName, @NonNull TextView tvNoticeTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btActionNameOne = btActionNameOne;
    this.btActionNameTwo = btActionNameTwo;
    this.cardview = cardview;
    this.ivClosePage = ivClosePage;
    this.ivNoticeIcon = ivNoticeIcon;
    this.llBusinessNotice = llBusinessNotice;
    this.rlComfirm = rlComfirm;
    this.rlMainPart = rlMainPart;
    this.tvNoticeMessage = tvNoticeMessage;
    this.tvNoticePersonName = tvNoticePersonName;
    this.tvNoticeTip = tvNoticeTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesBusinessNoticePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the returned root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesBusinessNoticePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching happens only through the explicit addView below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xes_business_notice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesBusinessNoticePopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from any null check leaves this block with id holding the failed lookup. For
    // example, a tree with every view except rl_comfirm and tv_notice_tip reports rl_comfirm,
    // because it is checked first.
    missingId: {
      id = R.id.bt_action_name_one;
      TextView btActionNameOne = ViewBindings.findChildViewById(rootView, id);
      if (btActionNameOne == null) {
        break missingId;
      }

      id = R.id.bt_action_name_two;
      TextView btActionNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (btActionNameTwo == null) {
        break missingId;
      }

      id = R.id.cardview;
      // Assigning the found view to CardView throws ClassCastException if the view with this ID
      // has another class. The same holds for each typed lookup here.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_close_page;
      ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.ll_business_notice;
      LinearLayout llBusinessNotice = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessNotice == null) {
        break missingId;
      }

      id = R.id.rl_comfirm;
      LinearLayout rlComfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlComfirm == null) {
        break missingId;
      }

      id = R.id.rl_main_part;
      RelativeLayout rlMainPart = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPart == null) {
        break missingId;
      }

      id = R.id.tv_notice_message;
      TextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      id = R.id.tv_notice_person_name;
      TextView tvNoticePersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePersonName == null) {
        break missingId;
      }

      id = R.id.tv_notice_tip;
      TextView tvNoticeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails if bind is handed the root of another layout type.
      return new XesBusinessNoticePopBinding((RelativeLayout) rootView, btActionNameOne,
          btActionNameTwo, cardview, ivClosePage, ivNoticeIcon, llBusinessNotice, rlComfirm,
          rlMainPart, tvNoticeMessage, tvNoticePersonName, tvNoticeTip, viewLine);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
