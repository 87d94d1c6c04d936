/*
 * Exposes nine typed children of the course_item_home_long_term_group layout: an image, title and
 * subtitle text views with a LinearLayout, a promotion text, a RecyclerView, a Space, and the more
 * and title text views. Both inflate overloads produce the root and call bind. bind looks the nine
 * ids up in the order the fields are declared and constructs the holder only when all are present.
 * The first absent id ends bind with a NullPointerException, and the ids after it are not checked.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemHomeLongTermGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeLongImage;

  @NonNull
  public final TextView mainGroupSubTitle;

  @NonNull
  public final TextView mainGroupTitle;

  @NonNull
  public final LinearLayout mainGroupTitleLayout;

  @NonNull
  public final TextView promotionContent;

  @NonNull
  public final RecyclerView rvItemHomeLongGroup;

  /**
   * Even the Space must be present in the layout; bind fails without it like any other child.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHomeLongMore;

  @NonNull
  public final TextView tvHomeLongTitle;

  /**
   * Private, so the only route to an instance is bind with all nine views found.
   */
  private CourseItemHomeLongTermGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeLongImage, @NonNull TextView mainGroupSubTitle,
      @NonNull TextView mainGroupTitle, @NonNull LinearLayout mainGroupTitleLayout,
      @NonNull TextView promotionContent, @NonNull RecyclerView rvItemHomeLongGroup,
      @NonNull Space space, @NonNull TextView tvHomeLongMore, @NonNull TextView tvHomeLongTitle) {
    this.rootView = rootView;
    this.ivHomeLongImage = ivHomeLongImage;
    this.mainGroupSubTitle = mainGroupSubTitle;
    this.mainGroupTitle = mainGroupTitle;
    this.mainGroupTitleLayout = mainGroupTitleLayout;
    this.promotionContent = promotionContent;
    this.rvItemHomeLongGroup = rvItemHomeLongGroup;
    this.space = space;
    this.tvHomeLongMore = tvHomeLongMore;
    this.tvHomeLongTitle = tvHomeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTermGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate itself never attaches. When attachToParent is true the root is added with addView, so
   * parent must not be null then.
   */
  @NonNull
  public static CourseItemHomeLongTermGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_home_long_term_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTermGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; whatever it holds at a break is the id reported below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, never rootView itself. A null
      // result leaves the block through break.
      id = R.id.ivHomeLongImage;
      ImageView ivHomeLongImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLongImage == null) {
        break missingId;
      }

      id = R.id.mainGroupSubTitle;
      TextView mainGroupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupSubTitle == null) {
        break missingId;
      }

      id = R.id.mainGroupTitle;
      TextView mainGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupTitle == null) {
        break missingId;
      }

      id = R.id.mainGroupTitleLayout;
      LinearLayout mainGroupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupTitleLayout == null) {
        break missingId;
      }

      id = R.id.promotionContent;
      TextView promotionContent = ViewBindings.findChildViewById(rootView, id);
      if (promotionContent == null) {
        break missingId;
      }

      id = R.id.rvItemHomeLongGroup;
      RecyclerView rvItemHomeLongGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHomeLongGroup == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvHomeLongMore;
      TextView tvHomeLongMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongMore == null) {
        break missingId;
      }

      id = R.id.tvHomeLongTitle;
      TextView tvHomeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLongTitle == null) {
        break missingId;
      }

      // rootView is cast here, after the lookups, so a root of another type passes every lookup
      // and then throws ClassCastException.
      return new CourseItemHomeLongTermGroupBinding((ConstraintLayout) rootView, ivHomeLongImage,
          mainGroupSubTitle, mainGroupTitle, mainGroupTitleLayout, promotionContent,
          rvItemHomeLongGroup, space, tvHomeLongMore, tvHomeLongTitle);
    }
    // Example: if rvItemHomeLongGroup is missing, five lookups succeed and the sixth breaks. The
    // message then ends with the full resource name of rvItemHomeLongGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
