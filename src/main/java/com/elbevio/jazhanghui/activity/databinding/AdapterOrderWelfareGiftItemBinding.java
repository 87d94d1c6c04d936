/*
 * Binds an adapter_order_welfare_gift_item row, a ConstraintLayout root with an ImageView and a
 * TextView. inflate builds the row and calls bind, which finds both children by id and returns a
 * binding only if both exist; otherwise it throws NullPointerException naming the missing id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AdapterOrderWelfareGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  /**
   * The id tv_gift_course also appears in adapter_order_welfare_gift. Each binding resolves it
   * only under its own root, so the two fields refer to different views.
   */
  @NonNull
  public final TextView tvGiftCourse;

  private AdapterOrderWelfareGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull TextView tvGiftCourse) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.tvGiftCourse = tvGiftCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderWelfareGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderWelfareGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_welfare_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderWelfareGiftItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // left_image is checked first. If both children are absent, id stays R.id.left_image and the
      // exception names only that one.
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_course;
      TextView tvGiftCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCourse == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups, so a root of another type throws
      // ClassCastException.
      return new AdapterOrderWelfareGiftItemBinding((ConstraintLayout) rootView, leftImage,
          tvGiftCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
