/*
 * Binds the pad settlement detail screen, rooted in a ConstraintLayout, to typed fields. These are
 * cover and guide images, a FrameLayout slot, a RecyclerView list, a receive title image, and a
 * total container with two images and a DancingTextView, plus the root again as viewGroup. inflate
 * builds the tree and passes it to bind, which can also take a tree from elsewhere. bind resolves
 * nine child ids in order and throws NullPointerException naming the first missing one, so every
 * field of a returned binding is non-null.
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

public final class OnlineXolscBusinessFinishSettlementDetailPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView finishFragmentDetailCover;

  @NonNull
  public final ImageView finishFragmentDetailGuide;

  @NonNull
  public final FrameLayout finishFragmentDetailItem1;

  /**
   * Only located here: this class sets no adapter or layout manager, so callers must set them
   * before the list shows items.
   */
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

  /**
   * findViewById returns the requested type through an unchecked cast at the assignment. A view
   * with this id but of another class therefore throws ClassCastException here rather than failing
   * the null check.
   */
  @NonNull
  public final DancingTextView tvMedalNum;

  /**
   * Not looked up: bind stores the root view itself, so viewGroup and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  private OnlineXolscBusinessFinishSettlementDetailPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView finishFragmentDetailCover, @NonNull ImageView finishFragmentDetailGuide,
      @NonNull FrameLayout finishFragmentDetailItem1,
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
  public static OnlineXolscBusinessFinishSettlementDetailPadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailPadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params and addView attaches when
    // asked. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.online_xolsc_business_finish_settlement_detail_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFinishSettlementDetailPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view.
    // For example, a missing finish_settlement_receive_title is reported, and the total container,
    // both total images and tv_medal_num are never checked.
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

      // The root is cast here and again below, both after all nine lookups. A root of another type
      // therefore throws ClassCastException only once every child id has been found.
      ConstraintLayout viewGroup = (ConstraintLayout) rootView;

      return new OnlineXolscBusinessFinishSettlementDetailPadBinding((ConstraintLayout) rootView,
          finishFragmentDetailCover, finishFragmentDetailGuide, finishFragmentDetailItem1,
          finishFragmentDetailList, finishSettlementReceiveTitle, finishSettlementTotalRoot,
          totalImage, totalImageGold, tvMedalNum, viewGroup);
    }
    // getResourceName converts the id to package:type/name form for the message. An id absent from
    // the resources makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
