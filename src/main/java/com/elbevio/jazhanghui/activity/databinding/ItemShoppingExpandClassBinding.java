/*
 * Gives typed access to all nineteen views of the item_shopping_expand_class layout through public
 * final fields. inflate creates the layout and hands the root to bind. bind finds each required
 * view below the root in a fixed order, and on the first absence it throws a NullPointerException
 * naming that view's resource. expandLayout is the root itself, taken by cast, so it and getRoot()
 * return the same LinearLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class ItemShoppingExpandClassBinding implements ViewBinding {
  /**
   * This holds the same object as expandLayout, because both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consBodyView;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageView ivExpandClassRecomdReason;

  @NonNull
  public final ImageView ivExpandClassShopcartAdd;

  @NonNull
  public final TextView ivExpandClassSimilar;

  @NonNull
  public final LinearLayout layoutExpandClassMaincontent;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView tvExpandClassAdress;

  @NonNull
  public final TextView tvExpandClassLimitTimeShop;

  @NonNull
  public final TextView tvExpandClassMajorTeacher;

  @NonNull
  public final LabelTextView tvExpandClassName;

  @NonNull
  public final TextView tvExpandClassOnlinePay;

  @NonNull
  public final TextView tvExpandClassPrice;

  @NonNull
  public final TextView tvExpandClassPriceRmb;

  @NonNull
  public final TextView tvExpandClassRecomdReason;

  @NonNull
  public final TextView tvExpandClassRemainNum;

  @NonNull
  public final TextView tvExpandClassTime;

  @NonNull
  public final TextView tvExpandClassTutorTeacher;

  /**
   * The constructor is private, so the only way to get an instance is through bind or inflate,
   * after every view has been found.
   */
  private ItemShoppingExpandClassBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consBodyView, @NonNull LinearLayout expandLayout,
      @NonNull ImageView ivExpandClassRecomdReason, @NonNull ImageView ivExpandClassShopcartAdd,
      @NonNull TextView ivExpandClassSimilar, @NonNull LinearLayout layoutExpandClassMaincontent,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextView tvExpandClassAdress, @NonNull TextView tvExpandClassLimitTimeShop,
      @NonNull TextView tvExpandClassMajorTeacher, @NonNull LabelTextView tvExpandClassName,
      @NonNull TextView tvExpandClassOnlinePay, @NonNull TextView tvExpandClassPrice,
      @NonNull TextView tvExpandClassPriceRmb, @NonNull TextView tvExpandClassRecomdReason,
      @NonNull TextView tvExpandClassRemainNum, @NonNull TextView tvExpandClassTime,
      @NonNull TextView tvExpandClassTutorTeacher) {
    this.rootView = rootView;
    this.consBodyView = consBodyView;
    this.expandLayout = expandLayout;
    this.ivExpandClassRecomdReason = ivExpandClassRecomdReason;
    this.ivExpandClassShopcartAdd = ivExpandClassShopcartAdd;
    this.ivExpandClassSimilar = ivExpandClassSimilar;
    this.layoutExpandClassMaincontent = layoutExpandClassMaincontent;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.tvExpandClassAdress = tvExpandClassAdress;
    this.tvExpandClassLimitTimeShop = tvExpandClassLimitTimeShop;
    this.tvExpandClassMajorTeacher = tvExpandClassMajorTeacher;
    this.tvExpandClassName = tvExpandClassName;
    this.tvExpandClassOnlinePay = tvExpandClassOnlinePay;
    this.tvExpandClassPrice = tvExpandClassPrice;
    this.tvExpandClassPriceRmb = tvExpandClassPriceRmb;
    this.tvExpandClassRecomdReason = tvExpandClassRecomdReason;
    this.tvExpandClassRemainNum = tvExpandClassRemainNum;
    this.tvExpandClassTime = tvExpandClassTime;
    this.tvExpandClassTutorTeacher = tvExpandClassTutorTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingExpandClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingExpandClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though the view is not attached yet. When
    // attachToParent is true, the view is added here by hand, and a null parent would then throw.
    View root = inflater.inflate(R.layout.item_shopping_expand_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingExpandClassBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check skip the constructor call and fall through to the error
    // lines after the block. At that point id still holds the ID that failed.
    missingId: {
      id = R.id.cons_body_view;
      ConstraintLayout consBodyView = ViewBindings.findChildViewById(rootView, id);
      if (consBodyView == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only below it. It is cast
      // instead, and a root that is not a LinearLayout raises ClassCastException.
      LinearLayout expandLayout = (LinearLayout) rootView;

      id = R.id.iv_expand_class_recomd_reason;
      ImageView ivExpandClassRecomdReason = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandClassRecomdReason == null) {
        break missingId;
      }

      id = R.id.iv_expand_class_shopcart_add;
      ImageView ivExpandClassShopcartAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandClassShopcartAdd == null) {
        break missingId;
      }

      // The view under this ID is assigned to a TextView. The lookup's result is cast to the
      // declared type, so a view of any other class here fails with ClassCastException rather than
      // the missing-view error.
      id = R.id.iv_expand_class_similar;
      TextView ivExpandClassSimilar = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandClassSimilar == null) {
        break missingId;
      }

      id = R.id.layout_expand_class_maincontent;
      LinearLayout layoutExpandClassMaincontent = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandClassMaincontent == null) {
        break missingId;
      }

      // Guidelines are looked up and required like visible views. Removing either one from the
      // layout makes bind throw.
      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_adress;
      TextView tvExpandClassAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassAdress == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_limit_time_shop;
      TextView tvExpandClassLimitTimeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassLimitTimeShop == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_major_teacher;
      TextView tvExpandClassMajorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassMajorTeacher == null) {
        break missingId;
      }

      // This cast follows the field's declared type LabelTextView, so the view under this ID must
      // be of that class or a subclass.
      id = R.id.tv_expand_class_name;
      LabelTextView tvExpandClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassName == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_online_pay;
      TextView tvExpandClassOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassOnlinePay == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_price;
      TextView tvExpandClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassPrice == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_price_rmb;
      TextView tvExpandClassPriceRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassPriceRmb == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_recomd_reason;
      TextView tvExpandClassRecomdReason = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassRecomdReason == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_remain_num;
      TextView tvExpandClassRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassRemainNum == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_time;
      TextView tvExpandClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassTime == null) {
        break missingId;
      }

      id = R.id.tv_expand_class_tutor_teacher;
      TextView tvExpandClassTutorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandClassTutorTeacher == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the type
      // TextView, so a swap would compile and silently bind the wrong fields.
      return new ItemShoppingExpandClassBinding((LinearLayout) rootView, consBodyView, expandLayout,
          ivExpandClassRecomdReason, ivExpandClassShopcartAdd, ivExpandClassSimilar,
          layoutExpandClassMaincontent, leftGuideline, rightGuideline, tvExpandClassAdress,
          tvExpandClassLimitTimeShop, tvExpandClassMajorTeacher, tvExpandClassName,
          tvExpandClassOnlinePay, tvExpandClassPrice, tvExpandClassPriceRmb,
          tvExpandClassRecomdReason, tvExpandClassRemainNum, tvExpandClassTime,
          tvExpandClassTutorTeacher);
    }
    // This line is reached only by a break from the block above. It converts the stored ID to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
