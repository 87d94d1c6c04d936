/*
 * Gives typed access to one works wall list row: an inner container holding a
 * WorkWallStudentImageView and a WorkWallStudentInfoView. inflate creates the row detached, or
 * adds it to parent when asked, and then calls bind. bind requires all three children before it
 * casts the root to ConstraintLayout and builds the instance.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentImageView;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentInfoView;

public final class LeleInteractWorksWallListItemBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; it is a different view from worksWallItemContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the voice wall row's container, this one is looked up by id; since findViewById checks
   * the root too, it is the root only if the root has that id.
   */
  @NonNull
  public final ConstraintLayout worksWallItemContainer;

  @NonNull
  public final WorkWallStudentImageView worksWallListImageItem;

  @NonNull
  public final WorkWallStudentInfoView worksWallListStuInfo;

  private LeleInteractWorksWallListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout worksWallItemContainer,
      @NonNull WorkWallStudentImageView worksWallListImageItem,
      @NonNull WorkWallStudentInfoView worksWallListStuInfo) {
    this.rootView = rootView;
    this.worksWallItemContainer = worksWallItemContainer;
    this.worksWallListImageItem = worksWallListImageItem;
    this.worksWallListStuInfo = worksWallListStuInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is returned detached with its root layout_ attributes not yet
   * applied.
   */
  @NonNull
  public static LeleInteractWorksWallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false during inflation means parent only supplies layout params; a true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static LeleInteractWorksWallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_works_wall_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run container, image, info. If the image view is missing, the container lookup passes
   * and the exception names works_wall_list_image_item.
   */
  @NonNull
  public static LeleInteractWorksWallListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.works_wall_item_container;
      ConstraintLayout worksWallItemContainer = rootView.findViewById(id);
      if (worksWallItemContainer == null) {
        break missingId;
      }

      id = R.id.works_wall_list_image_item;
      WorkWallStudentImageView worksWallListImageItem = rootView.findViewById(id);
      if (worksWallListImageItem == null) {
        break missingId;
      }

      id = R.id.works_wall_list_stu_info;
      WorkWallStudentInfoView worksWallListStuInfo = rootView.findViewById(id);
      if (worksWallListStuInfo == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a wrong root type shows up here only when every
      // child was found.
      return new LeleInteractWorksWallListItemBinding((ConstraintLayout) rootView,
          worksWallItemContainer, worksWallListImageItem, worksWallListStuInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the resource name of the first missing view in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
