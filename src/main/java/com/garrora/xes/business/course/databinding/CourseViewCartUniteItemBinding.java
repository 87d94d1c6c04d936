/*
 * Binds a layout whose views are added straight into a caller-supplied parent rather than under a
 * root of their own. Inflate requires that parent, inflates the layout into it and then calls bind
 * on the parent, so the parent becomes the root returned by getRoot. Bind searches the root's
 * children for fifteen required views in a fixed order and hands them to the private constructor.
 * The first view not found ends binding with a NullPointerException naming its resource.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCartUniteItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupPromotions;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final Space tvNoMore;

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

  private CourseViewCartUniteItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull Group groupEmpty,
      @NonNull Group groupPromotions, @NonNull ImageView ivEmpty, @NonNull ImageView ivPromotion,
      @NonNull RecyclerView rvGroupList, @NonNull Space spaceBottom, @NonNull TextView tvEmpty,
      @NonNull Space tvNoMore, @NonNull TextView tvPromotion, @NonNull View vBgCard,
      @NonNull View vBgGroupCard, @NonNull View vBgPromotion, @NonNull View vPromotionMore,
      @NonNull Space vSpacePromotionStart) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.groupEmpty = groupEmpty;
    this.groupPromotions = groupPromotions;
    this.ivEmpty = ivEmpty;
    this.ivPromotion = ivPromotion;
    this.rvGroupList = rvGroupList;
    this.spaceBottom = spaceBottom;
    this.tvEmpty = tvEmpty;
    this.tvNoMore = tvNoMore;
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
  public static CourseViewCartUniteItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent; its return value
    // is not kept because the binding is built from parent itself.
    inflater.inflate(R.layout.course_view_cart_unite_item, parent);
    // Lookups run over all of parent's children, so a view already in parent with the same ID and
    // ahead of the new ones in child order would be found instead.
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartUniteItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.groupContainer;
      // Unlike the single-root bindings, nothing here casts rootView, so any View is accepted; a
      // root that is not a ViewGroup has no children to search and fails on this first ID.
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.groupPromotions;
      Group groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivPromotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      // Each lookup's result type is fixed by its local variable, so a view with the right ID but
      // an incompatible class throws ClassCastException here rather than reporting a missing view.
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Checked after tvEmpty and before tvPromotion; if ivEmpty and tvNoMore were both missing,
      // the message would name only ivEmpty.
      id = R.id.tvNoMore;
      Space tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.vBgCard;
      View vBgCard = ViewBindings.findChildViewById(rootView, id);
      if (vBgCard == null) {
        break missingId;
      }

      id = R.id.vBgGroupCard;
      View vBgGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (vBgGroupCard == null) {
        break missingId;
      }

      id = R.id.vBgPromotion;
      View vBgPromotion = ViewBindings.findChildViewById(rootView, id);
      if (vBgPromotion == null) {
        break missingId;
      }

      id = R.id.vPromotionMore;
      View vPromotionMore = ViewBindings.findChildViewById(rootView, id);
      if (vPromotionMore == null) {
        break missingId;
      }

      id = R.id.vSpacePromotionStart;
      Space vSpacePromotionStart = ViewBindings.findChildViewById(rootView, id);
      if (vSpacePromotionStart == null) {
        break missingId;
      }

      // Many arguments share a type, for example the four plain View ones, so swapping two would
      // still compile while wiring fields to the wrong views; order must follow the constructor.
      return new CourseViewCartUniteItemBinding(rootView, groupContainer, groupEmpty, groupPromotions,
          ivEmpty, ivPromotion, rvGroupList, spaceBottom, tvEmpty, tvNoMore, tvPromotion, vBgCard,
          vBgGroupCard, vBgPromotion, vPromotionMore, vSpacePromotionStart);
    }
    // id still holds the ID of the failed lookup, since each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
