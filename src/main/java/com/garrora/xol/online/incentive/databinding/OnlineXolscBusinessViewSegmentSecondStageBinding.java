/*
 * Wraps a LinearLayout with three second-stage items, each exposed as an
 * OnlineXolscBusinessLayoutSegmentSecondStageItemBinding. inflate creates the tree from
 * R.layout.online_xolsc_business_view_segment_second_stage and passes the root to bind. bind looks
 * up item_second_stage_item_1 to item_second_stage_item_3 in order, binds each through the item
 * class, and then builds the instance. The first ID not found is named in a NullPointerException.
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

public final class OnlineXolscBusinessViewSegmentSecondStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Numbering starts at 1 here, matching the IDs item_second_stage_item_1 to
   * item_second_stage_item_3.
   */
  @NonNull
  public final OnlineXolscBusinessLayoutSegmentSecondStageItemBinding itemSecondStageItem1;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentSecondStageItemBinding itemSecondStageItem2;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentSecondStageItemBinding itemSecondStageItem3;

  private OnlineXolscBusinessViewSegmentSecondStageBinding(@NonNull LinearLayout rootView,
      @NonNull OnlineXolscBusinessLayoutSegmentSecondStageItemBinding itemSecondStageItem1,
      @NonNull OnlineXolscBusinessLayoutSegmentSecondStageItemBinding itemSecondStageItem2,
      @NonNull OnlineXolscBusinessLayoutSegmentSecondStageItemBinding itemSecondStageItem3) {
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
  public static OnlineXolscBusinessViewSegmentSecondStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and attaches manually afterwards, so the returned
   * binding's root is this layout rather than the parent. attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static OnlineXolscBusinessViewSegmentSecondStageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_view_segment_second_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewSegmentSecondStageBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the item ID that was not found. For example, if item 2 is absent, item
    // 1 has already been bound and id equals R.id.item_second_stage_item_2 when the exception is
    // built.
    missingId: {
      id = R.id.item_second_stage_item_1;
      View itemSecondStageItem1 = rootView.findViewById(id);
      if (itemSecondStageItem1 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentSecondStageItemBinding binding_itemSecondStageItem1 = OnlineXolscBusinessLayoutSegmentSecondStageItemBinding.bind(itemSecondStageItem1);

      id = R.id.item_second_stage_item_2;
      View itemSecondStageItem2 = rootView.findViewById(id);
      if (itemSecondStageItem2 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentSecondStageItemBinding binding_itemSecondStageItem2 = OnlineXolscBusinessLayoutSegmentSecondStageItemBinding.bind(itemSecondStageItem2);

      id = R.id.item_second_stage_item_3;
      View itemSecondStageItem3 = rootView.findViewById(id);
      if (itemSecondStageItem3 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentSecondStageItemBinding binding_itemSecondStageItem3 = OnlineXolscBusinessLayoutSegmentSecondStageItemBinding.bind(itemSecondStageItem3);

      // The cast requires a LinearLayout root; bind throws ClassCastException for any other view
      // type even after all three items were found.
      return new OnlineXolscBusinessViewSegmentSecondStageBinding((LinearLayout) rootView,
          binding_itemSecondStageItem1, binding_itemSecondStageItem2, binding_itemSecondStageItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
