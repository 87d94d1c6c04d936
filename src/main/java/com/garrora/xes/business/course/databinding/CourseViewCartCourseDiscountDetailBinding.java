/*
 * Wraps the course_view_cart_course_discount_detail layout, a FrameLayout root. It binds the root
 * itself as flContainer plus four required descendants. The inflate overloads build the tree and
 * pass it to bind, which throws a NullPointerException naming the first descendant it cannot find.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.garrora.xes.business.course.R;

public final class CourseViewCartCourseDiscountDetailBinding implements ViewBinding {
  /**
   * This is the same object as flContainer, because bind passes the one cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final View viewMask;

  private CourseViewCartCourseDiscountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgClose,
      @NonNull LinearLayout llContent, @NonNull XRecyclerView recyclerView,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgClose = imgClose;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartCourseDiscountDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewCartCourseDiscountDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens separately. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.course_view_cart_course_discount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewCartCourseDiscountDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      // findChildViewById does not match the view it is called on, so the root is taken by a
      // direct cast instead. This throws ClassCastException before any lookup if the root is not a
      // FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // XRecyclerView is a project widget class, and the found view must be of that class for the
      // cast to succeed.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new CourseViewCartCourseDiscountDetailBinding((FrameLayout) rootView, flContainer,
          imgClose, llContent, recyclerView, viewMask);
    }
    // Only the four looked-up ids can appear here, never flContainer. If img_close and view_mask
    // are both absent, the message names img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
