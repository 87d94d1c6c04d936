/*
 * Binds the course_view_pull_to_refresh_head_xes layout, whose root must be a LinearLayout, to
 * typed fields for an image, an inner LinearLayout and a status text view. Both inflate overloads
 * build a fresh view tree, add it to a parent only on request, and pass its root to bind. bind
 * looks up the three children in order and casts the root only once all of them are found. A
 * binding is returned only with all fields non-null; otherwise bind throws, naming the first
 * missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewPullToRefreshHeadXesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout listviewHeaderContent;

  @NonNull
  public final TextView tvStatus;

  private CourseViewPullToRefreshHeadXesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout listviewHeaderContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.image = image;
    this.listviewHeaderContent = listviewHeaderContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewPullToRefreshHeadXesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate with attachToRoot false, so it can shape the root's layout params
   * without attaching it. The root is added afterwards, and only when attachToParent is true, so
   * parent must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static CourseViewPullToRefreshHeadXesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_view_pull_to_refresh_head_xes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewPullToRefreshHeadXesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listview_header_content;
      LinearLayout listviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. A view of another type that still
      // holds all three children gets past the checks above and then fails here with a
      // ClassCastException.
      return new CourseViewPullToRefreshHeadXesBinding((LinearLayout) rootView, image,
          listviewHeaderContent, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
