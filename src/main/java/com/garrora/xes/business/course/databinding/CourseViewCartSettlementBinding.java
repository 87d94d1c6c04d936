/*
 * Binds the nine views of a layout showing a buy button, a price block, a discount-detail entry
 * and a schedule line, inflated directly into a caller's parent. inflate attaches the views to the
 * parent and hands that parent to bind. bind resolves each ID in declaration order and either
 * returns a fully populated instance or throws, naming the first ID it could not find. The layout
 * IDs mix snake_case and camelCase, while the fields are all camelCase.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewCartSettlementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.btn_tobuy; the field name is the camelCase form of that ID.
   */
  @NonNull
  public final TextView btnTobuy;

  @NonNull
  public final LinearLayout futureSchedule;

  @NonNull
  public final ImageView futureScheduleIcon;

  @NonNull
  public final TextView futureScheduleText;

  @NonNull
  public final ImageView imgDiscountDetailEntry;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llDiscountDetail;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvTotalPrice;

  private CourseViewCartSettlementBinding(@NonNull View rootView, @NonNull TextView btnTobuy,
      @NonNull LinearLayout futureSchedule, @NonNull ImageView futureScheduleIcon,
      @NonNull TextView futureScheduleText, @NonNull ImageView imgDiscountDetailEntry,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout llDiscountDetail,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnTobuy = btnTobuy;
    this.futureSchedule = futureSchedule;
    this.futureScheduleIcon = futureScheduleIcon;
    this.futureScheduleText = futureScheduleText;
    this.imgDiscountDetailEntry = imgDiscountDetailEntry;
    this.layoutPrice = layoutPrice;
    this.llDiscountDetail = llDiscountDetail;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the parent is both the attach target and the
    // root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_cart_settlement, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartSettlementBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic and its result is cast at each assignment. A view whose ID
    // matches but whose type differs, such as a non-LinearLayout at future_schedule, therefore
    // throws ClassCastException, not the missing-ID error.
    missingId: {
      // The snake_case resource name here, btn_tobuy, is what appears in the exception message if
      // this view is missing, not the field name.
      id = R.id.btn_tobuy;
      TextView btnTobuy = ViewBindings.findChildViewById(rootView, id);
      if (btnTobuy == null) {
        break missingId;
      }

      id = R.id.future_schedule;
      LinearLayout futureSchedule = ViewBindings.findChildViewById(rootView, id);
      if (futureSchedule == null) {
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

      id = R.id.img_discount_detail_entry;
      ImageView imgDiscountDetailEntry = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscountDetailEntry == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_discount_detail;
      LinearLayout llDiscountDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountDetail == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every argument is non-null.
      return new CourseViewCartSettlementBinding(rootView, btnTobuy, futureSchedule,
          futureScheduleIcon, futureScheduleText, imgDiscountDetailEntry, layoutPrice,
          llDiscountDetail, tvDiscountPrice, tvTotalPrice);
    }
    // For a missing ll_discount_detail, six lookups pass, the seventh breaks, and the message ends
    // in id/ll_discount_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
