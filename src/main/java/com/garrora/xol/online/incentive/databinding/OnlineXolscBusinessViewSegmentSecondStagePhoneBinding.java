/*
 * Binds the phone variant of the three-item second-stage row, inflated from
 * R.layout.online_xolsc_business_view_segment_second_stage_phone. It wraps each item in an
 * OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding. inflate passes the new root to
 * bind, which finds the three item views in order, binds each through the phone item class, and
 * then calls the private constructor. The first item ID that findViewById cannot find is reported
 * in a NullPointerException.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.incentive.R;

public final class OnlineXolscBusinessViewSegmentSecondStagePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same field names and item IDs as the non-phone second-stage binding, but typed to the phone
   * item binding. Code that switches between the two variants must handle both item types.
   */
  @NonNull
  public final OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding itemSecondStageItem1;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding itemSecondStageItem2;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding itemSecondStageItem3;

  private OnlineXolscBusinessViewSegmentSecondStagePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding itemSecondStageItem1,
      @NonNull OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding itemSecondStageItem2,
      @NonNull OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding itemSecondStageItem3) {
    this.rootView = rootView;
    this.itemSecondStageItem1 = itemSecondStageItem1;
    this.itemSecondStageItem2 = itemSecondStageItem2;
    this.itemSecondStageItem3 = itemSecondStageItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewSegmentSecondStagePhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root is returned, then adds it to parent
   * when attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static OnlineXolscBusinessViewSegmentSecondStagePhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_view_segment_second_stage_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewSegmentSecondStagePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs also appear in the non-phone binding. The lookup resolves them only within this
      // rootView, so the binding class chosen must match the layout that was actually inflated.
      id = R.id.item_second_stage_item_1;
      View itemSecondStageItem1 = rootView.findViewById(id);
      if (itemSecondStageItem1 == null) {
        break missingId;
      }
      // Bound only after the null check, so the phone item binding's bind always gets a non-null
      // view. Item 1 is bound before item 2 is searched.
      OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding binding_itemSecondStageItem1 = OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding.bind(itemSecondStageItem1);

      id = R.id.item_second_stage_item_2;
      View itemSecondStageItem2 = rootView.findViewById(id);
      if (itemSecondStageItem2 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding binding_itemSecondStageItem2 = OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding.bind(itemSecondStageItem2);

      id = R.id.item_second_stage_item_3;
      View itemSecondStageItem3 = rootView.findViewById(id);
      if (itemSecondStageItem3 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding binding_itemSecondStageItem3 = OnlineXolscBusinessLayoutSegmentSecondStageItemPhoneBinding.bind(itemSecondStageItem3);

      // Runs only when all three items were found and bound. The cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new OnlineXolscBusinessViewSegmentSecondStagePhoneBinding((LinearLayout) rootView,
          binding_itemSecondStageItem1, binding_itemSecondStageItem2, binding_itemSecondStageItem3);
    }
    // Turns the last ID tried, which is the one that came back null, into a resource name for the
    // message. An ID unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
