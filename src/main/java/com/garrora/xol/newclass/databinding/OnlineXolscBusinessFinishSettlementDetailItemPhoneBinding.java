/*
 * Binds one settlement detail row of the phone layout, rooted in a ConstraintLayout, to nine typed
 * child fields. These are a button container, a gold image, a Group, count, label and x text
 * views, an icon image, a received text and an item text. The ids and field types match the pad
 * row binding and only the inflated layout resource differs. Code written against one row binding
 * can therefore use the same field names on the other, though the two classes share no type.
 * inflate builds the tree and hands it to bind, which resolves every id in order and throws on the
 * first absent one.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;

public final class OnlineXolscBusinessFinishSettlementDetailItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemButton;

  @NonNull
  public final ImageView itemButtonGold;

  /**
   * Found by id like the drawn views. As a ConstraintLayout Group, its visibility setting is
   * applied to the views it references.
   */
  @NonNull
  public final Group itemButtonGroup;

  @NonNull
  public final TextView itemButtonNum;

  @NonNull
  public final TextView itemButtonText;

  @NonNull
  public final TextView itemButtonX;

  @NonNull
  public final ImageView itemIconImage;

  @NonNull
  public final TextView itemReceived;

  @NonNull
  public final TextView itemText;

  private OnlineXolscBusinessFinishSettlementDetailItemPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemButton,
      @NonNull ImageView itemButtonGold, @NonNull Group itemButtonGroup,
      @NonNull TextView itemButtonNum, @NonNull TextView itemButtonText,
      @NonNull TextView itemButtonX, @NonNull ImageView itemIconImage,
      @NonNull TextView itemReceived, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemButtonGold = itemButtonGold;
    this.itemButtonGroup = itemButtonGroup;
    this.itemButtonNum = itemButtonNum;
    this.itemButtonText = itemButtonText;
    this.itemButtonX = itemButtonX;
    this.itemIconImage = itemIconImage;
    this.itemReceived = itemReceived;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailItemPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params and is never attached by it;
    // addView below attaches when requested. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_detail_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailItemPhoneBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in field order, and a null result breaks out with id still set to that
    // view. For example, a missing item_button_group is reported and item_button_num onward is
    // skipped.
    missingId: {
      id = R.id.item_button;
      ConstraintLayout itemButton = rootView.findViewById(id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.item_button_gold;
      ImageView itemButtonGold = rootView.findViewById(id);
      if (itemButtonGold == null) {
        break missingId;
      }

      id = R.id.item_button_group;
      Group itemButtonGroup = rootView.findViewById(id);
      if (itemButtonGroup == null) {
        break missingId;
      }

      id = R.id.item_button_num;
      TextView itemButtonNum = rootView.findViewById(id);
      if (itemButtonNum == null) {
        break missingId;
      }

      id = R.id.item_button_text;
      TextView itemButtonText = rootView.findViewById(id);
      if (itemButtonText == null) {
        break missingId;
      }

      id = R.id.item_button_x;
      TextView itemButtonX = rootView.findViewById(id);
      if (itemButtonX == null) {
        break missingId;
      }

      id = R.id.item_icon_image;
      ImageView itemIconImage = rootView.findViewById(id);
      if (itemIconImage == null) {
        break missingId;
      }

      id = R.id.item_received;
      TextView itemReceived = rootView.findViewById(id);
      if (itemReceived == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child id has been found.
      return new OnlineXolscBusinessFinishSettlementDetailItemPhoneBinding((ConstraintLayout) rootView,
          itemButton, itemButtonGold, itemButtonGroup, itemButtonNum, itemButtonText, itemButtonX,
          itemIconImage, itemReceived, itemText);
    }
    // getResourceName gives the package:type/name form of the failing id. It throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
