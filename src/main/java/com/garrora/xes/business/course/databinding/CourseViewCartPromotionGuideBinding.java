/*
 * Binds the four views of a small layout, an image, a text, a trailing view and a leading Space,
 * inflated straight into a caller's parent. It follows the same pattern as the other bindings
 * here: inflate attaches the views to the parent, then bind fetches each ID in turn and throws at
 * the first missing one.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewCartPromotionGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final View vPromotionMore;

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space vSpacePromotionStart;

  private CourseViewCartPromotionGuideBinding(@NonNull View rootView,
      @NonNull ImageView ivPromotion, @NonNull TextView tvPromotion, @NonNull View vPromotionMore,
      @NonNull Space vSpacePromotionStart) {
    this.rootView = rootView;
    this.ivPromotion = ivPromotion;
    this.tvPromotion = tvPromotion;
    this.vPromotionMore = vPromotionMore;
    this.vSpacePromotionStart = vSpacePromotionStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartPromotionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // bind then searches parent's children in order. If parent already held an earlier child with
    // one of these IDs, that view would be returned instead of the newly inflated one.
    inflater.inflate(R.layout.course_view_cart_promotion_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartPromotionGuideBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. A failure breaks out with id still naming the missing
    // view, and the return is skipped.
    missingId: {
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

      return new CourseViewCartPromotionGuideBinding(rootView, ivPromotion, tvPromotion,
          vPromotionMore, vSpacePromotionStart);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
