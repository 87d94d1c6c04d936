/*
 * Holds typed references to the course_dialog_service_detail view tree: a close image, a list, a
 * title text and the CustomHeightView root. The inflate overloads hand the inflated root to bind,
 * which finds each child by id and constructs the binding only when every lookup succeeds. The
 * root appears both as private rootView, returned by getRoot, and as public rootLayout.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;
import com.garrora.xes.business.course.widget.CustomHeightView;

public final class CourseDialogServiceDetailBinding implements ViewBinding {
  @NonNull
  private final CustomHeightView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root; it is assigned by a cast, not found by id.
   */
  @NonNull
  public final CustomHeightView rootLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private CourseDialogServiceDetailBinding(@NonNull CustomHeightView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView recyclerView,
      @NonNull CustomHeightView rootLayout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CustomHeightView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching; attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.course_dialog_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogServiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label block lets any failed lookup jump straight to the error path with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a root of the wrong type surfaces as
      // ClassCastException only when btnClose and recyclerView were both found.
      CustomHeightView rootLayout = (CustomHeightView) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseDialogServiceDetailBinding((CustomHeightView) rootView, btnClose,
          recyclerView, rootLayout, tvTitle);
    }
    // Converts id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
