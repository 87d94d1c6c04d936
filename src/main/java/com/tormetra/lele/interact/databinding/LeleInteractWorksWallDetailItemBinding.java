/*
 * Gives typed access to one works wall detail row: a group icon and name, a
 * WorkWallStudentImageView over a background image, and a WorkWallStudentInfoView. inflate creates
 * the row and passes its root to bind. bind looks up the five children in order and stops at the
 * first that is missing. Only after all five are found does it cast the root to ConstraintLayout
 * and build the instance.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentImageView;
import com.tormetra.lele.interact.interact.workswall.view.sub.WorkWallStudentInfoView;

public final class LeleInteractWorksWallDetailItemBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts to it; getRoot returns it for the caller to attach
   * or recycle.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView worksWallDetailGroupIcon;

  @NonNull
  public final TextView worksWallDetailGroupName;

  /**
   * Typed as the custom image view, so the layout must use that class at this id; any other class
   * fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final WorkWallStudentImageView worksWallDetailImage;

  @NonNull
  public final ImageView worksWallDetailImageBg;

  /**
   * Same rule as the image: the view at works_wall_detail_stu_info must be a
   * WorkWallStudentInfoView.
   */
  @NonNull
  public final WorkWallStudentInfoView worksWallDetailStuInfo;

  private LeleInteractWorksWallDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView worksWallDetailGroupIcon, @NonNull TextView worksWallDetailGroupName,
      @NonNull WorkWallStudentImageView worksWallDetailImage,
      @NonNull ImageView worksWallDetailImageBg,
      @NonNull WorkWallStudentInfoView worksWallDetailStuInfo) {
    this.rootView = rootView;
    this.worksWallDetailGroupIcon = worksWallDetailGroupIcon;
    this.worksWallDetailGroupName = worksWallDetailGroupName;
    this.worksWallDetailImage = worksWallDetailImage;
    this.worksWallDetailImageBg = worksWallDetailImageBg;
    this.worksWallDetailStuInfo = worksWallDetailStuInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so root layout_ attributes wait until the caller adds
   * the row.
   */
  @NonNull
  public static LeleInteractWorksWallDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is added by hand after inflation only when attachToParent is true; in that case parent
   * must not be null.
   */
  @NonNull
  public static LeleInteractWorksWallDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_interact_works_wall_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup. For example, if works_wall_detail_image_bg is missing,
   * the first three lookups succeed, the fourth breaks, and the exception names
   * works_wall_detail_image_bg.
   */
  @NonNull
  public static LeleInteractWorksWallDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.works_wall_detail_group_icon;
      ImageView worksWallDetailGroupIcon = rootView.findViewById(id);
      if (worksWallDetailGroupIcon == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_group_name;
      TextView worksWallDetailGroupName = rootView.findViewById(id);
      if (worksWallDetailGroupName == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_image;
      WorkWallStudentImageView worksWallDetailImage = rootView.findViewById(id);
      if (worksWallDetailImage == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_image_bg;
      ImageView worksWallDetailImageBg = rootView.findViewById(id);
      if (worksWallDetailImageBg == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_stu_info;
      WorkWallStudentInfoView worksWallDetailStuInfo = rootView.findViewById(id);
      if (worksWallDetailStuInfo == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type fails here only after all five
      // children have been found.
      return new LeleInteractWorksWallDetailItemBinding((ConstraintLayout) rootView,
          worksWallDetailGroupIcon, worksWallDetailGroupName, worksWallDetailImage,
          worksWallDetailImageBg, worksWallDetailStuInfo);
    }
    // Uses the id left by the failed step to build a readable package:type/name message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
