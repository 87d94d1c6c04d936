/*
 * Binds the list item layout, whose root is a ConstraintLayout, to a guideline, an icon and its
 * placeholder, an indicator view, the name and time texts, and a select image. inflate builds the
 * row detached, using the parent only for layout params, and attaches it only on request. It then
 * passes the new root to bind, which resolves each child by id and throws naming the first one
 * absent. The one-argument inflate is the detached case with no parent.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.courseimportant.view.CourseImportantListIndicator;

public final class LelePlaybackCourseImportantItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root, so getRoot needs no further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline itemBottomGuideline;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemIconPlaceholder;

  @NonNull
  public final CourseImportantListIndicator itemIndicator;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemTime;

  private LelePlaybackCourseImportantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemBottomGuideline, @NonNull ImageView itemIcon,
      @NonNull ImageView itemIconPlaceholder, @NonNull CourseImportantListIndicator itemIndicator,
      @NonNull TextView itemName, @NonNull ImageView itemSelect, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemBottomGuideline = itemBottomGuideline;
    this.itemIcon = itemIcon;
    this.itemIconPlaceholder = itemIconPlaceholder;
    this.itemIndicator = itemIndicator;
    this.itemName = itemName;
    this.itemSelect = itemSelect;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePlaybackCourseImportantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePlaybackCourseImportantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only step that attaches the row.
    View root = inflater.inflate(R.layout.lele_playback_course_important_item, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePlaybackCourseImportantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if item_select
    // is missing, the guideline, icons, indicator and name are found first, id ends at
    // item_select, and the message names that id.
    missingId: {
      id = R.id.item_bottom_guideline;
      Guideline itemBottomGuideline = rootView.findViewById(id);
      if (itemBottomGuideline == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_placeholder;
      ImageView itemIconPlaceholder = rootView.findViewById(id);
      if (itemIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.item_indicator;
      CourseImportantListIndicator itemIndicator = rootView.findViewById(id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = rootView.findViewById(id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // seven children were found.
      return new LelePlaybackCourseImportantItemBinding((ConstraintLayout) rootView,
          itemBottomGuideline, itemIcon, itemIconPlaceholder, itemIndicator, itemName, itemSelect,
          itemTime);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
