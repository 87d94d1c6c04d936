/*
 * Wraps the course_item_home_short_term_group layout and holds direct references to its list, its
 * promotion text, its "more" text and its title, so callers do not repeat view lookups. Callers
 * get an instance from inflate, which builds the view tree and passes it to bind, or they call
 * bind on a view that is already inflated. bind looks up each required child in a fixed order. It
 * either builds the holder or throws, naming the first ID it could not find. The fields are final
 * and set once, so each holder stays tied to one view tree.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeShortTermGroupBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemHomeShortGroup;

  @NonNull
  public final TextView shortTermPromotionContent;

  @NonNull
  public final TextView tvHomeShortMore;

  @NonNull
  public final TextView tvHomeShortTitle;

  private CourseItemHomeShortTermGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemHomeShortGroup,
      @NonNull TextView shortTermPromotionContent, @NonNull TextView tvHomeShortMore,
      @NonNull TextView tvHomeShortTitle) {
    this.rootView = rootView;
    this.rvItemHomeShortGroup = rvItemHomeShortGroup;
    this.shortTermPromotionContent = shortTermPromotionContent;
    this.tvHomeShortMore = tvHomeShortMore;
    this.tvHomeShortTitle = tvHomeShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeShortTermGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeShortTermGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is false, so the call returns the layout's own root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.course_item_home_short_term_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeShortTermGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.rvItemHomeShortGroup;
      RecyclerView rvItemHomeShortGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHomeShortGroup == null) {
        break missingId;
      }

      id = R.id.shortTermPromotionContent;
      TextView shortTermPromotionContent = ViewBindings.findChildViewById(rootView, id);
      if (shortTermPromotionContent == null) {
        break missingId;
      }

      id = R.id.tvHomeShortMore;
      TextView tvHomeShortMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShortMore == null) {
        break missingId;
      }

      id = R.id.tvHomeShortTitle;
      TextView tvHomeShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShortTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CourseItemHomeShortTermGroupBinding((ConstraintLayout) rootView,
          rvItemHomeShortGroup, shortTermPromotionContent, tvHomeShortMore, tvHomeShortTitle);
    }
    // Example: if only the title view were absent, id would still hold R.id.tvHomeShortTitle, and
    // the message would carry that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
