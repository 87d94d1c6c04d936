/*
 * Gives typed access to an ImageView and a TextView whose layout is placed straight into a
 * container the caller supplies. inflate adds the layout's views to that parent and then calls
 * bind on the same parent, so the parent becomes the binding's root. bind can also be called alone
 * on a container that already holds these views.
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

public final class CourseViewFreeClassBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivScrollIcon;

  @NonNull
  public final TextView tvFreeClassRemind;

  private CourseViewFreeClassBinding(@NonNull View rootView, @NonNull ImageView ivScrollIcon,
      @NonNull TextView tvFreeClassRemind) {
    this.rootView = rootView;
    this.ivScrollIcon = ivScrollIcon;
    this.tvFreeClassRemind = tvFreeClassRemind;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate or bind rather than a view made from the layout, so
    // detaching it removes the caller's whole container.
    return rootView;
  }

  @NonNull
  public static CourseViewFreeClassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument overload attaches to a non-null root, so the layout's views become children
    // of parent; the returned view is not kept because bind searches parent.
    inflater.inflate(R.layout.course_view_free_class, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewFreeClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivScrollIcon = ViewBindings.findChildViewById(rootView, R.id.ivScrollIcon);
      if (ivScrollIcon == null) {
        id = R.id.ivScrollIcon;
        break missingId;
      }

      TextView tvFreeClassRemind = ViewBindings.findChildViewById(rootView, R.id.tvFreeClassRemind);
      if (tvFreeClassRemind == null) {
        id = R.id.tvFreeClassRemind;
        break missingId;
      }

      return new CourseViewFreeClassBinding(rootView, ivScrollIcon, tvFreeClassRemind);
    }
    // Reached only through a break, with id set to the first lookup that failed; e.g. if
    // ivScrollIcon is found but tvFreeClassRemind is not, the message ends in a resource name of
    // the form package:id/tvFreeClassRemind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
