/*
 * Binds a task row layout with a RelativeLayout root to typed fields: one TaskIconView and five
 * TextViews. Inflation goes through inflate, which hands the new root to bind. bind resolves the
 * six ids in order and returns a holder only when every one is found, otherwise it throws naming
 * the first missing id. The holder keeps the root for getRoot and exposes the children as final
 * fields, so callers reach the views without repeating lookups.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.TaskIconView;

public final class OnlineXolscPhoneLayoutCsreadyTaskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TaskIconView, so the view under this id in the layout must be that class or a
   * subclass; a plain view there would fail the assignment in bind.
   */
  @NonNull
  public final TaskIconView tivCsreadyTaskIcon;

  @NonNull
  public final TextView tvCsreadyTaskDesc;

  @NonNull
  public final TextView tvCsreadyTaskDescClick;

  @NonNull
  public final TextView tvCsreadyTaskPremissionMustTag;

  @NonNull
  public final TextView tvCsreadyTaskStart;

  @NonNull
  public final TextView tvCsreadyTaskTitle;

  private OnlineXolscPhoneLayoutCsreadyTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TaskIconView tivCsreadyTaskIcon, @NonNull TextView tvCsreadyTaskDesc,
      @NonNull TextView tvCsreadyTaskDescClick,
      @NonNull TextView tvCsreadyTaskPremissionMustTag, @NonNull TextView tvCsreadyTaskStart,
      @NonNull TextView tvCsreadyTaskTitle) {
    this.rootView = rootView;
    this.tivCsreadyTaskIcon = tivCsreadyTaskIcon;
    this.tvCsreadyTaskDesc = tvCsreadyTaskDesc;
    this.tvCsreadyTaskDescClick = tvCsreadyTaskDescClick;
    this.tvCsreadyTaskPremissionMustTag = tvCsreadyTaskPremissionMustTag;
    this.tvCsreadyTaskStart = tvCsreadyTaskStart;
    this.tvCsreadyTaskTitle = tvCsreadyTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no parent layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the return value is the inflated root;
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.online_xolsc_phone_layout_csready_task_item, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneLayoutCsreadyTaskItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id still set. The six
    // ids are checked in the order of the fields, so an error names the earliest missing one.
    missingId: {
      id = R.id.tiv_csready_task_icon;
      TaskIconView tivCsreadyTaskIcon = rootView.findViewById(id);
      if (tivCsreadyTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_desc;
      TextView tvCsreadyTaskDesc = rootView.findViewById(id);
      if (tvCsreadyTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_desc_click;
      TextView tvCsreadyTaskDescClick = rootView.findViewById(id);
      if (tvCsreadyTaskDescClick == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_premission_must_tag;
      TextView tvCsreadyTaskPremissionMustTag = rootView.findViewById(id);
      if (tvCsreadyTaskPremissionMustTag == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_start;
      TextView tvCsreadyTaskStart = rootView.findViewById(id);
      if (tvCsreadyTaskStart == null) {
        break missingId;
      }

      id = R.id.tv_csready_task_title;
      TextView tvCsreadyTaskTitle = rootView.findViewById(id);
      if (tvCsreadyTaskTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // after all lookups succeed.
      return new OnlineXolscPhoneLayoutCsreadyTaskItemBinding((RelativeLayout) rootView,
          tivCsreadyTaskIcon, tvCsreadyTaskDesc, tvCsreadyTaskDescClick,
          tvCsreadyTaskPremissionMustTag, tvCsreadyTaskStart, tvCsreadyTaskTitle);
    }
    // Only reachable through a break, so id is always the first unresolved id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
