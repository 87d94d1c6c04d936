/*
 * Binds the segment rank card by finding a first-stage view, a second-stage view and a title image
 * under one ConstraintLayout root and keeping them in final fields. Either inflate overload
 * inflates the layout and hands its root to bind. bind checks the three ids in a fixed order and
 * throws NullPointerException on the first one that is absent.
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
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view.SegmentSecondStageView;

public final class OnlineXolscBusinessViewCardSegmentListRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentFirstStageView segmentFirstStageView;

  @NonNull
  public final SegmentSecondStageView segmentSecondStageView;

  @NonNull
  public final ImageView tvSegmentTitle;

  private OnlineXolscBusinessViewCardSegmentListRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentFirstStageView segmentFirstStageView,
      @NonNull SegmentSecondStageView segmentSecondStageView, @NonNull ImageView tvSegmentTitle) {
    this.rootView = rootView;
    this.segmentFirstStageView = segmentFirstStageView;
    this.segmentSecondStageView = segmentSecondStageView;
    this.tvSegmentTitle = tvSegmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessViewCardSegmentListRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardSegmentListRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens below through addView, so
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.online_xolsc_business_view_card_segment_list_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessViewCardSegmentListRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving that id in id for the
    // message. Only one missing view is reported, even if several are absent.
    missingId: {
      id = R.id.segment_first_stage_view;
      SegmentFirstStageView segmentFirstStageView = rootView.findViewById(id);
      if (segmentFirstStageView == null) {
        break missingId;
      }

      id = R.id.segment_second_stage_view;
      SegmentSecondStageView segmentSecondStageView = rootView.findViewById(id);
      if (segmentSecondStageView == null) {
        break missingId;
      }

      id = R.id.tv_segment_title;
      // findViewById casts its result to the declared type, so a view with this id that is not an
      // ImageView throws ClassCastException here.
      ImageView tvSegmentTitle = rootView.findViewById(id);
      if (tvSegmentTitle == null) {
        break missingId;
      }

      return new OnlineXolscBusinessViewCardSegmentListRankBinding((ConstraintLayout) rootView,
          segmentFirstStageView, segmentSecondStageView, tvSegmentTitle);
    }
    // getResourceName returns the package:type/entry form. A missing title therefore gives a
    // message ending in the package name followed by :id/tv_segment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
