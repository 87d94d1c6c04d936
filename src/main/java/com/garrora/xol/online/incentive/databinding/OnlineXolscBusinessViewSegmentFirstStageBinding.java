/*
 * Wraps a LinearLayout that holds six segment items and exposes each item as an
 * OnlineXolscBusinessLayoutSegmentFirstStageItemBinding in segmentItem0 to segmentItem5. inflate
 * builds the tree from R.layout.online_xolsc_business_view_segment_first_stage and calls bind.
 * bind finds each item view by ID, passes it to the item class's bind, and calls the private
 * constructor only after all six steps succeed. A missing item view ends bind with a
 * NullPointerException naming its ID.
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

public final class OnlineXolscBusinessViewSegmentFirstStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the item binding, not the raw view, so callers reach the item's contents through this
   * field. The suffixes 0 to 5 follow the IDs segment_item_0 to segment_item_5.
   */
  @NonNull
  public final OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem0;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem1;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem2;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem3;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem4;

  @NonNull
  public final OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem5;

  /**
   * Private, so instances exist only after bind has found and bound all six items. It stores the
   * references without further checks.
   */
  private OnlineXolscBusinessViewSegmentFirstStageBinding(@NonNull LinearLayout rootView,
      @NonNull OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem0,
      @NonNull OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem1,
      @NonNull OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem2,
      @NonNull OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem3,
      @NonNull OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem4,
      @NonNull OnlineXolscBusinessLayoutSegmentFirstStageItemBinding segmentItem5) {
    this.rootView = rootView;
    this.segmentItem0 = segmentItem0;
    this.segmentItem1 = segmentItem1;
    this.segmentItem2 = segmentItem2;
    this.segmentItem3 = segmentItem3;
    this.segmentItem4 = segmentItem4;
    this.segmentItem5 = segmentItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewSegmentFirstStageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout's own root is returned, then adds that root when
   * attachToParent is true. A null parent is accepted only when attachToParent is false; otherwise
   * parent.addView is called on null.
   */
  @NonNull
  public static OnlineXolscBusinessViewSegmentFirstStageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_business_view_segment_first_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewSegmentFirstStageBinding bind(@NonNull View rootView) {
    int id;
    // Each step does a lookup, then a null check, then item binding, before the next ID is tried.
    // Item 0 is therefore bound before segment_item_1 is searched, and anything thrown by an
    // earlier item's bind appears before later IDs are checked.
    missingId: {
      id = R.id.segment_item_0;
      View segmentItem0 = rootView.findViewById(id);
      if (segmentItem0 == null) {
        break missingId;
      }
      // Runs only after the null check, so the item binding's bind always receives a non-null view
      // as that item's root.
      OnlineXolscBusinessLayoutSegmentFirstStageItemBinding binding_segmentItem0 = OnlineXolscBusinessLayoutSegmentFirstStageItemBinding.bind(segmentItem0);

      id = R.id.segment_item_1;
      View segmentItem1 = rootView.findViewById(id);
      if (segmentItem1 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentFirstStageItemBinding binding_segmentItem1 = OnlineXolscBusinessLayoutSegmentFirstStageItemBinding.bind(segmentItem1);

      id = R.id.segment_item_2;
      View segmentItem2 = rootView.findViewById(id);
      if (segmentItem2 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentFirstStageItemBinding binding_segmentItem2 = OnlineXolscBusinessLayoutSegmentFirstStageItemBinding.bind(segmentItem2);

      id = R.id.segment_item_3;
      View segmentItem3 = rootView.findViewById(id);
      if (segmentItem3 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentFirstStageItemBinding binding_segmentItem3 = OnlineXolscBusinessLayoutSegmentFirstStageItemBinding.bind(segmentItem3);

      id = R.id.segment_item_4;
      View segmentItem4 = rootView.findViewById(id);
      if (segmentItem4 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentFirstStageItemBinding binding_segmentItem4 = OnlineXolscBusinessLayoutSegmentFirstStageItemBinding.bind(segmentItem4);

      id = R.id.segment_item_5;
      View segmentItem5 = rootView.findViewById(id);
      if (segmentItem5 == null) {
        break missingId;
      }
      OnlineXolscBusinessLayoutSegmentFirstStageItemBinding binding_segmentItem5 = OnlineXolscBusinessLayoutSegmentFirstStageItemBinding.bind(segmentItem5);

      // Reached only when all six items were found and bound. The cast requires the view passed to
      // bind to be a LinearLayout, or it throws ClassCastException.
      return new OnlineXolscBusinessViewSegmentFirstStageBinding((LinearLayout) rootView,
          binding_segmentItem0, binding_segmentItem1, binding_segmentItem2, binding_segmentItem3,
          binding_segmentItem4, binding_segmentItem5);
    }
    // Uses id, which still holds the first ID whose lookup returned null, and turns it into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
