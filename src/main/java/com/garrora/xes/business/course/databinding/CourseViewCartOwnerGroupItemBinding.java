/*
 * Binds nine descendant views of a layout that is inflated directly into a caller's parent, and
 * exposes them as typed, non-null fields. There are two ways in: inflate attaches the layout's
 * views to the parent and then binds against that parent, while bind works on a view that already
 * holds them. bind looks up each ID in a fixed order and throws at the first one it cannot find,
 * so a returned instance has every field set. The parent itself serves as the root view.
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

import java.util.Objects;

public final class CourseViewCartOwnerGroupItemBinding implements ViewBinding {
  /**
   * Root of the binding. It is the parent given to inflate, or the view given to bind, and is not
   * one of the looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references at once.
   */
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
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private CourseViewCartOwnerGroupItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull Group groupEmpty,
      @NonNull CartCoursePromotionView groupPromotions, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvGroupList, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvGroupTitle, @NonNull TextView tvNoMore,
      @NonNull View vEmptyBg) {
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

  @NonNull
  public static CourseViewCartOwnerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is attached to this parent and the binding is then built
    // against it; without a parent there is nothing to bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated views to parent. Its return value
    // is ignored because bind searches parent directly.
    inflater.inflate(R.layout.course_view_cart_owner_group_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartOwnerGroupItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.groupContainer;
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

      return new CourseViewCartOwnerGroupItemBinding(rootView, groupContainer, groupEmpty,
          groupPromotions, ivEmpty, rvGroupList, tvEmpty, tvGroupTitle, tvNoMore, vEmptyBg);
    }
    // Turns the failed ID into its package:type/entry name. For example, if only groupPromotions
    // is absent, the first two lookups pass and the third breaks with id set to
    // R.id.groupPromotions, so the message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
