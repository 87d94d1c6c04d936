/*
 * Binds the course_item_cart_course_discount_detail layout to typed fields so callers can reach
 * its views without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up seven child views by id in a fixed order and stops with a NullPointerException naming the
 * first id it cannot find. Every field is final and is set once, in the private constructor.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemCartCourseDiscountDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, a type the cast in bind has already
   * checked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPlace;

  private CourseItemCartCourseDiscountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvLabel, @NonNull TextView tvPlace, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View viewPlace) {
    this.rootView = rootView;
    this.llPrice = llPrice;
    this.recyclerview = recyclerview;
    this.tvLabel = tvLabel;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewPlace = viewPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemCartCourseDiscountDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCartCourseDiscountDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; when attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.course_item_cart_course_discount_detail, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCartCourseDiscountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was absent.
    // For example, if ll_price is found but recyclerview is not, id holds R.id.recyclerview, the
    // exception names it, and tv_label through view_place are never searched.
    missingId: {
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_place;
      View viewPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewPlace == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException here
      // rather than the NullPointerException below.
      return new CourseItemCartCourseDiscountDetailBinding((LinearLayout) rootView, llPrice,
          recyclerview, tvLabel, tvPlace, tvPrice, tvTitle, viewPlace);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
