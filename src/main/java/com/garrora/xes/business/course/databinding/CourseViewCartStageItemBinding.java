/*
 * Binds five views of a stage row, a name, a time, a price, an original price and a bottom Space,
 * from a layout inflated into a caller's parent. inflate attaches the views to the parent and bind
 * resolves each ID in turn, throwing at the first missing one, so a returned binding never has an
 * unset field.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewCartStageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Space, so it only contributes size and draws nothing.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStagePrice;

  @NonNull
  public final TextView tvStageTime;

  private CourseViewCartStageItemBinding(@NonNull View rootView, @NonNull Space spaceBottom,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvStageName,
      @NonNull TextView tvStagePrice, @NonNull TextView tvStageTime) {
    this.rootView = rootView;
    this.spaceBottom = spaceBottom;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvStageName = tvStageName;
    this.tvStagePrice = tvStagePrice;
    this.tvStageTime = tvStageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartStageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent and ignores the returned view; parent becomes the
    // binding's root through bind.
    inflater.inflate(R.layout.course_view_cart_stage_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartStageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The return inside
    // it is reached only if none fail.
    missingId: {
      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvStageName;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tvStagePrice;
      TextView tvStagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStagePrice == null) {
        break missingId;
      }

      id = R.id.tvStageTime;
      TextView tvStageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTime == null) {
        break missingId;
      }

      return new CourseViewCartStageItemBinding(rootView, spaceBottom, tvOriginalPrice, tvStageName,
          tvStagePrice, tvStageTime);
    }
    // id keeps the last value assigned before the break, which is the first ID in field order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
