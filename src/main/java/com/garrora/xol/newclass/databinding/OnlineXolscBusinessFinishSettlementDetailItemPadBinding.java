/*
 * Binds one settlement detail row of the pad layout, whose root is a ConstraintLayout, to typed
 * fields. These are a button container with a gold image, count, label and x text views, a Group,
 * an icon image and two text views. inflate builds the tree and calls bind, and bind may also be
 * used on a tree from elsewhere. bind looks up nine ids in a fixed order and throws on the first
 * absent one, so every field of a returned binding is non-null. The phone row binding looks up the
 * same ids from a different layout resource.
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

public final class OnlineXolscBusinessFinishSettlementDetailItemPadBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to ConstraintLayout only after all nine
   * lookups pass. Any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemButton;

  @NonNull
  public final ImageView itemButtonGold;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references. It is
   * found by id like the others, so the layout must give it item_button_group.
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

  private OnlineXolscBusinessFinishSettlementDetailItemPadBinding(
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
  public static OnlineXolscBusinessFinishSettlementDetailItemPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailItemPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only provides layout params
    // and addView does the attaching. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_detail_item_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailItemPadBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view. For example, a missing
    // item_button_x is reported, and item_icon_image, item_received and item_text are never
    // checked.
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

      return new OnlineXolscBusinessFinishSettlementDetailItemPadBinding((ConstraintLayout) rootView,
          itemButton, itemButtonGold, itemButtonGroup, itemButtonNum, itemButtonText, itemButtonX,
          itemIconImage, itemReceived, itemText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
