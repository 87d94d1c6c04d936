/*
 * Binds the inflated phone settlement-detail layout to typed references for its child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves each required child by id in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * On success the private constructor stores every reference once in a final field. The root must
 * be a ConstraintLayout, because bind casts it to one twice.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;

public final class OnlineXolscBusinessFinishSettlementDetailPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView finishFragmentDetailCover;

  @NonNull
  public final ImageView finishFragmentDetailGuide;

  @NonNull
  public final FrameLayout finishFragmentDetailItem1;

  @NonNull
  public final RecyclerView finishFragmentDetailList;

  @NonNull
  public final ImageView finishSettlementReceiveTitle;

  @NonNull
  public final ConstraintLayout finishSettlementTotalRoot;

  @NonNull
  public final ImageView totalImage;

  @NonNull
  public final ImageView totalImageGold;

  @NonNull
  public final DancingTextView tvMedalNum;

  /**
   * Not looked up by id: bind casts the root itself for this field, so it and rootView refer to
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every null
   * check has passed. The references are stored exactly as given.
   */
  private OnlineXolscBusinessFinishSettlementDetailPhoneBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView finishFragmentDetailCover,
      @NonNull ImageView finishFragmentDetailGuide, @NonNull FrameLayout finishFragmentDetailItem1,
      @NonNull RecyclerView finishFragmentDetailList,
      @NonNull ImageView finishSettlementReceiveTitle,
      @NonNull ConstraintLayout finishSettlementTotalRoot, @NonNull ImageView totalImage,
      @NonNull ImageView totalImageGold, @NonNull DancingTextView tvMedalNum,
      @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.finishFragmentDetailCover = finishFragmentDetailCover;
    this.finishFragmentDetailGuide = finishFragmentDetailGuide;
    this.finishFragmentDetailItem1 = finishFragmentDetailItem1;
    this.finishFragmentDetailList = finishFragmentDetailList;
    this.finishSettlementReceiveTitle = finishSettlementReceiveTitle;
    this.finishSettlementTotalRoot = finishSettlementTotalRoot;
    this.totalImage = totalImage;
    this.totalImageGold = totalImageGold;
    this.tvMedalNum = tvMedalNum;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, and a non-null parent only supplies layout params. Attachment
    // happens below with addView. If parent is null while attachToParent is true, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_detail_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root and never inflates anything itself. This is the step that
   * turns a missing child into an exception.
   */
  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null test and breaks out of this labeled block on
    // null, so on exit id names the first missing view. For example, if the cover is found but the
    // guide is not, id holds finish_fragment_detail_guide and the later ids are never checked.
    missingId: {
      id = R.id.finish_fragment_detail_cover;
      ImageView finishFragmentDetailCover = rootView.findViewById(id);
      if (finishFragmentDetailCover == null) {
        break missingId;
      }

      id = R.id.finish_fragment_detail_guide;
      ImageView finishFragmentDetailGuide = rootView.findViewById(id);
      if (finishFragmentDetailGuide == null) {
        break missingId;
      }

      id = R.id.finish_fragment_detail_item1;
      FrameLayout finishFragmentDetailItem1 = rootView.findViewById(id);
      if (finishFragmentDetailItem1 == null) {
        break missingId;
      }

      id = R.id.finish_fragment_detail_list;
      RecyclerView finishFragmentDetailList = rootView.findViewById(id);
      if (finishFragmentDetailList == null) {
        break missingId;
      }

      id = R.id.finish_settlement_receive_title;
      ImageView finishSettlementReceiveTitle = rootView.findViewById(id);
      if (finishSettlementReceiveTitle == null) {
        break missingId;
      }

      id = R.id.finish_settlement_total_root;
      ConstraintLayout finishSettlementTotalRoot = rootView.findViewById(id);
      if (finishSettlementTotalRoot == null) {
        break missingId;
      }

      id = R.id.total_image;
      ImageView totalImage = rootView.findViewById(id);
      if (totalImage == null) {
        break missingId;
      }

      id = R.id.total_image_gold;
      ImageView totalImageGold = rootView.findViewById(id);
      if (totalImageGold == null) {
        break missingId;
      }

      id = R.id.tv_medal_num;
      DancingTextView tvMedalNum = rootView.findViewById(id);
      if (tvMedalNum == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, so a root of any other type throws
      // ClassCastException at this step.
      ConstraintLayout viewGroup = (ConstraintLayout) rootView;

      return new OnlineXolscBusinessFinishSettlementDetailPhoneBinding((ConstraintLayout) rootView,
          finishFragmentDetailCover, finishFragmentDetailGuide, finishFragmentDetailItem1,
          finishFragmentDetailList, finishSettlementReceiveTitle, finishSettlementTotalRoot,
          totalImage, totalImageGold, tvMedalNum, viewGroup);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the failure is raised as an exception rather than returned as
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
