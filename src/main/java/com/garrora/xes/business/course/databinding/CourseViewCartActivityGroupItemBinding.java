/*
 * Binds the nine required views of the course_view_cart_activity_group_item layout into a parent
 * ViewGroup that the caller supplies. inflate adds the layout's views straight under that parent
 * and then binds the parent itself, so getRoot returns the caller's view rather than one created
 * from the layout. bind checks the ids one by one and throws a NullPointerException naming the
 * first view it fails to find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.cart.view.CartCoursePromotionView;

public final class CourseViewCartActivityGroupItemBinding implements ViewBinding {
  /**
   * This is the view handed to bind, which after inflate is the caller's parent. It is kept as a
   * plain View with no cast, since this layout does not create it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final CartCoursePromotionView groupPromotions;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final View vEmptyBg;

  /**
   * The constructor is private, so an instance exists only after bind has found all nine views.
   */
  private CourseViewCartActivityGroupItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull Group groupEmpty,
      @NonNull CartCoursePromotionView groupPromotions, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvGroupList, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvGroupTitle, @NonNull TextView tvNoMore, @NonNull View vEmptyBg) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.groupEmpty = groupEmpty;
    this.groupPromotions = groupPromotions;
    this.ivEmpty = ivEmpty;
    this.rvGroupList = rvGroupList;
    this.tvEmpty = tvEmpty;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNoMore = tvNoMore;
    this.vEmptyBg = vEmptyBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views are attached to parent and then found
   * there.
   */
  @NonNull
  public static CourseViewCartActivityGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent
    // and returns parent.
    inflater.inflate(R.layout.course_view_cart_activity_group_item, parent);
    // This binds parent, so every lookup searches all views under parent, including any that were
    // there before this call.
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartActivityGroupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.groupContainer;
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      // Group is a ConstraintLayout helper view, and it is found by id like the other children.
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.groupPromotions;
      CartCoursePromotionView groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      id = R.id.vEmptyBg;
      View vEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyBg == null) {
        break missingId;
      }

      return new CourseViewCartActivityGroupItemBinding(rootView, groupContainer, groupEmpty,
          groupPromotions, ivEmpty, rvGroupList, tvEmpty, tvGroupTitle, tvNoMore, vEmptyBg);
    }
    // This is reached only through a break, and the message names the earliest missing id in field
    // order. For example, it names groupEmpty when both groupEmpty and vEmptyBg are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
