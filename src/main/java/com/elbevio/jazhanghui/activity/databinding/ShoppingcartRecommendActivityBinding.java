/*
 * Binds the shoppingcart_recommend_activity layout to a holder exposing its MultipleStatusLayout
 * root and twenty-one required descendants: list, refresh container, checkbox, buttons, price and
 * tip texts, and a custom entrance view. inflate builds the tree and forwards its root to bind,
 * the single path to the private constructor. bind searches for each child in declaration order
 * and stops at the first absent one, throwing a NullPointerException that carries that id's
 * resource name. The fields are final and non-null, so code holding a binding can use any of them
 * without checks, and the result of a layout change shows up at bind time.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.buycourse.view.ScholarshipEntranceView;

/**
 * Class to inflate views in form shoppingcart_recommend_activity
 */
public final class ShoppingcartRecommendActivityBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * The button of delete
   */
  @NonNull
  public final Button btnDelete;

  /**
   * Purchase button
   */
  @NonNull
  public final TextView btnTobuy;

  /**
   * Check box of delete all
   */
  @NonNull
  public final CheckBox deleteAllCheckbox;

  /**
   * Future schedule layout
   */
  @NonNull
  public final LinearLayout futureSchedule;

  /**
   * Future schedule conflict bubble
   */
  @NonNull
  public final TextView futureScheduleConflictBubble;

  /**
   * Future schedule icon
   */
  @NonNull
  public final ImageView futureScheduleIcon;

  /**
   * Future schedule text
   */
  @NonNull
  public final TextView futureScheduleText;

  /**
   * Click icon
   */
  @NonNull
  public final ImageView ivClick;

  /**
   * Buy layout
   */
  @NonNull
  public final ConstraintLayout layoutBuy;

  /**
   * Delete-all layout
   */
  @NonNull
  public final LinearLayout layoutDeleteAll;

  /**
   * Edit layout
   */
  @NonNull
  public final LinearLayout layoutEdit;

  /**
   * LinearLayout container
   */
  @NonNull
  public final LinearLayout llBuy;

  /**
   * Look-more-courses layout
   */
  @NonNull
  public final ConstraintLayout rlClickLookMoreCourse;

  /**
   * Shopping recommendation list
   */
  @NonNull
  public final RecyclerView rvShoppingRecommendContainer;

  /**
   * Refresh layout
   */
  @NonNull
  public final SmartRefreshLayout rvShoppingRecommendRf;

  /**
   * Scholarship entrance view
   */
  @NonNull
  public final ScholarshipEntranceView scholarshipEntranceView;

  /**
   * Bottom text view
   */
  @NonNull
  public final TextView tvBottomView;

  /**
   * Look-more-courses text view
   */
  @NonNull
  public final TextView tvClickLookMoreCourse;

  /**
   * Discount price view
   */
  @NonNull
  public final TextView tvDiscountPrice;

  /**
   * Top tips view
   */
  @NonNull
  public final TextView tvTopTips;

  /**
   * Total amount view
   */
  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, after all twenty-one lookups have succeeded, so no argument reaching
   * here is null.
   */
  private ShoppingcartRecommendActivityBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull Button btnDelete, @NonNull TextView btnTobuy, @NonNull CheckBox deleteAllCheckbox,
      @NonNull LinearLayout futureSchedule, @NonNull TextView futureScheduleConflictBubble,
      @NonNull ImageView futureScheduleIcon, @NonNull TextView futureScheduleText,
      @NonNull ImageView ivClick, @NonNull ConstraintLayout layoutBuy,
      @NonNull LinearLayout layoutDeleteAll, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout llBuy, @NonNull ConstraintLayout rlClickLookMoreCourse,
      @NonNull RecyclerView rvShoppingRecommendContainer,
      @NonNull SmartRefreshLayout rvShoppingRecommendRf,
      @NonNull ScholarshipEntranceView scholarshipEntranceView, @NonNull TextView tvBottomView,
      @NonNull TextView tvClickLookMoreCourse, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvTopTips, @NonNull TextView tvTotalPrice) {
    // Each reference is stored once and never changed; a caller that needs a different view must
    // bind again to get a new instance.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnTobuy = btnTobuy;
    this.deleteAllCheckbox = deleteAllCheckbox;
    this.futureSchedule = futureSchedule;
    this.futureScheduleConflictBubble = futureScheduleConflictBubble;
    this.futureScheduleIcon = futureScheduleIcon;
    this.futureScheduleText = futureScheduleText;
    this.ivClick = ivClick;
    this.layoutBuy = layoutBuy;
    this.layoutDeleteAll = layoutDeleteAll;
    this.layoutEdit = layoutEdit;
    this.llBuy = llBuy;
    this.rlClickLookMoreCourse = rlClickLookMoreCourse;
    this.rvShoppingRecommendContainer = rvShoppingRecommendContainer;
    this.rvShoppingRecommendRf = rvShoppingRecommendRf;
    this.scholarshipEntranceView = scholarshipEntranceView;
    this.tvBottomView = tvBottomView;
    this.tvClickLookMoreCourse = tvClickLookMoreCourse;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvTopTips = tvTopTips;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    // The same MultipleStatusLayout given to bind, returned with its concrete type so callers can
    // use its own methods without a cast.
    return rootView;
  }

  @NonNull
  public static ShoppingcartRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent; attaching happens
    // only below, and addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.shoppingcart_recommend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartRecommendActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // id is assigned before every lookup, so when a break leaves the block it still holds the id
    // that failed; if both tv_top_tips and tv_total_price are absent, only tv_top_tips is reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_tobuy;
      // findChildViewById is generic and the cast to the declared type happens at this assignment,
      // so if the XML places another view class under btn_tobuy this throws ClassCastException
      // rather than returning null.
      TextView btnTobuy = ViewBindings.findChildViewById(rootView, id);
      if (btnTobuy == null) {
        break missingId;
      }

      id = R.id.delete_all_checkbox;
      CheckBox deleteAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllCheckbox == null) {
        break missingId;
      }

      id = R.id.future_schedule;
      LinearLayout futureSchedule = ViewBindings.findChildViewById(rootView, id);
      if (futureSchedule == null) {
        break missingId;
      }

      id = R.id.future_schedule_conflict_bubble;
      TextView futureScheduleConflictBubble = ViewBindings.findChildViewById(rootView, id);
      if (futureScheduleConflictBubble == null) {
        break missingId;
      }

      id = R.id.future_schedule_icon;
      ImageView futureScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (futureScheduleIcon == null) {
        break missingId;
      }

      id = R.id.future_schedule_text;
      TextView futureScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (futureScheduleText == null) {
        break missingId;
      }

      id = R.id.iv_click;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      ConstraintLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_delete_all;
      LinearLayout layoutDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAll == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.rl_click_look_more_course;
      ConstraintLayout rlClickLookMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlClickLookMoreCourse == null) {
        break missingId;
      }

      id = R.id.rv_shopping_recommend_container;
      RecyclerView rvShoppingRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingRecommendContainer == null) {
        break missingId;
      }

      id = R.id.rv_shopping_recommend_rf;
      // The lookup is typed as SmartRefreshLayout, so the layout must declare that library class,
      // or a subclass, under this id; any other class fails with ClassCastException here.
      SmartRefreshLayout rvShoppingRecommendRf = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingRecommendRf == null) {
        break missingId;
      }

      id = R.id.scholarshipEntranceView;
      // ScholarshipEntranceView is an app view class; as with the other lookups, a wrong class
      // under this id fails at this assignment, while an absent id only breaks out.
      ScholarshipEntranceView scholarshipEntranceView = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipEntranceView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_view;
      TextView tvBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomView == null) {
        break missingId;
      }

      id = R.id.tv_click_look_more_course;
      TextView tvClickLookMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLookMoreCourse == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // Last of the twenty-one lookups; once it succeeds id is no longer used, since the block
      // returns.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast requires the bound root to be a MultipleStatusLayout; binding a view of another
      // class throws ClassCastException here after all children were found.
      return new ShoppingcartRecommendActivityBinding((MultipleStatusLayout) rootView, btnDelete,
          btnTobuy, deleteAllCheckbox, futureSchedule, futureScheduleConflictBubble,
          futureScheduleIcon, futureScheduleText, ivClick, layoutBuy, layoutDeleteAll, layoutEdit,
          llBuy, rlClickLookMoreCourse, rvShoppingRecommendContainer, rvShoppingRecommendRf,
          scholarshipEntranceView, tvBottomView, tvClickLookMoreCourse, tvDiscountPrice, tvTopTips,
          tvTotalPrice);
    }
    // Turns the integer id into its "package:id/entry" name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
