/*
 * Wraps the views of the item_shopping_cart_stages layout in one object with a field for each
 * view. The inflate overloads create the tree and delegate to bind. bind finds the nine required
 * descendant views in a fixed order and fails on the first one that is absent. The tenth
 * reference, llSingleStagesContain, is the root itself, so it is cast from the root rather than
 * found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemShoppingCartStagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckStages;

  @NonNull
  public final LinearLayout llSingleStagesContain;

  @NonNull
  public final ConstraintLayout sclStagePrice;

  @NonNull
  public final View seplineForCart;

  @NonNull
  public final TextView tvStageNum;

  @NonNull
  public final TextView tvStagePaytime;

  @NonNull
  public final TextView tvStagePrice;

  @NonNull
  public final TextView tvStagePriceType;

  @NonNull
  public final TextView tvStagePromotionName;

  @NonNull
  public final TextView tvStageTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ItemShoppingCartStagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckStages, @NonNull LinearLayout llSingleStagesContain,
      @NonNull ConstraintLayout sclStagePrice, @NonNull View seplineForCart,
      @NonNull TextView tvStageNum, @NonNull TextView tvStagePaytime, @NonNull TextView tvStagePrice,
      @NonNull TextView tvStagePriceType, @NonNull TextView tvStagePromotionName,
      @NonNull TextView tvStageTime) {
    this.rootView = rootView;
    this.imgCheckStages = imgCheckStages;
    this.llSingleStagesContain = llSingleStagesContain;
    this.sclStagePrice = sclStagePrice;
    this.seplineForCart = seplineForCart;
    this.tvStageNum = tvStageNum;
    this.tvStagePaytime = tvStagePaytime;
    this.tvStagePrice = tvStagePrice;
    this.tvStagePriceType = tvStagePriceType;
    this.tvStagePromotionName = tvStagePromotionName;
    this.tvStageTime = tvStageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters on the
    // root. The later addView handles attachment, and it dereferences parent, so a null parent
    // together with true would throw.
    View root = inflater.inflate(R.layout.item_shopping_cart_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartStagesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first writes its resource ID into id. A failed check jumps out of this
    // block with that value intact.
    missingId: {
      id = R.id.img_check_stages;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared local type, so a view of a different class under this ID raises
      // ClassCastException instead of the missing-view error.
      ImageView imgCheckStages = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckStages == null) {
        break missingId;
      }

      // This is an alias of the root view, not a child lookup. It is taken before the
      // sclStagePrice check and does not change which ID a failure reports.
      LinearLayout llSingleStagesContain = (LinearLayout) rootView;

      id = R.id.sclStagePrice;
      ConstraintLayout sclStagePrice = ViewBindings.findChildViewById(rootView, id);
      if (sclStagePrice == null) {
        break missingId;
      }

      id = R.id.sepline_for_cart;
      View seplineForCart = ViewBindings.findChildViewById(rootView, id);
      if (seplineForCart == null) {
        break missingId;
      }

      id = R.id.tv_stage_num;
      TextView tvStageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStageNum == null) {
        break missingId;
      }

      id = R.id.tv_stage_paytime;
      TextView tvStagePaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePaytime == null) {
        break missingId;
      }

      id = R.id.tv_stage_price;
      TextView tvStagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePrice == null) {
        break missingId;
      }

      id = R.id.tv_stage_price_type;
      TextView tvStagePriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePriceType == null) {
        break missingId;
      }

      id = R.id.tv_stage_promotion_name;
      TextView tvStagePromotionName = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePromotionName == null) {
        break missingId;
      }

      id = R.id.tv_stage_time;
      TextView tvStageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. If the layout's root were another type, this line
      // would fail with ClassCastException.
      return new ItemShoppingCartStagesBinding((LinearLayout) rootView, imgCheckStages,
          llSingleStagesContain, sclStagePrice, seplineForCart, tvStageNum, tvStagePaytime,
          tvStagePrice, tvStagePriceType, tvStagePromotionName, tvStageTime);
    }
    // getResourceName turns the stored integer into the resource's full name for the message. For
    // example, if all lookups up to tv_stage_price succeed and that view is absent, id still holds
    // R.id.tv_stage_price and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
