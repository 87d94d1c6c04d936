/*
 * Binds the course_item_home_long_term_top layout: an image, title and description text views, and
 * a nested long-term item reached through CourseItemHomeLongTermBinding. bind checks
 * ivHomeLongImage first, then the layoutHomeLongTop view, which it wraps with the nested binding's
 * bind, then the two text views. A missing id at this level throws a NullPointerException naming
 * it. A missing id inside the nested layout is reported by the nested bind instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeLongTermTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  /**
   * Nested binding over the included view; its fields give the four children of that item.
   */
  @NonNull
  public final CourseItemHomeLongTermBinding layoutHomeLongTop;

  @NonNull
  public final TextView tvHomeLongDesc;

  @NonNull
  public final TextView tvHomeLongTitle;

  private CourseItemHomeLongTermTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull CourseItemHomeLongTermBinding layoutHomeLongTop,
      @NonNull TextView tvHomeLongDesc, @NonNull TextView tvHomeLongTitle) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.layoutHomeLongTop = layoutHomeLongTop;
    this.tvHomeLongDesc = tvHomeLongDesc;
    this.tvHomeLongTitle = tvHomeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTermTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters when non-null. It must be non-null if attachToParent is
   * true, since the root is then added with addView.
   */
  @NonNull
  public static CourseItemHomeLongTermTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_home_long_term_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTermTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHomeLongImage;
      ImageView ivHomeLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLongImage == null) {
        break missingId;
      }

      id = R.id.layoutHomeLongTop;
      View layoutHomeLongTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeLongTop == null) {
        break missingId;
      }
      // Throws from inside the nested bind if that view lacks any of its four children, so
      // tvHomeLongDesc and tvHomeLongTitle are not checked in that case.
      CourseItemHomeLongTermBinding binding_layoutHomeLongTop = CourseItemHomeLongTermBinding.bind(layoutHomeLongTop);

      id = R.id.tvHomeLongDesc;
      TextView tvHomeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvHomeLongTitle;
      TextView tvHomeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongTitle == null) {
        break missingId;
      }

      return new CourseItemHomeLongTermTopBinding((ConstraintLayout) rootView, ivHomeLongImage,
          binding_layoutHomeLongTop, tvHomeLongDesc, tvHomeLongTitle);
    }
    // Example: if only tvHomeLongTitle is missing, id holds R.id.tvHomeLongTitle and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
