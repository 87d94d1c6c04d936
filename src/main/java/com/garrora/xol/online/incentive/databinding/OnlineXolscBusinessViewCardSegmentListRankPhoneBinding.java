/*
 * Binds the phone variant of the segment rank card. It uses the same first-stage view and title
 * image ids as the other segment card, but its second stage is a SegmentSecondStagePhoneView under
 * its own id. Inflation ends in bind, which resolves the three ids in order and throws
 * NullPointerException naming the first absent one. Otherwise it wraps the found views together
 * with the root, cast to ConstraintLayout.
 */
package com.garrora.xol.online.incentive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.SegmentFirstStageView;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.SegmentSecondStagePhoneView;

public final class OnlineXolscBusinessViewCardSegmentListRankPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentFirstStageView segmentFirstStageView;

  @NonNull
  public final SegmentSecondStagePhoneView segmentSecondStageViewPhone;

  @NonNull
  public final ImageView tvSegmentTitle;

  private OnlineXolscBusinessViewCardSegmentListRankPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentFirstStageView segmentFirstStageView,
      @NonNull SegmentSecondStagePhoneView segmentSecondStageViewPhone,
      @NonNull ImageView tvSegmentTitle) {
    this.rootView = rootView;
    this.segmentFirstStageView = segmentFirstStageView;
    this.segmentSecondStageViewPhone = segmentSecondStageViewPhone;
    this.tvSegmentTitle = tvSegmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewCardSegmentListRankPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardSegmentListRankPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The last inflate argument is fixed to false, so the layout's own root is returned and handed
    // to bind. The root is attached afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_card_segment_list_rank_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardSegmentListRankPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.segment_first_stage_view;
      SegmentFirstStageView segmentFirstStageView = rootView.findViewById(id);
      if (segmentFirstStageView == null) {
        break missingId;
      }

      // This id differs from segment_second_stage_view used by the non-phone card. The phone
      // layout must declare segment_second_stage_view_phone, or bind fails at this step.
      id = R.id.segment_second_stage_view_phone;
      SegmentSecondStagePhoneView segmentSecondStageViewPhone = rootView.findViewById(id);
      if (segmentSecondStageViewPhone == null) {
        break missingId;
      }

      id = R.id.tv_segment_title;
      ImageView tvSegmentTitle = rootView.findViewById(id);
      if (tvSegmentTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException,
      // even though all three lookups succeeded.
      return new OnlineXolscBusinessViewCardSegmentListRankPhoneBinding((ConstraintLayout) rootView,
          segmentFirstStageView, segmentSecondStageViewPhone, tvSegmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
