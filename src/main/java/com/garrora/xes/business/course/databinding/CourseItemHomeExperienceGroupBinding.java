/*
 * Binds the course_item_home_experience_group layout: a CardView root holding a ConstraintLayout,
 * a RecyclerView, a title image, a Space and a text view. The inflate overloads inflate detached,
 * attach by hand when asked, and then call bind. bind resolves these five children by id in order,
 * builds the binding only when all are found, and otherwise throws naming the first missing one.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeExperienceGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the experience item's cardRoot, this inner ConstraintLayout is a child found by id, not
   * the root cast.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Only the list view is bound here; its adapter and items are set by other code.
   */
  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final ImageView ivTopTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMore;

  private CourseItemHomeExperienceGroupBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull RecyclerView courseList,
      @NonNull ImageView ivTopTitle, @NonNull Space space, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.courseList = courseList;
    this.ivTopTitle = ivTopTitle;
    this.space = space;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeExperienceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeExperienceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root itself comes back; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_item_home_experience_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeExperienceGroupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Each child is searched for under rootView; the first null result ends the block with id
      // left as its own.
      id = R.id.base_layout;
      ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.course_list;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.iv_top_title;
      ImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitle == null) {
        break missingId;
      }

      // The Space is required like the others, so a layout without it fails binding even though it
      // draws nothing.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView, which happens only after
      // all five lookups succeed.
      return new CourseItemHomeExperienceGroupBinding((CardView) rootView, baseLayout, courseList,
          ivTopTitle, space, tvMore);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
