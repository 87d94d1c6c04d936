/*
 * Gives typed access to an AppCompatImageView, a custom NationwideClassHomeHeaderView, a
 * RecyclerView and a SmartRefreshLayout, all placed straight into a container the caller supplies.
 * inflate adds the layout's children to parent and then binds parent, so the caller's container is
 * the root. bind looks up the four ids in order and throws with the first missing id's resource
 * name. A returned binding has every field set.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.mvvm.nationwidehome.view.NationwideClassHomeHeaderView;

import java.util.Objects;

public final class CourseViewNationwideClassHomeContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The field name starts with a capital letter and matches its id,
   * R.id.NationwideClassHeaderImageView, exactly as spelled.
   */
  @NonNull
  public final AppCompatImageView NationwideClassHeaderImageView;

  /**
   * Typed as the app's NationwideClassHomeHeaderView; the view with this id must be that class or
   * a subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final NationwideClassHomeHeaderView NationwideClassHeaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CourseViewNationwideClassHomeContainerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView NationwideClassHeaderImageView,
      @NonNull NationwideClassHomeHeaderView NationwideClassHeaderView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.NationwideClassHeaderImageView = NationwideClassHeaderImageView;
    this.NationwideClassHeaderView = NationwideClassHeaderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewNationwideClassHomeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, because the
    // binding has no root of its own.
    Objects.requireNonNull(parent, "parent");
    // The non-null parent makes this overload attach the layout's children to it, and bind then
    // searches parent for the four ids.
    inflater.inflate(R.layout.course_view_nationwide_class_home_container, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewNationwideClassHomeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      AppCompatImageView NationwideClassHeaderImageView = ViewBindings.findChildViewById(rootView, R.id.NationwideClassHeaderImageView);
      if (NationwideClassHeaderImageView == null) {
        id = R.id.NationwideClassHeaderImageView;
        break missingId;
      }

      NationwideClassHomeHeaderView NationwideClassHeaderView = ViewBindings.findChildViewById(rootView, R.id.NationwideClassHeaderView);
      if (NationwideClassHeaderView == null) {
        id = R.id.NationwideClassHeaderView;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      // All four lookups succeeded here; the arguments follow the constructor's parameter order,
      // with the two header views first.
      return new CourseViewNationwideClassHomeContainerBinding(rootView,
          NationwideClassHeaderImageView, NationwideClassHeaderView, recyclerView, refreshLayout);
    }
    // If both header views and recyclerView are found but refreshLayout is not, id holds
    // R.id.refreshLayout and the message ends in its package:id/refreshLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
