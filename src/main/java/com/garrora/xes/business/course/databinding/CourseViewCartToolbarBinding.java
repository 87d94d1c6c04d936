/*
 * Binds a toolbar layout inflated into a caller's parent, exposing a back image, an edit text, a
 * second image and a title. inflate attaches the views to the parent and bind fetches the four IDs
 * in order, throwing at the first one absent, so every field of a returned binding is set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewCartToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEdit;

  /**
   * Bound from the snake_case ID course_cart_toolbar_customer_iv, converted to camelCase for the
   * field name.
   */
  @NonNull
  public final ImageView courseCartToolbarCustomerIv;

  @NonNull
  public final TextView tvTitle;

  private CourseViewCartToolbarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnEdit, @NonNull ImageView courseCartToolbarCustomerIv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.courseCartToolbarCustomerIv = courseCartToolbarCustomerIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewCartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null: it receives the inflated views and is then passed to bind as
    // the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.course_view_cart_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewCartToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matches the fields. A missing view stops the lookups at that point, and any
    // later IDs are not checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.course_cart_toolbar_customer_iv;
      ImageView courseCartToolbarCustomerIv = ViewBindings.findChildViewById(rootView, id);
      if (courseCartToolbarCustomerIv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseViewCartToolbarBinding(rootView, btnBack, btnEdit, courseCartToolbarCustomerIv,
          tvTitle);
    }
    // For example, if btnEdit is the first missing view, btnBack has passed, id holds
    // R.id.btnEdit, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
