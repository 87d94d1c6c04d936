/*
 * Holds typed references to the views of the activity_select_course_details_location_course_view
 * layout, so callers can reach each view without looking it up again. A caller gets an instance
 * from either inflate overload, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each listed child by id in a fixed order and calls the private
 * constructor only when all of them are present. The first missing child stops it with a
 * NullPointerException that names its id. The root must be a RelativeLayout, because bind casts it
 * and getRoot returns it with that type.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySelectCourseDetailsLocationCourseViewBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind; it is kept private and exposed only through getRoot,
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout consHeadView;

  @NonNull
  public final ImageView ivCallHelp;

  @NonNull
  public final LinearLayout llLocationHeadInfo;

  @NonNull
  public final LinearLayout llLocationName;

  @NonNull
  public final RecyclerView recyViewShowDetailsInfo;

  @NonNull
  public final RelativeLayout rlHeadView;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCutLine;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocationHeadInfo;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationNameAll;

  @NonNull
  public final TextView tvLocationNum;

  @NonNull
  public final TextView tvVerticalLine;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set once and never holds null.
   */
  private ActivitySelectCourseDetailsLocationCourseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout consHeadView, @NonNull ImageView ivCallHelp,
      @NonNull LinearLayout llLocationHeadInfo, @NonNull LinearLayout llLocationName,
      @NonNull RecyclerView recyViewShowDetailsInfo, @NonNull RelativeLayout rlHeadView,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvCutLine, @NonNull TextView tvDistance,
      @NonNull TextView tvLocationHeadInfo, @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationNameAll, @NonNull TextView tvLocationNum,
      @NonNull TextView tvVerticalLine) {
    this.rootView = rootView;
    this.consHeadView = consHeadView;
    this.ivCallHelp = ivCallHelp;
    this.llLocationHeadInfo = llLocationHeadInfo;
    this.llLocationName = llLocationName;
    this.recyViewShowDetailsInfo = recyViewShowDetailsInfo;
    this.rlHeadView = rlHeadView;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCutLine = tvCutLine;
    this.tvDistance = tvDistance;
    this.tvLocationHeadInfo = tvLocationHeadInfo;
    this.tvLocationName = tvLocationName;
    this.tvLocationNameAll = tvLocationNameAll;
    this.tvLocationNum = tvLocationNum;
    this.tvVerticalLine = tvVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseDetailsLocationCourseViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsLocationCourseViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment is requested. The parent only
    // supplies layout params for the root, and the return value is the inflated root rather than
    // the parent. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_select_course_details_location_course_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseDetailsLocationCourseViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failing lookup after a
    // break.
    int id;
    // Each step stores its id before searching and breaks out on null, and the lookups run in the
    // listed order, so only the first missing view is reported. For example, if tv_distance is
    // absent, the eight lookups before it succeed, id is left at R.id.tv_distance, and the
    // exception message names that resource.
    missingId: {
      id = R.id.cons_head_view;
      ConstraintLayout consHeadView = ViewBindings.findChildViewById(rootView, id);
      if (consHeadView == null) {
        break missingId;
      }

      id = R.id.iv_call_help;
      ImageView ivCallHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHelp == null) {
        break missingId;
      }

      id = R.id.ll_location_head_info;
      LinearLayout llLocationHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLocationHeadInfo == null) {
        break missingId;
      }

      id = R.id.ll_location_name;
      LinearLayout llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.recy_view_show_details_info;
      RecyclerView recyViewShowDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyViewShowDetailsInfo == null) {
        break missingId;
      }

      id = R.id.rl_head_view;
      RelativeLayout rlHeadView = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadView == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_cut_line;
      TextView tvCutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLine == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_head_info;
      TextView tvLocationHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHeadInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_location_name_all;
      TextView tvLocationNameAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameAll == null) {
        break missingId;
      }

      id = R.id.tv_location_num;
      TextView tvLocationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNum == null) {
        break missingId;
      }

      id = R.id.tv_vertical_line;
      TextView tvVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySelectCourseDetailsLocationCourseViewBinding((RelativeLayout) rootView,
          consHeadView, ivCallHelp, llLocationHeadInfo, llLocationName, recyViewShowDetailsInfo,
          rlHeadView, tvCourseInfo, tvCutLine, tvDistance, tvLocationHeadInfo, tvLocationName,
          tvLocationNameAll, tvLocationNum, tvVerticalLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
