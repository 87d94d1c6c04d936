/*
 * Gives typed access to the views of a settlement list item whose root is a ConstraintLayout: a
 * round head image, two images, a badge view, three text views and a separator view. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order and then either returns a
 * holder whose fields never change or throws, naming the first absent id. It exposes the same
 * views as the phone item binding and differs only in the layout resource it inflates.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonBadgeView;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;

public final class OnlineXolscSettlementBodyItemPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed under the item root's own name. bind gets it by
   * casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clSettlementPersonItemRoot;

  @NonNull
  public final CircleImageView ivSettlementPersonHead;

  @NonNull
  public final ImageView ivSettlementTopIntegralIcon;

  @NonNull
  public final ImageView ivSettlementTopTitle;

  @NonNull
  public final PersonBadgeView pbadgeSettlementTopBadge;

  @NonNull
  public final TextView rtvSettlementTopGoldCount;

  @NonNull
  public final TextView tvSettlementPersonMy;

  @NonNull
  public final TextView tvSettlementPersonName;

  /**
   * Declared as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewSettlementPersonLine;

  private OnlineXolscSettlementBodyItemPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettlementPersonItemRoot,
      @NonNull CircleImageView ivSettlementPersonHead,
      @NonNull ImageView ivSettlementTopIntegralIcon, @NonNull ImageView ivSettlementTopTitle,
      @NonNull PersonBadgeView pbadgeSettlementTopBadge,
      @NonNull TextView rtvSettlementTopGoldCount, @NonNull TextView tvSettlementPersonMy,
      @NonNull TextView tvSettlementPersonName, @NonNull View viewSettlementPersonLine) {
    this.rootView = rootView;
    this.clSettlementPersonItemRoot = clSettlementPersonItemRoot;
    this.ivSettlementPersonHead = ivSettlementPersonHead;
    this.ivSettlementTopIntegralIcon = ivSettlementTopIntegralIcon;
    this.ivSettlementTopTitle = ivSettlementTopTitle;
    this.pbadgeSettlementTopBadge = pbadgeSettlementTopBadge;
    this.rtvSettlementTopGoldCount = rtvSettlementTopGoldCount;
    this.tvSettlementPersonMy = tvSettlementPersonMy;
    this.tvSettlementPersonName = tvSettlementPersonName;
    this.viewSettlementPersonLine = viewSettlementPersonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscSettlementBodyItemPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSettlementBodyItemPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned, and the parent is still passed so
    // that its layout parameters apply. When attaching is requested, addView below does it, and it
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.online_xolsc_settlement_body_item_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscSettlementBodyItemPadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // The root must be a ConstraintLayout. Any other type fails here with a ClassCastException
      // before a single child lookup runs. No null check is needed because this is the argument
      // itself.
      ConstraintLayout clSettlementPersonItemRoot = (ConstraintLayout) rootView;

      // findViewById searches rootView and its descendants, so an id that appears more than once
      // resolves to the first match the traversal reaches.
      id = R.id.iv_settlement_person_head;
      CircleImageView ivSettlementPersonHead = rootView.findViewById(id);
      if (ivSettlementPersonHead == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_integral_icon;
      ImageView ivSettlementTopIntegralIcon = rootView.findViewById(id);
      if (ivSettlementTopIntegralIcon == null) {
        break missingId;
      }

      id = R.id.iv_settlement_top_title;
      ImageView ivSettlementTopTitle = rootView.findViewById(id);
      if (ivSettlementTopTitle == null) {
        break missingId;
      }

      id = R.id.pbadge_settlement_top_badge;
      PersonBadgeView pbadgeSettlementTopBadge = rootView.findViewById(id);
      if (pbadgeSettlementTopBadge == null) {
        break missingId;
      }

      id = R.id.rtv_settlement_top_gold_count;
      TextView rtvSettlementTopGoldCount = rootView.findViewById(id);
      if (rtvSettlementTopGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_settlement_person_my;
      TextView tvSettlementPersonMy = rootView.findViewById(id);
      if (tvSettlementPersonMy == null) {
        break missingId;
      }

      id = R.id.tv_settlement_person_name;
      TextView tvSettlementPersonName = rootView.findViewById(id);
      if (tvSettlementPersonName == null) {
        break missingId;
      }

      id = R.id.view_settlement_person_line;
      View viewSettlementPersonLine = rootView.findViewById(id);
      if (viewSettlementPersonLine == null) {
        break missingId;
      }

      return new OnlineXolscSettlementBodyItemPadBinding((ConstraintLayout) rootView,
          clSettlementPersonItemRoot, ivSettlementPersonHead, ivSettlementTopIntegralIcon,
          ivSettlementTopTitle, pbadgeSettlementTopBadge, rtvSettlementTopGoldCount,
          tvSettlementPersonMy, tvSettlementPersonName, viewSettlementPersonLine);
    }
    // Only a break reaches this line. For example, a missing head image is reported under its full
    // package:id/iv_settlement_person_head resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
