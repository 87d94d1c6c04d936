/*
 * Holds typed references to the views of the cart top notice layout so callers need not look them
 * up by ID. An instance comes only from the inflate methods or from bind. Inflate turns the layout
 * resource into a view tree and hands its root to bind. Bind finds six required children under
 * that root and passes them, with the root, to the private constructor. The root is a
 * ConstraintLayout that also serves as cartTopNotice, and a missing child stops binding with a
 * NullPointerException naming its resource.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewCartTopNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cartTopNotice;

  @NonNull
  public final Group groupPromotions;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final View vBgPromotion;

  @NonNull
  public final View vPromotionMore;

  @NonNull
  public final Space vSpacePromotionStart;

  private CourseViewCartTopNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartTopNotice, @NonNull Group groupPromotions,
      @NonNull ImageView ivPromotion, @NonNull TextView tvPromotion, @NonNull View vBgPromotion,
      @NonNull View vPromotionMore, @NonNull Space vSpacePromotionStart) {
    this.rootView = rootView;
    this.cartTopNotice = cartTopNotice;
    this.groupPromotions = groupPromotions;
    this.ivPromotion = ivPromotion;
    this.tvPromotion = tvPromotion;
    this.vBgPromotion = vBgPromotion;
    this.vPromotionMore = vPromotionMore;
    this.vSpacePromotionStart = vSpacePromotionStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewCartTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent can supply layout params without taking the root,
    // then adds it by hand only when asked; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.course_view_cart_top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewCartTopNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      // A cast rather than a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout cartTopNotice = (ConstraintLayout) rootView;

      id = R.id.groupPromotions;
      // Children are checked in this fixed order, so if both groupPromotions and tvPromotion are
      // missing, the exception names only groupPromotions.
      Group groupPromotions = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotions == null) {
        break missingId;
      }

      id = R.id.ivPromotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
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

      return new CourseViewCartTopNoticeBinding((ConstraintLayout) rootView, cartTopNotice,
          groupPromotions, ivPromotion, tvPromotion, vBgPromotion, vPromotionMore,
          vSpacePromotionStart);
    }
    // Turns the numeric ID left in id by the failed lookup into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
