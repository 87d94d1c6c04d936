/*
 * Binds the five views of a group section: container, promotion view, list, title and a trailing
 * text. The layout is inflated into a caller's parent, which then serves as the root. This is the
 * owner-group binding's layout minus its empty-state views; the lookup-then-throw flow is the
 * same.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.cart.view.CartCoursePromotionView;

import java.util.Objects;

public final class CourseViewCartRecommendGroupItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final CartCoursePromotionView groupPromotions;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final AppCompatTextView tvGroupTitle;

  @NonNull
  public final TextView tvNoMore;

  private CourseViewCartRecommendGroupItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout groupContainer, @NonNull CartCoursePromotionView groupPromotions,
      @NonNull RecyclerView rvGroupList, @NonNull AppCompatTextView tvGroupTitle,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.groupContainer = groupContainer;
    this.groupPromotions = groupPromotions;
    this.rvGroupList = rvGroupList;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartRecommendGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of failing later inside the
    // inflater or inside bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_cart_recommend_group_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartRecommendGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then looks it up, then breaks on null. Reordering those two
    // statements would make the error message name the wrong ID.
    missingId: {
      id = R.id.groupContainer;
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.groupPromotions;
      CartCoursePromotionView groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.rvGroupList;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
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

      // Reached only after all five lookups have returned views.
      return new CourseViewCartRecommendGroupItemBinding(rootView, groupContainer, groupPromotions,
          rvGroupList, tvGroupTitle, tvNoMore);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource. That
    // cannot happen here, because id always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
