/*
 * Holds typed references to the fourteen views of one layout so callers can reach them without
 * repeated lookups. inflate adds the layout's views into a given parent and then hands that parent
 * to bind. bind looks up each required view by ID and builds an instance, and it can also be
 * called directly on an existing view tree. Every reference is resolved once, at bind time, and
 * kept in a final field, so a view missing from the layout fails construction instead of failing
 * later when it is used.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.course.R;

public final class CourseViewCartClassGroupItemBinding implements ViewBinding {
  /**
   * The view bind was given. When the instance is built through inflate, this is the caller's
   * parent rather than a view from the layout, because the layout's views are added directly into
   * that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final Group groupPromotions;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final Space spaceRemindBottom;

  @NonNull
  public final TextView tvBottomRemind;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final View vBgCard;

  @NonNull
  public final View vBgGroupCard;

  @NonNull
  public final View vBgPromotion;

  @NonNull
  public final View vPromotionMore;

  @NonNull
  public final Space vSpacePromotionStart;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CourseViewCartClassGroupItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull Group groupPromotions,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivPromotion, @NonNull RecyclerView rvGroupList,
      @NonNull Space spaceRemindBottom, @NonNull TextView tvBottomRemind,
      @NonNull AppCompatTextView tvGroupTitle, @NonNull TextView tvPromotion,
      @NonNull View vBgCard, @NonNull View vBgGroupCard, @NonNull View vBgPromotion,
      @NonNull View vPromotionMore, @NonNull Space vSpacePromotionStart) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.groupPromotions = groupPromotions;
    this.ivBgTop = ivBgTop;
    this.ivPromotion = ivPromotion;
    this.rvGroupList = rvGroupList;
    this.spaceRemindBottom = spaceRemindBottom;
    this.tvBottomRemind = tvBottomRemind;
    this.tvGroupTitle = tvGroupTitle;
    this.tvPromotion = tvPromotion;
    this.vBgCard = vBgCard;
    this.vBgGroupCard = vBgGroupCard;
    this.vBgPromotion = vBgPromotion;
    this.vPromotionMore = vPromotionMore;
    this.vSpacePromotionStart = vSpacePromotionStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartClassGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception; otherwise bind would fail on a null root with a less specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so the
    // IDs looked up next are found beneath parent itself. The returned view is not kept, because
    // bind works on parent.
    inflater.inflate(R.layout.course_view_cart_class_group_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartClassGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each lookup stores its ID in id before searching, and the first lookup that
    // returns null breaks out, leaving id set to that view's ID. Lookups run in field order, so
    // only the first missing view is reported. For example, if ivBgTop and tvPromotion are both
    // absent, the block stops at ivBgTop and the message names only ivBgTop.
    missingId: {
      id = R.id.groupContainer;
      ConstraintLayout groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupPromotions;
      Group groupPromotions = rootView.findViewById(id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivPromotion;
      ImageView ivPromotion = rootView.findViewById(id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = rootView.findViewById(id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.spaceRemindBottom;
      Space spaceRemindBottom = rootView.findViewById(id);
      if (spaceRemindBottom == null) {
        break missingId;
      }

      id = R.id.tvBottomRemind;
      TextView tvBottomRemind = rootView.findViewById(id);
      if (tvBottomRemind == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      AppCompatTextView tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.vBgCard;
      View vBgCard = rootView.findViewById(id);
      if (vBgCard == null) {
        break missingId;
      }

      id = R.id.vBgGroupCard;
      View vBgGroupCard = rootView.findViewById(id);
      if (vBgGroupCard == null) {
        break missingId;
      }

      id = R.id.vBgPromotion;
      View vBgPromotion = rootView.findViewById(id);
      if (vBgPromotion == null) {
        break missingId;
      }

      id = R.id.vPromotionMore;
      View vPromotionMore = rootView.findViewById(id);
      if (vPromotionMore == null) {
        break missingId;
      }

      id = R.id.vSpacePromotionStart;
      Space vSpacePromotionStart = rootView.findViewById(id);
      if (vSpacePromotionStart == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view.
      return new CourseViewCartClassGroupItemBinding(rootView, groupContainer, groupPromotions,
          ivBgTop, ivPromotion, rvGroupList, spaceRemindBottom, tvBottomRemind, tvGroupTitle,
          tvPromotion, vBgCard, vBgGroupCard, vBgPromotion, vPromotionMore, vSpacePromotionStart);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the exception names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
