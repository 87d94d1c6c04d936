/*
 * Binds the eight required views of the course_view_cart_continue_group_item layout into a
 * caller-supplied parent ViewGroup. inflate attaches the layout's views to that parent and then
 * runs bind on the parent, so the parent serves as the root. bind checks the ids in field order
 * and throws a NullPointerException naming the first absent one; it constructs an instance only
 * when all eight are found.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.cart.view.CartCoursePromotionView;

public final class CourseViewCartContinueGroupItemBinding implements ViewBinding {
  /**
   * This holds the view given to bind, which after inflate is the caller's parent, not a view from
   * the layout. It is therefore typed as a plain View and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final CartCoursePromotionView groupPromotions;

  @NonNull
  public final ImageView ivCartTrumpet;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvBottomRemind;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final TextView tvNoMore;

  /**
   * The constructor is private so that instances come only from bind, with every view non-null.
   */
  private CourseViewCartContinueGroupItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull CartCoursePromotionView groupPromotions,
      @NonNull ImageView ivCartTrumpet, @NonNull LinearLayout llNotice,
      @NonNull RecyclerView rvGroupList, @NonNull TextView tvBottomRemind,
      @NonNull AppCompatTextView tvGroupTitle, @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.groupPromotions = groupPromotions;
    this.ivCartTrumpet = ivCartTrumpet;
    this.llNotice = llNotice;
    this.rvGroupList = rvGroupList;
    this.tvBottomRemind = tvBottomRemind;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartContinueGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent fails here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent.
    inflater.inflate(R.layout.course_view_cart_continue_group_item, parent);
    // Lookups then search everything under parent, so parent's own children are included alongside
    // the newly added views.
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartContinueGroupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.groupContainer;
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupPromotions;
      // The found View is cast to the declared type, so a view with this id but another class
      // raises ClassCastException instead of the missing-view error.
      CartCoursePromotionView groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.ivCartTrumpet;
      ImageView ivCartTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivCartTrumpet == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.tvBottomRemind;
      TextView tvBottomRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRemind == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvNoMore;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      return new CourseViewCartContinueGroupItemBinding(rootView, groupContainer, groupPromotions,
          ivCartTrumpet, llNotice, rvGroupList, tvBottomRemind, tvGroupTitle, tvNoMore);
    }
    // Only a break leads here. If, for example, llNotice and tvNoMore are both absent, the message
    // names llNotice, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
