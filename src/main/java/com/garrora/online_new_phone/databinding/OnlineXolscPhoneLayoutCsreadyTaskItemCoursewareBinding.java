/*
 * Binds a task row layout with a RelativeLayout root to seven typed children: a LinearLayout, a
 * ProgressBar, a TaskIconView and four TextViews. inflate builds the tree from the layout resource
 * and passes it to bind. bind looks up each id in the order of the fields and builds the holder
 * through the private constructor only when all seven are present. Its first failed lookup ends
 * the search with a NullPointerException naming that id, so a renamed or deleted id surfaces as
 * soon as the row is bound. Holders are independent and hold only the views they were built with.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.TaskIconView;

public final class OnlineXolscPhoneLayoutCsreadyTaskItemCoursewareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The LinearLayout and the ProgressBar are separate fields, so each must carry its own id in the
   * layout even if one sits inside the other.
   */
  @NonNull
  public final LinearLayout llCsreadyTaskProgress;

  @NonNull
  public final ProgressBar pbCsreadyTaskCoursewareProgress;

  @NonNull
  public final TaskIconView tivCsreadyTaskIcon;

  @NonNull
  public final TextView tvCsreadyTaskCoursewareProgressDesc;

  @NonNull
  public final TextView tvCsreadyTaskDesc;

  @NonNull
  public final TextView tvCsreadyTaskRestart;

  @NonNull
  public final TextView tvCsreadyTaskTitle;

  private OnlineXolscPhoneLayoutCsreadyTaskItemCoursewareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCsreadyTaskProgress,
      @NonNull ProgressBar pbCsreadyTaskCoursewareProgress,
      @NonNull TaskIconView tivCsreadyTaskIcon,
      @NonNull TextView tvCsreadyTaskCoursewareProgressDesc, @NonNull TextView tvCsreadyTaskDesc,
      @NonNull TextView tvCsreadyTaskRestart, @NonNull TextView tvCsreadyTaskTitle) {
    this.rootView = rootView;
    this.llCsreadyTaskProgress = llCsreadyTaskProgress;
    this.pbCsreadyTaskCoursewareProgress = pbCsreadyTaskCoursewareProgress;
    this.tivCsreadyTaskIcon = tivCsreadyTaskIcon;
    this.tvCsreadyTaskCoursewareProgressDesc = tvCsreadyTaskCoursewareProgressDesc;
    this.tvCsreadyTaskDesc = tvCsreadyTaskDesc;
    this.tvCsreadyTaskRestart = tvCsreadyTaskRestart;
    this.tvCsreadyTaskTitle = tvCsreadyTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemCoursewareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemCoursewareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToRoot false keeps the inflated
    // root as the return value.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_item_courseware, parent, false);
    // Attachment is manual, and it requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemCoursewareBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run from ll_csready_task_progress through tv_csready_task_title. For example, if
    // tv_csready_task_restart were missing, the five earlier lookups pass, title is never tried,
    // and the restart id is reported.
    missingId: {
      id = R.id.ll_csready_task_progress;
      LinearLayout llCsreadyTaskProgress = rootView.findViewById(id);
      if (llCsreadyTaskProgress == null) {
        break missingId;
      }

      id = R.id.pb_csready_task_courseware_progress;
      ProgressBar pbCsreadyTaskCoursewareProgress = rootView.findViewById(id);
      if (pbCsreadyTaskCoursewareProgress == null) {
        break missingId;
      }

      id = R.id.tiv_csready_task_icon;
      // findViewById's generic result is assigned as TaskIconView, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      TaskIconView tivCsreadyTaskIcon = rootView.findViewById(id);
      if (tivCsreadyTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_courseware_progress_desc;
      TextView tvCsreadyTaskCoursewareProgressDesc = rootView.findViewById(id);
      if (tvCsreadyTaskCoursewareProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_desc;
      TextView tvCsreadyTaskDesc = rootView.findViewById(id);
      if (tvCsreadyTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_restart;
      TextView tvCsreadyTaskRestart = rootView.findViewById(id);
      if (tvCsreadyTaskRestart == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_title;
      TextView tvCsreadyTaskTitle = rootView.findViewById(id);
      if (tvCsreadyTaskTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; other root types fail here after
      // all seven lookups.
      return new OnlineXolscPhoneLayoutCsreadyTaskItemCoursewareBinding((RelativeLayout) rootView,
          llCsreadyTaskProgress, pbCsreadyTaskCoursewareProgress, tivCsreadyTaskIcon,
          tvCsreadyTaskCoursewareProgressDesc, tvCsreadyTaskDesc, tvCsreadyTaskRestart,
          tvCsreadyTaskTitle);
    }
    // The id left by the break is resolved to its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
